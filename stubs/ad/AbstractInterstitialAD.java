package ad;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): what every Interstitial ad holds.
 */
public abstract class AbstractInterstitialAD {

    protected final WeakReference<Activity> activityRef;
    protected final String adsenseId;
    protected InterstitialADListener listener;

    public AbstractInterstitialAD(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
    }

    public void setInterstitialADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public abstract void load();

    public abstract void showAD();

    public abstract void close();

    public abstract void destroy();
}
