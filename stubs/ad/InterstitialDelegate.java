package ad;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): one platform's interstitial.
 */
public interface InterstitialDelegate {

    void setInterstitialADListener(InterstitialADListener listener);

    void load();

    void showAD();

    void close();

    void destroy();
}
