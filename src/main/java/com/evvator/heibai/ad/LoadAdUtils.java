package com.evvator.heibai.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.zh.pocket.ads.splash.SplashAD;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.error.ADError;

public class LoadAdUtils {

    public interface LoadAdListener {
        /** The ad has been shown and is over. */
        void success();

        void error();
    }

    /** Loads the splash ad of the unit kept under "app.ad.splash" into the container. */
    public static void fetchSplashAD(Activity activity, ViewGroup container, LoadAdListener listener) {
        String unitId = SPUtils.getInstance().getString("app.ad.splash");
        new SplashAD(activity, unitId, new SplashADListener() {
            @Override
            public void onADExposure() {
            }

            @Override
            public void onADDismissed() {
                listener.success();
            }

            @Override
            public void onFailed(ADError error) {
                listener.error();
            }
        }).load(container);
    }
}
