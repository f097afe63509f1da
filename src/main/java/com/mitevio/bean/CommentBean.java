package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment of a live.
 */
public class CommentBean extends BeanBase {

	@Expose
	@SerializedName("user_id")
	private String user_id;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("portrait")
	private String portrait;

	@Expose
	@SerializedName("text")
	private String text;

	@Expose
	@SerializedName("time")
	private String time;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
