package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One live. attention is kept on the client only.
 */
public class LiveBean extends BeanBase {

	@Expose
	@SerializedName("live_id")
	private String live_id;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("number")
	private String number;

	@Expose
	@SerializedName("playtime")
	private String playtime;

	@Expose
	@SerializedName("is_sup")
	private String is_sup;

	private boolean attention;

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

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPlaytime() {
		return playtime;
	}

	public void setPlaytime(String playtime) {
		this.playtime = playtime;
	}

	public String getIs_sup() {
		return is_sup;
	}

	public void setIs_sup(String is_sup) {
		this.is_sup = is_sup;
	}

	public boolean isAttention() {
		return attention;
	}

	public void setAttention(boolean attention) {
		this.attention = attention;
	}

}
