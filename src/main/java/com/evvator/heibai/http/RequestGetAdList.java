package com.evvator.heibai.http;

import com.evvator.heibai.App;
import com.evvator.heibai.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/** Asks the app's server for the list kept under a key, such as "hot". */
public class RequestGetAdList {

    public static void getData(String key, String channel, String version, StringCallback callback) {
        OkHttpUtils.get()
                .url(App.getContext().getString(R.string.server_url) + "resource")
                .addParams("key", key)
                .addParams("channel", channel)
                .addParams("version", version)
                .build()
                .execute(callback);
    }
}
