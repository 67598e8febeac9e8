/*
 * Handles the response of a splash ad request, turning it into a displayed ad or a failure report.
 * On success, it records the response's source on the SplashAD, asks the AdManager factory for a
 * platform splash ad for that source, wires a SplashListener around this callback, and shows the
 * ad in the container.
 */
package com.zh.pocket.ads.splash;

import ad.AdManager;
import ad.ISplashAD;

import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class SplashLoadCallback implements RequestCallback<AdInfoResponseBean> {

    public final SplashAD splashAD;
    public final ViewGroup container;

    public SplashLoadCallback(SplashAD splashAD, ViewGroup container) {
        this.splashAD = splashAD;
        this.container = container;
    }

    @Override
    public void onSuccess(AdInfoResponseBean responseBean) {
        // A missing response or an absent activity both count as request errors, so callers see
        // one failure code either way.
        if (responseBean == null || splashAD.activityRef.get() == null) {
            if (null != splashAD.listener) {
                splashAD.listener.onFailed(ADError.REQUEST_ERROR);
            }
        } else {
            SplashAD.setSource(splashAD, responseBean.getSource());
            ISplashAD splashAd = AdManager.getInstance().getAdFactory().createSplashAD(splashAD.unitId, responseBean.getSource(), splashAD.activityRef.get());
            splashAd.setSplashADListener(new SplashListener(this));

            splashAd.show(container);
        }
    }

    @Override
    public void onFailure(Throwable exception) {
        if (null != splashAD.listener) {
            splashAD.listener.onFailed(ADError.REQUEST_ERROR);
        }
    }
}
