/*
 * Response that adds a LiveCheckBean parsed from "data" to the code and messages inherited from
 * ResultBaseBean.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveCheckResult extends ResultBaseBean {

	@Expose
	@SerializedName("data")
	private LiveCheckBean data;

	public LiveCheckBean getData() {
		return data;
	}

	public void setData(LiveCheckBean data) {
		this.data = data;
	}

}
