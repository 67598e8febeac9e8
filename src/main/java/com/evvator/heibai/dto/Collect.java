package com.evvator.heibai.dto;

/** A device record tagged with the place in the app that sent it. */
public class Collect {

    private String devName;
    private String devNumber;
    private String place;

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevNumber(String devNumber) {
        this.devNumber = devNumber;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
