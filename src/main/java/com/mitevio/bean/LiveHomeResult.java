/*
 * Live page response whose "data" object is parsed into a LiveHomeBean, alongside the inherited
 * result code and messages.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveHomeResult extends ResultBaseBean {

	@Expose
	@SerializedName("data")
	private LiveHomeBean data;

	public LiveHomeBean getData() {
		return data;
	}

	public void setData(LiveHomeBean data) {
		this.data = data;
	}

}
