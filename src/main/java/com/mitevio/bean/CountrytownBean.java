/*
 * Gson model for one town with its id, name and villages, the level below
 * AreacountyBean.countrytown.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountrytownBean extends BeanBase {

	@SerializedName("countrytown_id")
	@Expose
	private String countrytown_id;
	@SerializedName("countrytown_name")
	@Expose
	private String countrytown_name;

	/**
	 * Null when the JSON has no village key. The getter hands back the stored list, so changes
	 * made to it show in this bean.
	 */
	@SerializedName("village")
	@Expose
	private List<VillageBean> village;

	public String getCountrytown_id() {
		return countrytown_id;
	}

	public void setCountrytown_id(String countrytown_id) {
		this.countrytown_id = countrytown_id;
	}

	public String getCountrytown_name() {
		return countrytown_name;
	}

	public void setCountrytown_name(String countrytown_name) {
		this.countrytown_name = countrytown_name;
	}

	public List<VillageBean> getVillage() {
		return village;
	}

	public void setVillage(List<VillageBean> village) {
		this.village = village;
	}

}
