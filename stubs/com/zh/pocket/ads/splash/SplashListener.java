package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): hands the platform splash's events on to the SplashAD's listener.
 */
public class SplashListener implements SplashADListener {

    private final SplashLoadCallback callback;

    public SplashListener(SplashLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onADExposure() {
        if (callback.splashAD.listener != null) {
            callback.splashAD.listener.onADExposure();
        }
    }

    @Override
    public void onADDismissed() {
        if (callback.splashAD.listener != null) {
            callback.splashAD.listener.onADDismissed();
        }
    }

    @Override
    public void onFailed(ADError error) {
        if (callback.splashAD.listener != null) {
            callback.splashAD.listener.onFailed(error);
        }
    }
}
