/*
 * Binds one entry, made of an image, a link, a name and a nested list of Wire items, through Gson
 * key mappings. Each Wire carries its own title and link.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

import java.util.List;

public class ModuleThirteen extends BeanBase {
    @Expose
    @SerializedName("mien_img")
    private String mien_img;
    @Expose
    @SerializedName("mien_url")
    private String mien_url;
    @Expose
    @SerializedName("mien_name")
    private String mien_name;
    /**
     * Gson fills this from a JSON array of objects, building one Wire per element. An empty array
     * gives an empty list, and a missing key leaves null.
     */
    @Expose
    @SerializedName("wire")
    private List<Wire> wire;

    public String getMien_img() {
        return mien_img;
    }

    public void setMien_img(String mien_img) {
        this.mien_img = mien_img;
    }

    public String getMien_name() {
        return mien_name;
    }

    public void setMien_name(String mien_name) {
        this.mien_name = mien_name;
    }

    public String getMien_url() {
        return mien_url;
    }

    public void setMien_url(String mien_url) {
        this.mien_url = mien_url;
    }

    /**
     * Returns the list by reference, so edits made through it change this object.
     */
    public List<Wire> getWire() {
        return wire;
    }

    public void setWire(List<Wire> wire) {
        this.wire = wire;
    }
}
