package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): makes each source's native ad. The placeholder fills the container until it is tapped away
 * or destroyed.
 */
public class NativePlatform {

    public interface Factory {
        NativeDelegate createDelegate(String adsenseId, int source, Activity activity, ViewGroup container);
    }

    private static final NativePlatform INSTANCE = new NativePlatform();
    private Factory factory = (adsenseId, source, activity, container) -> new PlaceholderNative(container);

    public static NativePlatform instance() {
        return INSTANCE;
    }

    public Factory getFactory() {
        return factory;
    }

    public void setFactory(Factory factory) {
        this.factory = factory;
    }

    private static class PlaceholderNative implements NativeDelegate {

        private final ViewGroup container;
        private NativeADListener listener;
        private View box;

        PlaceholderNative(ViewGroup container) {
            this.container = container;
        }

        @Override
        public void setNativeADListener(NativeADListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAD() {
            listener.onADLoaded();
        }

        @Override
        public void show() {
            box = Placeholder.show(container);
            box.setOnClickListener(v -> {
                destroy();
                listener.onADClosed();
            });
            listener.onADExposure();
        }

        @Override
        public void destroy() {
            Placeholder.remove(box);
            box = null;
        }
    }
}
