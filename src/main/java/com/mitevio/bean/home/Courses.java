/*
 * Holds one course entry as seven text values. @SerializedName maps each field to an nkc_ key or
 * to if_new, and the matching getters and setters do no conversion.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class Courses extends BeanBase {

    /**
     * The course id is an opaque string, so compare it with equals.
     */
    @Expose
    @SerializedName("nkc_courses_id")
    private String nkc_courses_id;
    @Expose
    @SerializedName("nkc_title")
    private String nkc_title;
    @Expose
    @SerializedName("nkc_cate_name")
    private String nkc_cate_name;
    /**
     * Stays a String even when the server sends a number, because Gson writes numeric tokens into
     * String fields as text. Parse it before doing arithmetic.
     */
    @Expose
    @SerializedName("nkc_register_total")
    private String nkc_register_total;
    @Expose
    @SerializedName("nkc_url")
    private String nkc_url;
    /**
     * Null whenever the key is absent, and nothing here supplies a default value.
     */
    @Expose
    @SerializedName("nkc_courses_logo")
    private String nkc_courses_logo;
    /**
     * if_new is text, not a boolean, so callers must compare it against the value the server sends
     * rather than test it directly.
     */
    @Expose
    @SerializedName("if_new")
    private String if_new;

    public String getNkc_cate_name() {
        return nkc_cate_name;
    }

    public void setNkc_cate_name(String nkc_cate_name) {
        this.nkc_cate_name = nkc_cate_name;
    }

    public String getNkc_courses_id() {
        return nkc_courses_id;
    }

    public void setNkc_courses_id(String nkc_courses_id) {
        this.nkc_courses_id = nkc_courses_id;
    }

    public String getNkc_courses_logo() {
        return nkc_courses_logo;
    }

    public void setNkc_courses_logo(String nkc_courses_logo) {
        this.nkc_courses_logo = nkc_courses_logo;
    }

    public String getNkc_register_total() {
        return nkc_register_total;
    }

    public void setNkc_register_total(String nkc_register_total) {
        this.nkc_register_total = nkc_register_total;
    }

    public String getNkc_title() {
        return nkc_title;
    }

    public void setNkc_title(String nkc_title) {
        this.nkc_title = nkc_title;
    }

    public String getNkc_url() {
        return nkc_url;
    }

    public void setNkc_url(String nkc_url) {
        this.nkc_url = nkc_url;
    }

    public String getIf_new() {
        return if_new;
    }

    public void setIf_new(String if_new) {
        this.if_new = if_new;
    }
}
