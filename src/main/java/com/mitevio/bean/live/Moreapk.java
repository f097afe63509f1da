/*
 * Holds two Strings under the JSON keys gd_cwurl and gd_vturl, which Gson fills. Both stay null
 * when their key is absent, and neither accessor validates them.
 */
package com.mitevio.bean.live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class Moreapk extends BeanBase {
    @Expose
    @SerializedName("gd_cwurl")
    private String gd_cwurl;
    @Expose
    @SerializedName("gd_vturl")
    private String gd_vturl;

    public String getGd_cwurl() {
        return gd_cwurl;
    }

    public void setGd_cwurl(String gd_cwurl) {
        this.gd_cwurl = gd_cwurl;
    }

    public String getGd_vturl() {
        return gd_vturl;
    }

    public void setGd_vturl(String gd_vturl) {
        this.gd_vturl = gd_vturl;
    }
}
