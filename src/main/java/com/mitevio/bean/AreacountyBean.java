/*
 * Gson model for one county: its id and name plus the towns under it. Each town is a
 * CountrytownBean with its own village list, and this type is the level below CitysBean.areacounty
 * in the region tree.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreacountyBean extends BeanBase {

	@SerializedName("areacounty_id")
	@Expose
	private String areacounty_id;
	@SerializedName("areacounty_name")
	@Expose
	private String areacounty_name;

	/**
	 * Null when the JSON has no countrytown key; the getter returns the stored list itself.
	 */
	@SerializedName("countrytown")
	@Expose
	private List<CountrytownBean> countrytown;

	public String getAreacounty_id() {
		return areacounty_id;
	}

	public void setAreacounty_id(String areacounty_id) {
		this.areacounty_id = areacounty_id;
	}

	public String getAreacounty_name() {
		return areacounty_name;
	}

	public void setAreacounty_name(String areacounty_name) {
		this.areacounty_name = areacounty_name;
	}

	public List<CountrytownBean> getCountrytown() {
		return countrytown;
	}

	public void setCountrytown(List<CountrytownBean> countrytown) {
		this.countrytown = countrytown;
	}

}
