/*
 * Holds one expert entry as nine text values read from expert_-prefixed JSON keys. Each field has
 * one getter and one setter, with no validation or conversion between them.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class Experts extends BeanBase {

    /**
     * The id is text, so compare it with equals.
     */
    @Expose
    @SerializedName("expert_uid")
    private String expert_uid;//用户ID
    /**
     * expert_follow and expert_follows are two distinct keys held in two fields. Their names
     * differ by one letter, so swapping their getters in a caller shows the wrong value without
     * any error. Both are strings and need parsing for numeric use.
     */
    @Expose
    @SerializedName("expert_follow")
    private String expert_follow;//当前人气
    @Expose
    @SerializedName("expert_name")
    private String expert_name;//专家名字
    /**
     * Kept as text, so leading zeros and symbols such as + are preserved.
     */
    @Expose
    @SerializedName("expert_phone")
    private String expert_phone;//电话
    /**
     * Stored as the full text sent, not as a number, so ranking experts by it needs parsing first.
     */
    @Expose
    @SerializedName("expert_level")
    private String expert_level;//xx级专家
    @Expose
    @SerializedName("expert_msg")
    private String expert_msg;//简历
    @Expose
    @SerializedName("expert_url")
    private String expert_url;//URL
    @Expose
    @SerializedName("expert_follows")
    private String expert_follows;//粉丝总数
    /**
     * Null if the key is missing.
     */
    @Expose
    @SerializedName("expert_portrait")
    private String expert_portrait;//专家头像

    public String getExpert_follow() {
        return expert_follow;
    }

    public void setExpert_follow(String expert_follow) {
        this.expert_follow = expert_follow;
    }

    public String getExpert_level() {
        return expert_level;
    }

    public void setExpert_level(String expert_level) {
        this.expert_level = expert_level;
    }

    public String getExpert_msg() {
        return expert_msg;
    }

    public void setExpert_msg(String expert_msg) {
        this.expert_msg = expert_msg;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public String getExpert_phone() {
        return expert_phone;
    }

    public void setExpert_phone(String expert_phone) {
        this.expert_phone = expert_phone;
    }

    public String getExpert_uid() {
        return expert_uid;
    }

    public void setExpert_uid(String expert_uid) {
        this.expert_uid = expert_uid;
    }

    public String getExpert_url() {
        return expert_url;
    }

    public void setExpert_url(String expert_url) {
        this.expert_url = expert_url;
    }

    public String getExpert_follows() {
        return expert_follows;
    }

    public void setExpert_follows(String expert_follows) {
        this.expert_follows = expert_follows;
    }

    public String getExpert_portrait() {
        return expert_portrait;
    }

    public void setExpert_portrait(String expert_portrait) {
        this.expert_portrait = expert_portrait;
    }
}
