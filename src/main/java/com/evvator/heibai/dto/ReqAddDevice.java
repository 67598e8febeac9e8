/*
 * A setter-only holder that Gson serializes with its field names as JSON keys, so renaming a field
 * changes what the server receives.
 */
package com.evvator.heibai.dto;

/** The device report posted once the app knows its channel. */
public class ReqAddDevice {

    private String channel;
    private String appName;
    private String devNumber;
    private String deviceName;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDevNumber(String devNumber) {
        this.devNumber = devNumber;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
