/*
 * Holds one entry of five text values read from sr_-prefixed keys. Every field has a plain setter,
 * so the object stays mutable after parsing.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class ModuleEight extends BeanBase {

    /**
     * The id stays a string, so treat it as an opaque key and compare it with equals.
     */
    @Expose
    @SerializedName("sr_store_id")
    private String sr_store_id;
    @Expose
    @SerializedName("sr_store_name")
    private String sr_store_name;
    /**
     * Only a region display name is kept, and no region id goes with it.
     */
    @Expose
    @SerializedName("sr_region_name")
    private String sr_region_name;
    /**
     * The portrait and URL are kept exactly as sent and are null when missing. Neither is checked
     * for format.
     */
    @Expose
    @SerializedName("sr_portrait")
    private String sr_portrait;
    @Expose
    @SerializedName("sr_url")
    private String sr_url;

    public String getSr_portrait() {
        return sr_portrait;
    }

    public void setSr_portrait(String sr_portrait) {
        this.sr_portrait = sr_portrait;
    }

    public String getSr_region_name() {
        return sr_region_name;
    }

    public void setSr_region_name(String sr_region_name) {
        this.sr_region_name = sr_region_name;
    }

    public String getSr_store_id() {
        return sr_store_id;
    }

    public void setSr_store_id(String sr_store_id) {
        this.sr_store_id = sr_store_id;
    }

    public String getSr_store_name() {
        return sr_store_name;
    }

    public void setSr_store_name(String sr_store_name) {
        this.sr_store_name = sr_store_name;
    }

    public String getSr_url() {
        return sr_url;
    }

    public void setSr_url(String sr_url) {
        this.sr_url = sr_url;
    }
}
