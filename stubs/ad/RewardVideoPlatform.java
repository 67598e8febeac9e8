package ad;

import android.app.Activity;
import android.view.View;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): makes each source's reward video. The placeholder "plays" over the activity for a few
 * seconds, then rewards and closes.
 */
public class RewardVideoPlatform {

    public interface Factory {
        RewardVideoDelegate createDelegate(String adsenseId, int source, Activity activity);
    }

    private static final RewardVideoPlatform INSTANCE = new RewardVideoPlatform();
    /**
     * Reports cached and loaded at once with no request, and never calls onFailed, onSkippedVideo,
     * onADClicked or onSuccess.
     */
    private Factory factory = (adsenseId, source, activity) -> new PlaceholderRewardVideo(activity);

    public static RewardVideoPlatform instance() {
        return INSTANCE;
    }

    public Factory getFactory() {
        return factory;
    }

    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    private static class PlaceholderRewardVideo implements RewardVideoDelegate {

        private final Activity activity;
        private RewardVideoADListener listener;
        private View box;

        PlaceholderRewardVideo(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void setRewardVideoADListener(RewardVideoADListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAD() {
            listener.onVideoCached();
            listener.onADLoaded();
        }

        @Override
        public void showAD() {
            View shown = box = Placeholder.show(activity);
            listener.onADShow();
            listener.onADExposure();
            shown.postDelayed(() -> {
                // A destroy() or a second showAD() before the delay ends replaces box, so this
                // reward and close never fire.
                if (box == shown) {
                    listener.onVideoComplete();
                    listener.onReward();
                    destroy();
                    listener.onADClosed();
                }
            }, Placeholder.SHOW_TIME);
        }

        @Override
        public void destroy() {
            Placeholder.remove(box);
            box = null;
        }
    }
}
