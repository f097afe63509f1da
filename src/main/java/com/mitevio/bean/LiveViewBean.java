/*
 * Holds four text values read from the JSON keys online_num, online_zong, zj_name and zj_pic, with
 * a getter and a setter for each. LiveViewResult carries one of these in its data field.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveViewBean extends BeanBase {

    /**
     * Stored as a String, so Gson keeps a numeric token here as text. Parse it before comparing or
     * adding.
     */
    @Expose
    @SerializedName("online_num")
    private String online_num;
    @Expose
    @SerializedName("online_zong")
    private String online_zong;
    @Expose
    @SerializedName("zj_name")
    private String zj_name;
    @Expose
    @SerializedName("zj_pic")
    private String zj_pic;

    public String getOnline_num() {
        return online_num;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public String getOnline_zong() {
        return online_zong;
    }

    public void setOnline_zong(String online_zong) {
        this.online_zong = online_zong;
    }

    public String getZj_name() {
        return zj_name;
    }

    public void setZj_name(String zj_name) {
        this.zj_name = zj_name;
    }

    public String getZj_pic() {
        return zj_pic;
    }

    public void setZj_pic(String zj_pic) {
        this.zj_pic = zj_pic;
    }
}
