/*
 * Groups a category's id, name and zx_newsletter text with the list of Articles read from the
 * articles key.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

import java.util.List;

public class ModuleFour extends BeanBase {
    @Expose
    @SerializedName("zx_cate_id")
    private String zx_cate_id;
    @Expose
    @SerializedName("zx_cate_name")
    private String zx_cate_name;
    /**
     * A single string kept exactly as sent.
     */
    @Expose
    @SerializedName("zx_newsletter")
    private String zx_newsletter;
    /**
     * Each array element becomes an Articles object. A missing key gives null, and an empty array
     * gives an empty list.
     */
    @Expose
    @SerializedName("articles")
    private List<Articles> articles;

    public String getZx_cate_id() {
        return zx_cate_id;
    }

    public void setZx_cate_id(String zx_cate_id) {
        this.zx_cate_id = zx_cate_id;
    }

    public String getZx_cate_name() {
        return zx_cate_name;
    }

    public void setZx_cate_name(String zx_cate_name) {
        this.zx_cate_name = zx_cate_name;
    }

    public String getZx_newsletter() {
        return zx_newsletter;
    }

    public void setZx_newsletter(String zx_newsletter) {
        this.zx_newsletter = zx_newsletter;
    }

    public List<Articles> getArticles() {
        return articles;
    }

    public void setArticles(List<Articles> articles) {
        this.articles = articles;
    }
}
