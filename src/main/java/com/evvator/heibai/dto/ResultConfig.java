package com.evvator.heibai.dto;

/** The server's answer for a config or switch key; code 2000 means it has one. */
public class ResultConfig {

    private int code;
    private Config data;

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
