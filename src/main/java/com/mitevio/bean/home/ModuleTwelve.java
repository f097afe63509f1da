/*
 * Holds three Strings, an image, a name and a link, each bound by Gson to the JSON key of the same
 * name. The accessors read or replace them with no checks.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class ModuleTwelve extends BeanBase {
    /**
     * Kept as raw text, and an absent key leaves it null.
     */
    @Expose
    @SerializedName("pest_img")
    private String pest_img;

    @Expose
    @SerializedName("pest_url")
    private String pest_url;

    @Expose
    @SerializedName("pest_name")
    private String pest_name;

    public String getPest_img() {
        return pest_img;
    }

    public void setPest_img(String pest_img) {
        this.pest_img = pest_img;
    }

    public String getPest_name() {
        return pest_name;
    }

    public void setPest_name(String pest_name) {
        this.pest_name = pest_name;
    }

    public String getPest_url() {
        return pest_url;
    }

    public void setPest_url(String pest_url) {
        this.pest_url = pest_url;
    }
}
