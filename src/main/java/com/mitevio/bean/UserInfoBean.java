/*
 * Holds a user's details as eight text values, each read from the JSON key of the same name. Each
 * value has a plain getter and setter with no checks or conversion.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoBean extends BeanBase {

    /**
     * Kept as text, so compare it with equals and not with ==.
     */
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * agrtag and agrtag_name are independent fields, so a caller that changes one must update the
     * other itself.
     */
    @Expose
    @SerializedName("agrtag")
    private String agrtag;
    @Expose
    @SerializedName("agrtag_name")
    private String agrtag_name;
    @Expose
    @SerializedName("salesman")
    private String salesman;
    @Expose
    @SerializedName("referid")
    private String referid;
    /**
     * Stored exactly as received, with no check of its format.
     */
    @Expose
    @SerializedName("jump_url")
    private String jump_url;
    /**
     * name and user_name are separate keys and fields, and setting one does not change the other.
     */
    @Expose
    @SerializedName("user_name")
    private String user_name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgrtag() {
        return agrtag;
    }

    public void setAgrtag(String agrtag) {
        this.agrtag = agrtag;
    }

    public String getAgrtag_name() {
        return agrtag_name;
    }

    public void setAgrtag_name(String agrtag_name) {
        this.agrtag_name = agrtag_name;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getReferid() {
        return referid;
    }

    public void setReferid(String referid) {
        this.referid = referid;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
