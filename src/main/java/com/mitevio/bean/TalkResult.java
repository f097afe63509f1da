/*
 * Adds one TalkBean, read from "data", to the inherited ResultBaseBean fields. The bean is null if
 * that key is missing.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TalkResult extends ResultBaseBean {

    @Expose
    @SerializedName("data")
    private TalkBean data;

    public TalkBean getData() {
        return data;
    }

    public void setData(TalkBean data) {
        this.data = data;
    }
}
