/*
 * Gson model holding three Strings read from the "judgebm_url", "judgebm_a" and "judgebm_b" keys.
 * Each stays null when its key is absent, and the setters store values without checks.
 */
package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveCheckBean extends BeanBase {

	@SerializedName("judgebm_url")
	@Expose
	private String judgebm_url;
	@SerializedName("judgebm_a")
	@Expose
	private String judgebm_a;
	@SerializedName("judgebm_b")
	@Expose
	private String judgebm_b;

	public String getJudgebm_url() {
		return judgebm_url;
	}

	public void setJudgebm_url(String judgebm_url) {
		this.judgebm_url = judgebm_url;
	}

	public String getJudgebm_a() {
		return judgebm_a;
	}

	public void setJudgebm_a(String judgebm_a) {
		this.judgebm_a = judgebm_a;
	}

	public String getJudgebm_b() {
		return judgebm_b;
	}

	public void setJudgebm_b(String judgebm_b) {
		this.judgebm_b = judgebm_b;
	}
}
