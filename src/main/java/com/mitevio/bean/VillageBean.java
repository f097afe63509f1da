package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Village level of the region tree.
 */
public class VillageBean extends BeanBase {

	@Expose
	@SerializedName("village_id")
	private String village_id;

	@Expose
	@SerializedName("village_name")
	private String village_name;

	public String getVillage_id() {
		return village_id;
	}

	public void setVillage_id(String village_id) {
		this.village_id = village_id;
	}

	public String getVillage_name() {
		return village_name;
	}

	public void setVillage_name(String village_name) {
		this.village_name = village_name;
	}

}
