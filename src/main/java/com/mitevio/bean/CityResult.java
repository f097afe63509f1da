/*
 * Response whose "data" array becomes a list of RegionBean. It inherits the result code and
 * messages that BaseFragment.resultCheck reads.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResult extends ResultBaseBean{

	@Expose
	@SerializedName("data")
	private List<RegionBean> data;

	public List<RegionBean> getData() {
		return data;
	}

	public void setData(List<RegionBean> data) {
		this.data = data;
	}

}
