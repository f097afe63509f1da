/*
 * Adds one PlayBean, read from the "data" key, to the fields inherited from ResultBaseBean.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayResult extends ResultBaseBean {

    @Expose
    @SerializedName("data")
    private PlayBean data;

    public PlayBean getData() {
        return data;
    }

    public void setData(PlayBean data) {
        this.data = data;
    }
}
