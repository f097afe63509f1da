/*
 * Holds one user entry as five text values read from ll_-prefixed keys: id, real name, region
 * name, portrait and URL. Each value has a plain getter and setter.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class ModuleFourteen extends BeanBase {

    /**
     * The id is text, so compare it with equals, and leading zeros stay intact.
     */
    @Expose
    @SerializedName("ll_user_id")
    private String ll_user_id;
    @Expose
    @SerializedName("ll_real_name")
    private String ll_real_name;
    /**
     * Only the region's display name is kept, and no region id goes with it.
     */
    @Expose
    @SerializedName("ll_regions_name")
    private String ll_regions_name;
    /**
     * The portrait and URL strings are used as sent and are null when absent.
     */
    @Expose
    @SerializedName("ll_portrait")
    private String ll_portrait;
    @Expose
    @SerializedName("ll_url")
    private String ll_url;

    public String getLl_user_id() {
        return ll_user_id;
    }

    public void setLl_user_id(String ll_user_id) {
        this.ll_user_id = ll_user_id;
    }

    public String getLl_real_name() {
        return ll_real_name;
    }

    public void setLl_real_name(String ll_real_name) {
        this.ll_real_name = ll_real_name;
    }

    public String getLl_regions_name() {
        return ll_regions_name;
    }

    public void setLl_regions_name(String ll_regions_name) {
        this.ll_regions_name = ll_regions_name;
    }

    public String getLl_portrait() {
        return ll_portrait;
    }

    public void setLl_portrait(String ll_portrait) {
        this.ll_portrait = ll_portrait;
    }

    public String getLl_url() {
        return ll_url;
    }

    public void setLl_url(String ll_url) {
        this.ll_url = ll_url;
    }
}
