/*
 * Holds one text value read from the qiyukf_data key. Gson fills it when a TalkResult is parsed,
 * and the getter returns it unchanged.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TalkBean extends BeanBase {

    @Expose
    @SerializedName("qiyukf_data")
    private String qiyukf_data;

    public String getQiyukf_data() {
        return qiyukf_data;
    }

    public void setQiyukf_data(String qiyukf_data) {
        this.qiyukf_data = qiyukf_data;
    }
}
