/*
 * Holds one record of thirteen JSON values that Gson reads and writes, with each field bound to
 * the key in its @SerializedName. The getters and setters only read or replace a field and make no
 * checks. Every scalar, counts included, is kept as a String, so a caller that needs a number must
 * parse it and handle null or non-numeric text itself.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

import java.util.List;

public class ModuleSeven extends BeanBase {
    @Expose
    @SerializedName("nsq_post_id")
    private String nsq_post_id;
    @Expose
    @SerializedName("nsq_portrait")
    private String nsq_portrait;
    @Expose
    @SerializedName("nsq_title")
    private String nsq_title;
    /**
     * This key has no nsq_ prefix, unlike its neighbours. Each array element must be a JSON
     * string, because the list is typed as String and not as the Postimage wrapper.
     */
    @Expose
    @SerializedName("postimage")
    private List<String> postimage;

    @Expose
    @SerializedName("nsq_reply")
    private String nsq_reply;
    @Expose
    @SerializedName("nsq_real_name")
    private String nsq_real_name;
    @Expose
    @SerializedName("nsq_region_name")
    private String nsq_region_name;
    /**
     * Kept as the raw text from JSON; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("nsq_add_time")
    private String nsq_add_time;

    /**
     * If the key is absent, Gson leaves this field null, as it does for every other field here.
     * Code that converts it to a number has to guard against that.
     */
    @Expose
    @SerializedName("nsq_browser")
    private String nsq_browser;
    @Expose
    @SerializedName("nsq_expert_level")
    private String nsq_expert_level;

    @Expose
    @SerializedName("nsq_fabulous")
    private String nsq_fabulous;
    @Expose
    @SerializedName("nsq_likejk")
    private String nsq_likejk;

    @Expose
    @SerializedName("nsq_url")
    private String nsq_url;

    public String getNsq_add_time() {
        return nsq_add_time;
    }

    public void setNsq_add_time(String nsq_add_time) {
        this.nsq_add_time = nsq_add_time;
    }

    public String getNsq_browser() {
        return nsq_browser;
    }

    public void setNsq_browser(String nsq_browser) {
        this.nsq_browser = nsq_browser;
    }

    public String getNsq_expert_level() {
        return nsq_expert_level;
    }

    public void setNsq_expert_level(String nsq_expert_level) {
        this.nsq_expert_level = nsq_expert_level;
    }

    public String getNsq_fabulous() {
        return nsq_fabulous;
    }

    public void setNsq_fabulous(String nsq_fabulous) {
        this.nsq_fabulous = nsq_fabulous;
    }

    public String getNsq_post_id() {
        return nsq_post_id;
    }

    public void setNsq_post_id(String nsq_post_id) {
        this.nsq_post_id = nsq_post_id;
    }

    public String getNsq_real_name() {
        return nsq_real_name;
    }

    public void setNsq_real_name(String nsq_real_name) {
        this.nsq_real_name = nsq_real_name;
    }

    public String getNsq_region_name() {
        return nsq_region_name;
    }

    public void setNsq_region_name(String nsq_region_name) {
        this.nsq_region_name = nsq_region_name;
    }

    public String getNsq_reply() {
        return nsq_reply;
    }

    public void setNsq_reply(String nsq_reply) {
        this.nsq_reply = nsq_reply;
    }

    public String getNsq_title() {
        return nsq_title;
    }

    public void setNsq_title(String nsq_title) {
        this.nsq_title = nsq_title;
    }

    public String getNsq_url() {
        return nsq_url;
    }

    public void setNsq_url(String nsq_url) {
        this.nsq_url = nsq_url;
    }

    public String getNsq_portrait() {
        return nsq_portrait;
    }

    public void setNsq_portrait(String nsq_portrait) {
        this.nsq_portrait = nsq_portrait;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object. It is null when the JSON had no postimage key.
     */
    public List<String> getPostimage() {
        return postimage;
    }

    /**
     * Stores the given reference as is, so later changes to the passed list are visible through
     * getPostimage.
     */
    public void setPostimage(List<String> postimage) {
        this.postimage = postimage;
    }

    public String getNsq_likejk() {
        return nsq_likejk;
    }

    public void setNsq_likejk(String nsq_likejk) {
        this.nsq_likejk = nsq_likejk;
    }
}
