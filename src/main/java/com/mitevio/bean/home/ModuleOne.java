package com.mitevio.bean.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitevio.bean.BeanBase;

/**
 * Banner item: an image that opens url.
 */
public class ModuleOne extends BeanBase {

	@Expose
	@SerializedName("img")
	private String img;

	@Expose
	@SerializedName("url")
	private String url;

	@Expose
	@SerializedName("title")
	private String title;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
