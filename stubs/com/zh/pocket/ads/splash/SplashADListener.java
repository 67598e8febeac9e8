package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): the events of a splash ad, from the platform's ad and from SplashAD alike.
 */
public interface SplashADListener {

    void onADExposure();

    void onADDismissed();

    void onFailed(ADError error);
}
