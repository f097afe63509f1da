package com.mitevio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status part of every answer: success is code "100" (some screens also accept result "0"), and
 * msg or message says why a call failed. Subclasses declare their own data.
 */
public class ResultBaseBean extends BeanBase {

	@Expose
	@SerializedName("code")
	private String code;

	@Expose
	@SerializedName("result")
	private String result;

	@Expose
	@SerializedName("msg")
	private String msg;

	@Expose
	@SerializedName("message")
	private String message;

	@Expose
	@SerializedName("pagecount")
	private int pagecount;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getPagecount() {
		return pagecount;
	}

	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}

}
