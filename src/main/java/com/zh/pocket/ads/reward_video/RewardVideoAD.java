/*
 * Loads and shows a reward video ad. It first asks the server at "ad/info", through the shared
 * AdRequester, which source should serve this adsense id. It then has the RewardVideoPlatform
 * factory build a delegate for that source. Every playback and reward event the delegate raises is
 * passed on unchanged to the caller's listener. State is shared across loadAD() calls: the last
 * source is sent with each new request, and retried allows exactly one automatic reload after a
 * delegate failure. destroy() and showAD() act on the most recently built delegate.
 */
package com.zh.pocket.ads.reward_video;

import ad.AbstractRewardVideoAD;
import ad.AdRequester;
import ad.RewardVideoDelegate;
import ad.RewardVideoPlatform;

import android.app.Activity;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class RewardVideoAD extends AbstractRewardVideoAD {

    /**
     * Holds -1 until the first successful response, then the source it named; each later request,
     * including the automatic reload, sends it back.
     */
    private int source = -1;
    private RewardVideoDelegate delegate;
    /**
     * Is true only while the one reload triggered by a delegate failure is pending; onADLoaded or
     * onFailed of that reload resets it.
     */
    private boolean retried = false;//默认失败重试一次

    public RewardVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    @Override
    public void destroy() {
        // Before any delegate has been built this does nothing, so calling destroy() early is
        // harmless.
        if (this.delegate != null) {
            this.delegate.destroy();
        }
    }

    @Override
    public void loadAD() {
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        // The first request sends -1. After a response names a source, a retry sends that same
        // source, because it was stored before the delegate failed.
        adInfoRequestBean.setSource(source);

        AdRequester.instance().request("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean response) {
                // A missing response or a gone activity yields REQUEST_ERROR, and no delegate is
                // built.
                if (response != null && activityRef.get() != null) {
                    source = response.getSource();
                    delegate = RewardVideoPlatform.instance().getFactory().createDelegate(adsenseId, response.getSource(), activityRef.get());
                    // The new delegate replaces the field before its listener is attached. As a
                    // result, the destroy() in onFailed and showAD() here both reach this
                    // delegate.
                    delegate.setRewardVideoADListener(new RewardVideoADListener() {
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
                            // Trace: the first load fails, so retried becomes true and loadAD()
                            // runs again. That reload loads, so retried becomes false and showAD()
                            // plays the video without another call from the caller. If the reload
                            // had failed instead, retried would become false and nothing further
                            // would happen.
                            if (retried) {
                                retried = false;
                                showAD();
                            }
                        }

                        @Override
                        public void onADShow() {
                            if (listener != null) {
                                listener.onADShow();
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            if (listener != null) {
                                listener.onFailed(error);
                            }
                            // The flag is set before reloading, so a failure of the reload itself
                            // does not start another one; that failure clears it for the caller's
                            // next loadAD(). The failed delegate is destroyed first.
                            if (!retried) {
                                retried = true;
                                delegate.destroy();
                                loadAD();
                            } else {
                                retried = false;
                            }
                        }

                        @Override
                        public void onReward() {
                            if (listener != null) {
                                // The reward callback only relays the delegate's event; no reward
                                // state is kept here.
                                listener.onReward();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (listener != null) {
                                listener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            if (listener != null) {
                                listener.onVideoCached();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (listener != null) {
                                listener.onVideoComplete();
                            }
                        }
                    });
                    // Loading starts only after the listener is attached, so no load event is
                    // missed.
                    delegate.loadAD();
                } else {
                    if (listener != null) {
                        listener.onFailed(ADError.REQUEST_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Only REQUEST_ERROR reaches the caller; the Throwable's detail is dropped.
                if (listener != null) {
                    listener.onFailed(ADError.REQUEST_ERROR);
                }
            }
        });
    }

    @Override
    public void showAD() {
        // Does nothing until a delegate exists; the video plays only once the caller or the retry
        // path calls this.
        if (delegate != null) {
            delegate.showAD();
        }
    }

}
