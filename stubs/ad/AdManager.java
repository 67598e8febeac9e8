package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): makes the platform's splash ad, a placeholder that ends itself after a few seconds.
 */
public class AdManager {

    public interface AdFactory {
        ISplashAD createSplashAD(String unitId, int source, Activity activity);
    }

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdFactory getAdFactory() {
        return (unitId, source, activity) -> new PlaceholderSplash();
    }

    private static class PlaceholderSplash implements ISplashAD {

        private SplashADListener listener;

        @Override
        public void setSplashADListener(SplashADListener listener) {
            this.listener = listener;
        }

        @Override
        public void show(ViewGroup container) {
            View box = Placeholder.show(container);
            listener.onADExposure();
            box.postDelayed(() -> {
                Placeholder.remove(box);
                listener.onADDismissed();
            }, Placeholder.SHOW_TIME);
        }
    }
}
