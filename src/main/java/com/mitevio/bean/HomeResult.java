/*
 * Home screen response that pairs the inherited result code and messages with a HomeBean parsed
 * from "data".
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeResult extends ResultBaseBean {

	@Expose
	@SerializedName("data")
	private HomeBean data;

	public HomeBean getData() {
		return data;
	}

	public void setData(HomeBean data) {
		this.data = data;
	}
}
