/*
 * Pairs a category id and name with its list of Experts for Gson binding. It adds a selection flag
 * that the JSON does not carry.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

import java.util.List;

public class ModuleThree extends BeanBase {
    @Expose
    @SerializedName("experts")
    private List<Experts> experts;
    @Expose
    @SerializedName("ex_cate_name")
    private String ex_cate_name;
    @Expose
    @SerializedName("ex_cate_id")
    private String ex_cate_id;
    private boolean isSelect = false;

    public String getEx_cate_id() {
        return ex_cate_id;
    }

    public void setEx_cate_id(String ex_cate_id) {
        this.ex_cate_id = ex_cate_id;
    }

    public String getEx_cate_name() {
        return ex_cate_name;
    }

    public void setEx_cate_name(String ex_cate_name) {
        this.ex_cate_name = ex_cate_name;
    }

    public List<Experts> getExperts() {
        return experts;
    }

    public void setExperts(List<Experts> experts) {
        this.experts = experts;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
