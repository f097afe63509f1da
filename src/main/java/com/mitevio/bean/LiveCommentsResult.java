package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * imlist answer: the comments of a live, and gag_type for the asking viewer ("1" muted,
 * "2" black-listed).
 */
public class LiveCommentsResult extends ResultBaseBean {

	@Expose
	@SerializedName("data")
	private List<CommentBean> data;

	@Expose
	@SerializedName("gag_type")
	private String gag_type;

	public List<CommentBean> getData() {
		return data;
	}

	public void setData(List<CommentBean> data) {
		this.data = data;
	}

	public String getGag_type() {
		return gag_type;
	}

	public void setGag_type(String gag_type) {
		this.gag_type = gag_type;
	}

}
