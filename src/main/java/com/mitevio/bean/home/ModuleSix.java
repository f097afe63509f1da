/*
 * Pairs a category name and id with its list of Courses for JSON binding through Gson. It also
 * carries a selection flag that exists only on the Java side.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

import java.util.List;

public class ModuleSix extends BeanBase {
    @Expose
    @SerializedName("nxy_cate_name")
    private String nxy_cate_name;
    @Expose
    @SerializedName("nxy_cate_id")
    private String nxy_cate_id;
    @Expose
    @SerializedName("courses")
    private List<Courses> courses;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getNxy_cate_name() {
        return nxy_cate_name;
    }

    public void setNxy_cate_name(String nxy_cate_name) {
        this.nxy_cate_name = nxy_cate_name;
    }

    public String getNxy_cate_id() {
        return nxy_cate_id;
    }

    public void setNxy_cate_id(String nxy_cate_id) {
        this.nxy_cate_id = nxy_cate_id;
    }

    /**
     * Returns the held list, which is null when the courses key was absent.
     */
    public List<Courses> getCourses() {
        return courses;
    }

    public void setCourses(List<Courses> courses) {
        this.courses = courses;
    }
}
