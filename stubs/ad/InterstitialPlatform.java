package ad;

import android.app.Activity;
import android.view.View;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): makes each source's interstitial. The placeholder covers the activity until it is tapped or
 * closed.
 */
public class InterstitialPlatform {

    public interface Factory {
        InterstitialDelegate createDelegate(String adsenseId, int source, Activity activity);
    }

    private static final InterstitialPlatform INSTANCE = new InterstitialPlatform();
    private Factory factory = (adsenseId, source, activity) -> new PlaceholderInterstitial(activity);

    public static InterstitialPlatform instance() {
        return INSTANCE;
    }

    public Factory getFactory() {
        return factory;
    }

    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    private static class PlaceholderInterstitial implements InterstitialDelegate {

        private final Activity activity;
        private InterstitialADListener listener;
        private View box;

        PlaceholderInterstitial(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void setInterstitialADListener(InterstitialADListener listener) {
            this.listener = listener;
        }

        @Override
        public void load() {
            listener.onADLoaded();
        }

        @Override
        public void showAD() {
            box = Placeholder.show(activity);
            box.setOnClickListener(v -> close());
            listener.onADExposure();
            listener.onSuccess();
        }

        @Override
        public void close() {
            if (box != null) {
                destroy();
                listener.onADClosed();
            }
        }

        @Override
        public void destroy() {
            Placeholder.remove(box);
            box = null;
        }
    }
}
