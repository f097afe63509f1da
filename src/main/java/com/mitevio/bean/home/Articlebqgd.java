/*
 * Holds one entry made of a category name, a title and a URL, each read as text from its bq_ key.
 * It has no logic beyond getters and setters.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class Articlebqgd extends BeanBase {

    @Expose
    @SerializedName("bq_cate_name")
    private String bq_cate_name;
    @Expose
    @SerializedName("bq_title")
    private String bq_title;
    /**
     * Stored exactly as received, and null if the key is absent.
     */
    @Expose
    @SerializedName("bq_url")
    private String bq_url;

    public String getBq_cate_name() {
        return bq_cate_name;
    }

    public void setBq_cate_name(String bq_cate_name) {
        this.bq_cate_name = bq_cate_name;
    }

    public String getBq_title() {
        return bq_title;
    }

    public void setBq_title(String bq_title) {
        this.bq_title = bq_title;
    }

    public String getBq_url() {
        return bq_url;
    }

    public void setBq_url(String bq_url) {
        this.bq_url = bq_url;
    }
}
