package com.zh.pocket.api.bean;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): the ad source, the platform, that is to serve the ad.
 */
public class AdInfoResponseBean {

    private final int source;

    public AdInfoResponseBean(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
