package ad;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): one platform's native ad.
 */
public interface NativeDelegate {

    void setNativeADListener(NativeADListener listener);

    void loadAD();

    void show();

    void destroy();
}
