/*
 * Splash response whose "data" object, an IndexImgBean, is what BaseApplication.getIndexImages
 * null-checks before using its entries.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndexImgResult extends ResultBaseBean {

	@SerializedName("data")
	@Expose
	private IndexImgBean data;

	public IndexImgBean getData() {
		return data;
	}

	public void setData(IndexImgBean data) {
		this.data = data;
	}
}
