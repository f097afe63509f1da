/*
 * Binds one record of five String values to Gson keys prefixed vtime_: an id, a time, a title, a
 * value under vtime_bm and a link. The accessors only store and return them.
 */
package com.mitevio.bean.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class ModuleTwoL extends BeanBase {
    @Expose
    @SerializedName("vtime_id")
    private String vtime_id;
    /**
     * Kept as raw text with no parsing, so sorting by this value as a string places "9:00" after
     * "10:00".
     */
    @Expose
    @SerializedName("vtime_time")
    private String vtime_time;
    @Expose
    @SerializedName("vtime_title")
    private String vtime_title;
    @Expose
    @SerializedName("vtime_bm")
    private String vtime_bm;
    /**
     * A missing key leaves this null, like every field here.
     */
    @Expose
    @SerializedName("vtime_url")
    private String vtime_url;

    public String getVtime_bm() {
        return vtime_bm;
    }

    public void setVtime_bm(String vtime_bm) {
        this.vtime_bm = vtime_bm;
    }

    public String getVtime_id() {
        return vtime_id;
    }

    public void setVtime_id(String vtime_id) {
        this.vtime_id = vtime_id;
    }

    public String getVtime_time() {
        return vtime_time;
    }

    public void setVtime_time(String vtime_time) {
        this.vtime_time = vtime_time;
    }

    public String getVtime_title() {
        return vtime_title;
    }

    public void setVtime_title(String vtime_title) {
        this.vtime_title = vtime_title;
    }

    public String getVtime_url() {
        return vtime_url;
    }

    public void setVtime_url(String vtime_url) {
        this.vtime_url = vtime_url;
    }
}
