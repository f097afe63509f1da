/*
 * Gson model for one region entry, holding the values read from the "regster_id" and
 * "regster_name" JSON keys. Both are Strings and stay null when their key is absent.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityBean extends BeanBase{

	@SerializedName("regster_id")
	@Expose
	private String regster_id;
	@SerializedName("regster_name")
	@Expose
	private String regster_name;

	public String getRegster_id() {
		return regster_id;
	}

	public void setRegster_id(String regster_id) {
		this.regster_id = regster_id;
	}

	public String getRegster_name() {
		return regster_name;
	}

	public void setRegster_name(String regster_name) {
		this.regster_name = regster_name;
	}
}
