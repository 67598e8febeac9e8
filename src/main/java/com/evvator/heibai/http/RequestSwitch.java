/*
 * Both methods send asynchronous GET requests to a path appended to server_url, with the key and
 * version as query parameters, and leave the response to the caller's callback.
 */
package com.evvator.heibai.http;

import com.evvator.heibai.App;
import com.evvator.heibai.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/** Asks the app's server for a switch, or for a config value of a channel. */
public class RequestSwitch {

    public static void getData(String key, String version, StringCallback callback) {
        OkHttpUtils.get()
                .url(App.getContext().getString(R.string.server_url) + "switch")
                .addParams("key", key)
                .addParams("version", version)
                .build()
                .execute(callback);
    }

    /**
     * Hits the same config path as RequestConfig.getData but adds a channel parameter, so the
     * answer can differ by channel.
     */
    public static void getConfig(String key, String channel, String version, StringCallback callback) {
        OkHttpUtils.get()
                .url(App.getContext().getString(R.string.server_url) + "config")
                .addParams("key", key)
                .addParams("channel", channel)
                .addParams("version", version)
                .build()
                .execute(callback);
    }
}
