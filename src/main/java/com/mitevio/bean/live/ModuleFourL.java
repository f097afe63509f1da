/*
 * Binds one item's details from JSON through Gson. These are two ids, a title, a portrait, a user
 * name and real name, start and end values, a watch value, a logo, a link and a list of strings.
 * All scalars stay as raw Strings, so any time or count handling happens outside this class. The
 * accessors only read or replace fields and make no checks.
 */
package com.mitevio.bean.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

import java.util.List;

public class ModuleFourL extends BeanBase {
    /**
     * Two separate identifiers are kept, vl_kid and vl_id; neither is checked against or derived
     * from the other here.
     */
    @Expose
    @SerializedName("vl_kid")
    private String vl_kid;
    @Expose
    @SerializedName("vl_id")
    private String vl_id;
    @Expose
    @SerializedName("vl_title")
    private String vl_title;
    @Expose
    @SerializedName("vl_portrait")
    private String vl_portrait;
    @Expose
    @SerializedName("vl_user_name")
    private String vl_user_name;
    @Expose
    @SerializedName("vl_real_name")
    private String vl_real_name;
    /**
     * Both start values are kept as raw text with no parsing, so their format depends entirely on
     * the JSON received.
     */
    @Expose
    @SerializedName("vl_start_time")
    private String vl_start_time;
    @Expose
    @SerializedName("vl_start_end")
    private String vl_start_end;
    /**
     * Held as a String, so a JSON number such as 120 is stored as "120" and must be parsed before
     * any arithmetic.
     */
    @Expose
    @SerializedName("vl_watch")
    private String vl_watch;
    // 技术支持商标
    @Expose
    @SerializedName("vl_talk_logo")
    private String vl_talk_logo;
    @Expose
    @SerializedName("vl_url")
    private String vl_url;
    /**
     * Each array element must be a JSON string. An empty array yields an empty list, and an absent
     * key leaves null.
     */
    @Expose
    @SerializedName("vl_agrtagapk")
    private List<String> vl_agrtagapk;

    public String getVl_talk_logo() {
        return vl_talk_logo;
    }

    public void setVl_talk_logo(String vl_talk_logo) {
        this.vl_talk_logo = vl_talk_logo;
    }

    public String getVl_id() {
        return vl_id;
    }

    public void setVl_id(String vl_id) {
        this.vl_id = vl_id;
    }

    public String getVl_portrait() {
        return vl_portrait;
    }

    public void setVl_portrait(String vl_portrait) {
        this.vl_portrait = vl_portrait;
    }

    public String getVl_real_name() {
        return vl_real_name;
    }

    public void setVl_real_name(String vl_real_name) {
        this.vl_real_name = vl_real_name;
    }

    public String getVl_start_end() {
        return vl_start_end;
    }

    public void setVl_start_end(String vl_start_end) {
        this.vl_start_end = vl_start_end;
    }

    public String getVl_start_time() {
        return vl_start_time;
    }

    public void setVl_start_time(String vl_start_time) {
        this.vl_start_time = vl_start_time;
    }

    public String getVl_title() {
        return vl_title;
    }

    public void setVl_title(String vl_title) {
        this.vl_title = vl_title;
    }

    public String getVl_url() {
        return vl_url;
    }

    public void setVl_url(String vl_url) {
        this.vl_url = vl_url;
    }

    public String getVl_user_name() {
        return vl_user_name;
    }

    public void setVl_user_name(String vl_user_name) {
        this.vl_user_name = vl_user_name;
    }

    public String getVl_watch() {
        return vl_watch;
    }

    public void setVl_watch(String vl_watch) {
        this.vl_watch = vl_watch;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this object.
     */
    public List<String> getVl_agrtagapk() {
        return vl_agrtagapk;
    }

    public void setVl_agrtagapk(List<String> vl_agrtagapk) {
        this.vl_agrtagapk = vl_agrtagapk;
    }

    public String getVl_kid() {
        return vl_kid;
    }

    public void setVl_kid(String vl_kid) {
        this.vl_kid = vl_kid;
    }
}
