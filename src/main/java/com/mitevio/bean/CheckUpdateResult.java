/*
 * Update-check response that adds the Gson "data" object, an UpdateBean, to the fields it inherits
 * from ResultBean.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUpdateResult extends ResultBean {

	@Expose
	@SerializedName("data")
	private UpdateBean data;

	public UpdateBean getData() {
		return data;
	}

	public void setData(UpdateBean data) {
		this.data = data;
	}

}
