/*
 * Parses a JSON reply holding access_token and expires_in, and notifies duringBackgroundScuess on
 * the parsing thread.
 */
package com.mitevio.wxapi.wxcontrol.result;

import com.mitevio.wxapi.wxcontrol.listener.BaseInterface;

import org.json.JSONObject;

public class PayAccessTokenResult extends ResultBase {

	public PayAccessTokenResult(BaseInterface listner) {
		super(listner);
	}

	public String access_token;// 可用的 access_token

	public int expires_in;// access_token接口调用凭证超时时间

	@Override
	public void parseFrom(String result) {
		super.parseFrom(result);
		try {
			JSONObject obj = new JSONObject(result);
			// A reply without access_token is taken as a server error, so erroDo reads errcode and
			// errmsg.
			if (obj.has("access_token")) {
				access_token = obj.getString("access_token");
				// A reply with access_token but no expires_in makes getInt throw, so it is routed
				// to exceptionDo.
				expires_in = obj.getInt("expires_in");
				listner.duringBackgroundScuess();
			} else {
				erroDo(obj);
			}
		} catch (Exception e) {
			exceptionDo(e);
		}
	}

}
