/*
 * Holds one article as five text values read from ar_-prefixed JSON keys. ModuleFour carries a
 * list of these under its articles key.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class Articles extends BeanBase {

    /**
     * The id is kept as text, so leading zeros survive and equality checks must use equals.
     */
    @Expose
    @SerializedName("ar_article_id")
    private String ar_article_id;
    @Expose
    @SerializedName("ar_title")
    private String ar_title;
    /**
     * The add time is not parsed into a date and stays the raw string from the response, so any
     * ordering by it is by text, not by time.
     */
    @Expose
    @SerializedName("ar_add_time")
    private String ar_add_time;
    /**
     * The logo and URL strings are kept as sent, and each is null when its key is missing.
     */
    @Expose
    @SerializedName("ar_article_logo")
    private String ar_article_logo;
    @Expose
    @SerializedName("ar_article_url")
    private String ar_article_url;

    public String getAr_add_time() {
        return ar_add_time;
    }

    public void setAr_add_time(String ar_add_time) {
        this.ar_add_time = ar_add_time;
    }

    public String getAr_article_id() {
        return ar_article_id;
    }

    public void setAr_article_id(String ar_article_id) {
        this.ar_article_id = ar_article_id;
    }

    public String getAr_article_logo() {
        return ar_article_logo;
    }

    public void setAr_article_logo(String ar_article_logo) {
        this.ar_article_logo = ar_article_logo;
    }

    public String getAr_article_url() {
        return ar_article_url;
    }

    public void setAr_article_url(String ar_article_url) {
        this.ar_article_url = ar_article_url;
    }

    public String getAr_title() {
        return ar_title;
    }

    public void setAr_title(String ar_title) {
        this.ar_title = ar_title;
    }
}
