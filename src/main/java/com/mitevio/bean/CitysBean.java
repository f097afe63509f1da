/*
 * Gson model for one city with its id, name and counties, the top level of the chain city, county,
 * town, village.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitysBean extends BeanBase {

	@SerializedName("citys_id")
	@Expose
	private String citys_id;
	@SerializedName("citys_name")
	@Expose
	private String citys_name;

	/**
	 * Filled from the "areacounty" array; a missing key leaves it null.
	 */
	@SerializedName("areacounty")
	@Expose
	private List<AreacountyBean> areacounty;

	public String getCitys_id() {
		return citys_id;
	}

	public void setCitys_id(String citys_id) {
		this.citys_id = citys_id;
	}

	public String getCitys_name() {
		return citys_name;
	}

	public void setCitys_name(String citys_name) {
		this.citys_name = citys_name;
	}

	public List<AreacountyBean> getAreacounty() {
		return areacounty;
	}

	public void setAreacounty(List<AreacountyBean> areacounty) {
		this.areacounty = areacounty;
	}

}
