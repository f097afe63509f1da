/*
 * Holds three values read from JSON: a whole-number varsion, an app_url string and an app_state
 * flag.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateBean extends BeanBase {

    /**
     * Read as an int, so a missing key leaves 0, and a fractional or non-numeric value makes Gson
     * fail the whole parse.
     */
    @Expose
    @SerializedName("varsion")
    private int varsion;
    @Expose
    @SerializedName("app_url")
    private String app_url;
    /**
     * Starts false, so a response without app_state reads as false.
     */
    @Expose
    @SerializedName("app_state")
    private boolean app_state=false;

    public boolean getApp_state() {
        return app_state;
    }

    public void setApp_state(boolean app_state) {
        this.app_state = app_state;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public int getVarsion() {
        return varsion;
    }

    public void setVarsion(int varsion) {
        this.varsion = varsion;
    }
}
