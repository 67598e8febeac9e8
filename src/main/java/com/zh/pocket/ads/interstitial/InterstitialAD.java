/*
 * Loads and shows an interstitial ad in two stages. It first asks the server at "ad/info", through
 * the shared AdRequester, which source should serve this adsense id. It then has the
 * InterstitialPlatform factory build a delegate for that source and runs the delegate's own load
 * and show. Every delegate event is passed on to the caller's listener, so callers see one ad
 * object whatever source serves it. The source and retried fields outlive each load() call, and
 * close(), destroy() and showAD() act on whichever delegate was built last.
 */
package com.zh.pocket.ads.interstitial;

import ad.AbstractInterstitialAD;
import ad.AdRequester;
import ad.InterstitialDelegate;
import ad.InterstitialPlatform;

import android.app.Activity;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class InterstitialAD extends AbstractInterstitialAD {

    /**
     * Holds -1 until the first successful response, then the source that response named; each
     * later request, including the automatic retry, sends it back.
     */
    private int source = -1;
    private InterstitialDelegate delegate;
    /**
     * Is true only while the single automatic reload after a delegate failure is pending; that
     * reload's onADLoaded or onFailed resets it to false.
     */
    private boolean retried = false;//默认失败重试一次

    public InterstitialAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    @Override
    public void close() {
        if (delegate != null) {
            delegate.close();
        }
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public void load() {
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        adInfoRequestBean.setSource(source);

        AdRequester.instance().request("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean response) {
                // A null response, or an activity that activityRef no longer returns, is reported
                // as REQUEST_ERROR just like a network failure, and no delegate is built.
                if (response != null && activityRef.get() != null) {
                    source = response.getSource();
                    delegate = InterstitialPlatform.instance().getFactory().createDelegate(adsenseId, response.getSource(), activityRef.get());
                    delegate.setInterstitialADListener(new InterstitialADListener() {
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
                            // A reload that succeeds shows the ad at once without a further call
                            // from the caller. Clearing the flag first lets a later failure retry
                            // again.
                            if (retried) {
                                retried = false;
                                showAD();
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            if (listener != null) {
                                listener.onFailed(error);
                            }
                            // One retry is made per failed load, in place of the failed delegate;
                            // its outcome clears retried for the caller's next load().
                            if (!retried) {
                                retried = true;
                                delegate.destroy();
                                load();
                            } else {
                                retried = false;
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    });
                    // The listener is attached before loading starts, so events the delegate
                    // raises while loading reach the caller.
                    delegate.load();
                } else {
                    if (listener != null) {
                        listener.onFailed(ADError.REQUEST_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // The Throwable is dropped; the caller only learns that the request failed.
                if (listener != null) {
                    listener.onFailed(ADError.REQUEST_ERROR);
                }
            }
        });
    }

    @Override
    public void showAD() {
        // Before the first successful response there is no delegate, so the call does nothing.
        if (delegate != null) {
            delegate.showAD();
        }
    }

}
