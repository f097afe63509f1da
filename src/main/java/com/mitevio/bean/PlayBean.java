package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * playview / get_pushurl data: where to play or push a live, and how to share it.
 */
public class PlayBean extends BeanBase {

	@Expose
	@SerializedName("playurl")
	private String playurl;

	@Expose
	@SerializedName("pushurl")
	private String pushurl;

	@Expose
	@SerializedName("live_id")
	private String live_id;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("share_img")
	private String share_img;

	@Expose
	@SerializedName("share_content")
	private String share_content;

	@Expose
	@SerializedName("share_url")
	private String share_url;

	public String getPlayurl() {
		return playurl;
	}

	public void setPlayurl(String playurl) {
		this.playurl = playurl;
	}

	public String getPushurl() {
		return pushurl;
	}

	public void setPushurl(String pushurl) {
		this.pushurl = pushurl;
	}

	public String getLive_id() {
		return live_id;
	}

	public void setLive_id(String live_id) {
		this.live_id = live_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShare_img() {
		return share_img;
	}

	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}

	public String getShare_content() {
		return share_content;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

}
