package com.evvator.heibai.dto;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** The server's answer for a config or switch key; code 2000 means it has one. */
public class ResultConfig {

    private int code;
    private Config data;

    /** The answer in a body, or null when the body is not JSON, such as an error page. */
    public static ResultConfig fromJson(String json) {
        try {
            return new Gson().fromJson(json, ResultConfig.class);
        } catch (JsonSyntaxException e) {
            Log.e("ResultConfig", "not JSON: " + e);
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public Config getData() {
        return data;
    }

    public static class Config {

        private String data;
        private String version;

        public String getData() {
            return data;
        }

        public String getVersion() {
            return version;
        }
    }
}
