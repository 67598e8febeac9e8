package ad;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): what every RewardVideo ad holds.
 */
public abstract class AbstractRewardVideoAD {

    protected final WeakReference<Activity> activityRef;
    protected final String adsenseId;
    protected RewardVideoADListener listener;

    public AbstractRewardVideoAD(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
    }

    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }

    public abstract void loadAD();

    public abstract void showAD();

    public abstract void destroy();
}
