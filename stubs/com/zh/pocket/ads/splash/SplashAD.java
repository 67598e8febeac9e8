package com.zh.pocket.ads.splash;

import ad.AdRequester;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.bean.AdInfoRequestBean;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): a splash ad for one unit, loaded and shown in a container.
 */
public class SplashAD {

    final WeakReference<Activity> activityRef;
    final SplashADListener listener;
    final String unitId;
    private int source = -1;

    public SplashAD(Activity activity, String unitId, SplashADListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.unitId = unitId;
        this.listener = listener;
    }

    static void setSource(SplashAD splashAD, int source) {
        splashAD.source = source;
    }

    /** Asks "ad/info" for the source, then shows that source's ad in the container. */
    public void load(ViewGroup container) {
        AdInfoRequestBean request = new AdInfoRequestBean();
        request.setAdsense_id(unitId);
        request.setSource(source);
        AdRequester.instance().request("ad/info", request, new SplashLoadCallback(this, container));
    }
}
