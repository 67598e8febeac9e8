/*
 * Gson writes the six fields under their own names, and the feedback test reads appId, email,
 * phone, opinion, username and imei back by those names, so renaming one breaks both.
 */
package com.evvator.heibai.dto;

/** Feedback as it is posted to the server. */
public class ReqFeedBack {

    private String appId;
    private String email;
    private String opinion;
    private String phone;
    private String username;
    private String imei;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
