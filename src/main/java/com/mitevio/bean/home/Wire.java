/*
 * Holds a title and a link as Strings, which Gson reads from each element of ModuleThirteen's wire
 * array. The accessors only read or replace the two fields.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class Wire extends BeanBase {
    @Expose
    @SerializedName("wire_title")
    private String wire_title;
    @Expose
    @SerializedName("wire_url")
    private String wire_url;

    public String getWire_title() {
        return wire_title;
    }

    public void setWire_title(String wire_title) {
        this.wire_title = wire_title;
    }

    public String getWire_url() {
        return wire_url;
    }

    public void setWire_url(String wire_url) {
        this.wire_url = wire_url;
    }
}
