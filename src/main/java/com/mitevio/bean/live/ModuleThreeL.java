/*
 * Binds one record to Gson keys that all start with cw_: an id, a title, a link, a logo, text
 * content and a list of strings. Each has a plain getter and setter.
 */
package com.mitevio.bean.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

import java.util.List;

public class ModuleThreeL extends BeanBase {
    @Expose
    @SerializedName("cw_courseware_id")
    private String cw_courseware_id;
    @Expose
    @SerializedName("cw_title")
    private String cw_title;
    @Expose
    @SerializedName("cw_url")
    private String cw_url;
    @Expose
    @SerializedName("cw_courseware_logo")
    private String cw_courseware_logo;
    /**
     * Gson builds a new list from a JSON array of strings. An absent key leaves null and an empty
     * array gives an empty list, so callers should handle both.
     */
    @Expose
    @SerializedName("cw_agrtagapk")
    private List<String> cw_agrtagapk;
    /**
     * Content is kept exactly as received, with no trimming, length limit or escaping applied
     * here.
     */
    @Expose
    @SerializedName("cw_content")
    private String cw_content;

    public String getCw_content() {
        return cw_content;
    }

    public void setCw_content(String cw_content) {
        this.cw_content = cw_content;
    }

    public String getCw_courseware_id() {
        return cw_courseware_id;
    }

    public void setCw_courseware_id(String cw_courseware_id) {
        this.cw_courseware_id = cw_courseware_id;
    }

    public String getCw_courseware_logo() {
        return cw_courseware_logo;
    }

    public void setCw_courseware_logo(String cw_courseware_logo) {
        this.cw_courseware_logo = cw_courseware_logo;
    }

    public String getCw_title() {
        return cw_title;
    }

    public void setCw_title(String cw_title) {
        this.cw_title = cw_title;
    }

    public String getCw_url() {
        return cw_url;
    }

    public void setCw_url(String cw_url) {
        this.cw_url = cw_url;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<String> getCw_agrtagapk() {
        return cw_agrtagapk;
    }

    public void setCw_agrtagapk(List<String> cw_agrtagapk) {
        this.cw_agrtagapk = cw_agrtagapk;
    }
}
