package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it).
 */
public interface NativeADListener {

    void onADClicked();

    void onADClosed();

    void onADExposure();

    void onADLoaded();

    void onFailed(ADError error);
}
