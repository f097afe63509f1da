package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A farming tag; select is kept on the client only.
 */
public class TagBean extends BeanBase {

	@Expose
	@SerializedName("agrtag_id")
	private String agrtag_id;

	@Expose
	@SerializedName("agrtag_name")
	private String agrtag_name;

	private boolean select;

	public String getAgrtag_id() {
		return agrtag_id;
	}

	public void setAgrtag_id(String agrtag_id) {
		this.agrtag_id = agrtag_id;
	}

	public String getAgrtag_name() {
		return agrtag_name;
	}

	public void setAgrtag_name(String agrtag_name) {
		this.agrtag_name = agrtag_name;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

}
