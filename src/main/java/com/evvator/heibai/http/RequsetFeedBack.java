/*
 * Serializes the feedback with Gson and posts it as the body to the feedback path under
 * server_url; the feedback test reads it back there and checks each field by its JSON name.
 */
package com.evvator.heibai.http;

import com.evvator.heibai.App;
import com.evvator.heibai.R;
import com.evvator.heibai.dto.ReqFeedBack;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/** Posts feedback to the app's server as JSON. */
public class RequsetFeedBack {

    public static void addData(ReqFeedBack body, StringCallback callback) {
        OkHttpUtils.postString()
                .url(App.getContext().getString(R.string.server_url) + "feedback")
                .content(new Gson().toJson(body))
                .build()
                .execute(callback);
    }
}
