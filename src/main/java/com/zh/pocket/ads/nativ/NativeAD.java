/*
 * Loads and shows a native ad inside the caller's container. It first asks the server at
 * "ad/info", through the shared AdRequester, which source should serve this adsense id. It then
 * builds a NativePlatform delegate for that source, bound to the activity and container. The
 * delegate's events are passed on to the caller's listener. The source and retried fields persist
 * across loadAD() calls, giving one automatic reload after a delegate failure.
 */
package com.zh.pocket.ads.nativ;

import ad.AbstractNativeAD;
import ad.AdRequester;
import ad.NativeDelegate;
import ad.NativePlatform;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class NativeAD extends AbstractNativeAD {

    /**
     * Holds -1 until a response names a source; after that, every request, including the automatic
     * reload, sends that value back.
     */
    private int source = -1;
    private NativeDelegate delegate;
    /**
     * Is true only between a delegate failure and the outcome of the single reload it triggers.
     */
    private boolean retried = false;//默认失败重试一次

    public NativeAD(Activity activity, String adsenseId, ViewGroup container) {
        super(activity, adsenseId, container);
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public void loadAD() {
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        adInfoRequestBean.setSource(source);

        AdRequester.instance().request("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean response) {
                // When the response is missing or the activity is gone, the listener gets
                // REQUEST_ERROR and no delegate is built.
                if (response != null && activityRef.get() != null) {
                    source = response.getSource();
                    // The container passed to the constructor is handed to the factory, so the ad
                    // renders into it.
                    delegate = NativePlatform.instance().getFactory().createDelegate(adsenseId, response.getSource(), activityRef.get(), container);
                    // When the factory builds no delegate for this source, loading stops here and
                    // no listener callback fires.
                    if (delegate == null) {
                        return;
                    }
                    delegate.setNativeADListener(new NativeADListener() {
                        @Override
                        public void onADClicked() {
                            if (listener != null) {
                                listener.onADClicked();
                            }
                        }

                        @Override
                        public void onADClosed() {
                            if (listener != null) {
                                listener.onADClosed();
                            }
                        }

                        @Override
                        public void onADExposure() {
                            if (listener != null) {
                                listener.onADExposure();
                            }
                        }

                        @Override
                        public void onADLoaded() {
                            if (listener != null) {
                                listener.onADLoaded();
                            }
                            // A retry that loads displays immediately instead of waiting for
                            // show().
                            if (retried) {
                                retried = false;
                                show();
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            if (listener != null) {
                                listener.onFailed(error);
                            }
                            // One reload is made per failed load, in place of the failed
                            // delegate; its outcome clears retried for the caller's next loadAD().
                            if (!retried) {
                                retried = true;
                                delegate.destroy();
                                loadAD();
                            } else {
                                retried = false;
                            }
                        }
                    });
                    // The listener is set before loading so that no load event is lost.
                    delegate.loadAD();
                } else {
                    if (listener != null) {
                        listener.onFailed(ADError.REQUEST_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Network failures and bad responses both become REQUEST_ERROR; the Throwable is
                // not passed on.
                if (listener != null) {
                    listener.onFailed(ADError.REQUEST_ERROR);
                }
            }
        });
    }

    @Override
    public void show() {
        // Does nothing until a successful response has built a delegate.
        if (delegate != null) {
            delegate.show();
        }
    }

}
