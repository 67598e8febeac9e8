package ad;

import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): one platform's splash ad.
 */
public interface ISplashAD {

    void setSplashADListener(SplashADListener listener);

    void show(ViewGroup container);
}
