package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): what every Native ad holds.
 */
public abstract class AbstractNativeAD {

    protected final WeakReference<Activity> activityRef;
    protected final String adsenseId;
    protected final ViewGroup container;
    protected NativeADListener listener;

    public AbstractNativeAD(Activity activity, String adsenseId, ViewGroup container) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
        this.container = container;
    }

    public void setNativeADListener(NativeADListener listener) {
        this.listener = listener;
    }

    public abstract void loadAD();

    public abstract void show();

    public abstract void destroy();
}
