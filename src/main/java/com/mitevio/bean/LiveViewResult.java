/*
 * Adds two parts of a response to the fields inherited from ResultBaseBean: one LiveViewBean under
 * "data" and a list of OlinePicBean items under "oline_pic".
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveViewResult extends ResultBaseBean {

    @Expose
    @SerializedName("data")
    private LiveViewBean data;
    /**
     * Stays null, not empty, when the response has no oline_pic key, so check it before iterating.
     */
    @Expose
    @SerializedName("oline_pic")
    private List<OlinePicBean> oline_pic;

    public LiveViewBean getData() {
        return data;
    }

    public void setData(LiveViewBean data) {
        this.data = data;
    }

    public List<OlinePicBean> getOline_pic() {
        return oline_pic;
    }

    public void setOline_pic(List<OlinePicBean> oline_pic) {
        this.oline_pic = oline_pic;
    }
}
