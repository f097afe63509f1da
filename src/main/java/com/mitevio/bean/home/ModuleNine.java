/*
 * Holds seven text values: six read from keys ending in _moreurl and one from index_search. Each
 * has a getter and setter, with no other logic.
 */
package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

public class ModuleNine  extends BeanBase {

    /**
     * Each _moreurl field is stored as received. A missing key leaves only that field null while
     * the others still fill, so check each one before use.
     */
    @Expose
    @SerializedName("expert_moreurl")
    private String expert_moreurl;
    @Expose
    @SerializedName("nongshi_moreurl")
    private String nongshi_moreurl;
    @Expose
    @SerializedName("xueyuan_moreurl")
    private String xueyuan_moreurl;
    @Expose
    @SerializedName("article_moreurl")
    private String article_moreurl;
    /**
     * twelve_moreurl and thirteen_moreurl spell their numbers as words, so the JSON keys must
     * match these exact spellings to be read.
     */
    @Expose
    @SerializedName("twelve_moreurl")
    private String twelve_moreurl;
    @Expose
    @SerializedName("thirteen_moreurl")
    private String thirteen_moreurl;
    /**
     * index_search does not follow the _moreurl naming, and its getter is getIndex_search.
     */
    @Expose
    @SerializedName("index_search")
    private String index_search;

    /**
     * The getters appear in a different order from the fields, but each returns only its own
     * field.
     */
    public String getArticle_moreurl() {
        return article_moreurl;
    }

    public void setArticle_moreurl(String article_moreurl) {
        this.article_moreurl = article_moreurl;
    }

    public String getExpert_moreurl() {
        return expert_moreurl;
    }

    public void setExpert_moreurl(String expert_moreurl) {
        this.expert_moreurl = expert_moreurl;
    }

    public String getNongshi_moreurl() {
        return nongshi_moreurl;
    }

    public void setNongshi_moreurl(String nongshi_moreurl) {
        this.nongshi_moreurl = nongshi_moreurl;
    }

    public String getXueyuan_moreurl() {
        return xueyuan_moreurl;
    }

    public void setXueyuan_moreurl(String xueyuan_moreurl) {
        this.xueyuan_moreurl = xueyuan_moreurl;
    }

    public String getTwelve_moreurl() {
        return twelve_moreurl;
    }

    public void setTwelve_moreurl(String twelve_moreurl) {
        this.twelve_moreurl = twelve_moreurl;
    }

    public String getThirteen_moreurl() {
        return thirteen_moreurl;
    }

    public void setThirteen_moreurl(String thirteen_moreurl) {
        this.thirteen_moreurl = thirteen_moreurl;
    }

    public String getIndex_search() {
        return index_search;
    }

    public void setIndex_search(String index_search) {
        this.index_search = index_search;
    }
}
