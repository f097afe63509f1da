/*
 * Holds one category: its id, name and add time read as text, plus a nested list of Ranges
 * objects. It also has a local isSelect flag that is not part of the JSON mapping.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

import java.util.List;

public class ModuleFive extends BeanBase {

    @Expose
    @SerializedName("dp_cate_id")
    private String dp_cate_id;
    @Expose
    @SerializedName("dp_cate_name")
    private String dp_cate_name;
    @Expose
    @SerializedName("ran_addtime")
    private String ran_addtime;
    /**
     * Gson leaves this null, not empty, when the ranges key is absent.
     */
    @Expose
    @SerializedName("ranges")
    private List<Ranges> ranges;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDp_cate_id() {
        return dp_cate_id;
    }

    public void setDp_cate_id(String dp_cate_id) {
        this.dp_cate_id = dp_cate_id;
    }

    public String getDp_cate_name() {
        return dp_cate_name;
    }

    public void setDp_cate_name(String dp_cate_name) {
        this.dp_cate_name = dp_cate_name;
    }

    public String getRan_addtime() {
        return ran_addtime;
    }

    public void setRan_addtime(String ran_addtime) {
        this.ran_addtime = ran_addtime;
    }

    public List<Ranges> getRanges() {
        return ranges;
    }

    public void setRanges(List<Ranges> ranges) {
        this.ranges = ranges;
    }
}
