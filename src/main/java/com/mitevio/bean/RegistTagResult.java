package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * register_agriculture answer: the farming tags a user can pick.
 */
public class RegistTagResult extends ResultBaseBean {

	@Expose
	@SerializedName("data")
	private List<TagBean> data;

	public List<TagBean> getData() {
		return data;
	}

	public void setData(List<TagBean> data) {
		this.data = data;
	}

}
