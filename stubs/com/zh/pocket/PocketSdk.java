package com.zh.pocket;

import android.content.Context;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it). The real SDK registers the app with the ad network here; the stand-in has no network to
 * tell.
 */
public class PocketSdk {

    public static void initSDK(Context context, String channel, String appId) {
    }
}
