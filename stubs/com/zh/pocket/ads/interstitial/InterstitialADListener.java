package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it).
 */
public interface InterstitialADListener {

    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLoaded();

    void onFailed(ADError error);

    void onSuccess();
}
