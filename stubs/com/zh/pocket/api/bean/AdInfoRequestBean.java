package com.zh.pocket.api.bean;

/**
 * Stand-in for the ad SDK's missing parts (the ad network is not rebuilt, and no registry serves
 * it): which ad unit wants an ad, and the source that was tried last (-1 for none).
 */
public class AdInfoRequestBean {

    private String adsense_id;
    private int source;

    public String getAdsense_id() {
        return adsense_id;
    }

    public void setAdsense_id(String adsense_id) {
        this.adsense_id = adsense_id;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
