package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A viewer who is watching a live, with the portrait to show.
 */
public class OlinePicBean extends BeanBase {

	@Expose
	@SerializedName("user_id")
	private String user_id;

	@Expose
	@SerializedName("pic")
	private String pic;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

}
