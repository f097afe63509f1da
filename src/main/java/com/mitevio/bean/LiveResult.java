package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * videolist answer: the lives of the list screen.
 */
public class LiveResult extends ResultBaseBean {

	@Expose
	@SerializedName("data")
	private List<LiveBean> data;

	public List<LiveBean> getData() {
		return data;
	}

	public void setData(List<LiveBean> data) {
		this.data = data;
	}

}
