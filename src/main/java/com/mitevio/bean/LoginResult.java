package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login and register answer; data holds the user.
 */
public class LoginResult extends ResultBaseBean {

	@Expose
	@SerializedName("data")
	private UserInfoBean data;

	public UserInfoBean getData() {
		return data;
	}

	public void setData(UserInfoBean data) {
		this.data = data;
	}

}
