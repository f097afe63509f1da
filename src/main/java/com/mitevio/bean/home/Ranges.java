/*
 * Holds six String values that Gson binds to JSON keys prefixed ran_. Every accessor is a plain
 * read or write with no conversion.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class Ranges extends BeanBase {
    @Expose
    @SerializedName("ran_title")
    private String ran_title;

    /**
     * Kept as text even when the JSON sends a number. Gson's String adapter accepts a JSON number
     * and stores its literal form, so 12.5 arrives as "12.5".
     */
    @Expose
    @SerializedName("ran_amount")
    private String ran_amount;
    //公司
    @Expose
    @SerializedName("ran_company")
    private String ran_company;
    //提升
    @Expose
    @SerializedName("ran_lift")
    private String ran_lift;
    //地区
    @Expose
    @SerializedName("ran_address")
    private String ran_address;
    /**
     * This id is kept as text, so two entries match only when equals finds the exact same string;
     * "07" and "7" count as different.
     */
    @Expose
    @SerializedName("ran_cate_id")
    private String ran_cate_id;

    public String getRan_address() {
        return ran_address;
    }

    public void setRan_address(String ran_address) {
        this.ran_address = ran_address;
    }

    public String getRan_amount() {
        return ran_amount;
    }

    public void setRan_amount(String ran_amount) {
        this.ran_amount = ran_amount;
    }

    public String getRan_cate_id() {
        return ran_cate_id;
    }

    public void setRan_cate_id(String ran_cate_id) {
        this.ran_cate_id = ran_cate_id;
    }

    public String getRan_company() {
        return ran_company;
    }

    public void setRan_company(String ran_company) {
        this.ran_company = ran_company;
    }

    public String getRan_lift() {
        return ran_lift;
    }

    public void setRan_lift(String ran_lift) {
        this.ran_lift = ran_lift;
    }

    public String getRan_title() {
        return ran_title;
    }

    public void setRan_title(String ran_title) {
        this.ran_title = ran_title;
    }
}
