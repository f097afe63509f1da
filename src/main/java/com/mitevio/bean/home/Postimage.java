/*
 * Wraps a single String under the JSON key nsq_image. ModuleSeven's postimage list holds plain
 * strings and so does not go through this type.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class Postimage extends BeanBase {
    @Expose
    @SerializedName("nsq_image")
    private String nsq_image;

    public String getNsq_image() {
        return nsq_image;
    }

    public void setNsq_image(String nsq_image) {
        this.nsq_image = nsq_image;
    }
}
