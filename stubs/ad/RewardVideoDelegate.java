package ad;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): one platform's reward video.
 */
public interface RewardVideoDelegate {

    void setRewardVideoADListener(RewardVideoADListener listener);

    void loadAD();

    void showAD();

    void destroy();
}
