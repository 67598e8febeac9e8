/*
 * Gson turns the record into the JSON body, with field names as keys; the post is asynchronous and
 * its outcome reaches only the caller's callback.
 */
package com.evvator.heibai.http;

import com.evvator.heibai.App;
import com.evvator.heibai.R;
import com.evvator.heibai.dto.Collect;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/** Posts a device record to the app's server as JSON. */
public class RequsetCollect {

    public static void addData(Collect body, StringCallback callback) {
        OkHttpUtils.postString()
                .url(App.getContext().getString(R.string.server_url) + "collect")
                .content(new Gson().toJson(body))
                .build()
                .execute(callback);
    }
}
