package ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it). It answers each "ad/info" request on the main thread: the placeholder platform serves every
 * unit, and a request without a unit gets an empty answer.
 */
public class AdRequester {

    public static final int PLACEHOLDER_SOURCE = 1;
    private static final AdRequester INSTANCE = new AdRequester();

    public static AdRequester instance() {
        return INSTANCE;
    }

    public void request(String path, AdInfoRequestBean request, RequestCallback<AdInfoResponseBean> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(
                TextUtils.isEmpty(request.getAdsense_id()) ? null : new AdInfoResponseBean(PLACEHOLDER_SOURCE)));
    }
}
