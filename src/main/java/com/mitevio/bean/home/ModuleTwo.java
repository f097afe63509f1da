/*
 * Binds three String values for one item, an image, a name and a link, to Gson keys. The getters
 * and setters pass references in and out without validation.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class ModuleTwo extends BeanBase {
    /**
     * A missing key in the JSON leaves each of these fields null, so callers that display them
     * need a null check.
     */
    @Expose
    @SerializedName("navicon_img")
    private String navicon_img;
    @Expose
    @SerializedName("navicon_name")
    private String navicon_name;
    @Expose
    @SerializedName("navicon_url")
    private String navicon_url;

    public String getNavicon_img() {
        return navicon_img;
    }

    public void setNavicon_img(String navicon_img) {
        this.navicon_img = navicon_img;
    }

    public String getNavicon_name() {
        return navicon_name;
    }

    public void setNavicon_name(String navicon_name) {
        this.navicon_name = navicon_name;
    }

    public String getNavicon_url() {
        return navicon_url;
    }

    public void setNavicon_url(String navicon_url) {
        this.navicon_url = navicon_url;
    }
}
