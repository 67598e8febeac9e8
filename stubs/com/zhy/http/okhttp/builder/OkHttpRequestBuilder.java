package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in (see OkHttpUtils): the url, its query parameters and, for a POST, the JSON body.
 */
public class OkHttpRequestBuilder {

    private final boolean post;
    private HttpUrl.Builder url;
    private String content = "";

    public OkHttpRequestBuilder(boolean post) {
        this.post = post;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = HttpUrl.get(url).newBuilder();
        return this;
    }

    public OkHttpRequestBuilder addParams(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    public OkHttpRequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        Request.Builder request = new Request.Builder().url(url.build());
        if (post) {
            // Always sent as JSON; the library's string POST takes its type from mediaType() and
            // defaults to plain text.
            request.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), content));
        }
        return new RequestCall(request.build());
    }
}
