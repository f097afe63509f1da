/*
 * Adds a "data" array to the ResultBaseBean fields, with each array element read into a
 * RegionBean.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterRegionResult extends ResultBaseBean {

    /**
     * Null rather than an empty list when the key is missing.
     */
    @Expose
    @SerializedName("data")
    private List<RegionBean> data;

    public List<RegionBean> getData() {
        return data;
    }

    public void setData(List<RegionBean> data) {
        this.data = data;
    }
}
