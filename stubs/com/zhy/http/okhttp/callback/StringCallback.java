package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/** Stand-in (see OkHttpUtils): the answer to a request as text, on the main thread. */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
