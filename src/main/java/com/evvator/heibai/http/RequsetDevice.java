/*
 * Posts the report as a JSON string body to the device path under server_url; setters never called
 * leave fields null, which Gson leaves out by default.
 */
package com.evvator.heibai.http;

import com.evvator.heibai.App;
import com.evvator.heibai.R;
import com.evvator.heibai.dto.ReqAddDevice;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/** Posts the device report to the app's server as JSON. */
public class RequsetDevice {

    public static void addData(ReqAddDevice body, StringCallback callback) {
        OkHttpUtils.postString()
                .url(App.getContext().getString(R.string.server_url) + "device")
                .content(new Gson().toJson(body))
                .build()
                .execute(callback);
    }
}
