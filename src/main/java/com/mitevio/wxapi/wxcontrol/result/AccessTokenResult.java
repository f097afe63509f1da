/*
 * Parses the JSON body of an OAuth token reply into public fields. A body with access_token fills
 * them; any other body goes to erroDo for errcode and errmsg, and a JSON failure goes to
 * exceptionDo.
 */
package com.mitevio.wxapi.wxcontrol.result;

import com.mitevio.wxapi.wxcontrol.listener.BaseInterface;

import org.json.JSONObject;

public class AccessTokenResult extends ResultBase {
	public AccessTokenResult(BaseInterface listner) {
		super(listner);
	}

	public String access_token;// 可用的 access_token

	public int expires_in;// access_token接口调用凭证超时时间

	public String refresh_token;// 可用的 refresh_token

	public String openid;// 用户唯一标识

	public String scope;// 用户授权的作用域,使用逗号（,）分隔

	@Override
	public void parseFrom(String result) {
		// An empty body is marked as an error here and then also makes the JSONObject constructor
		// throw, so exceptionDo records it as well.
		super.parseFrom(result);
		try {
			JSONObject obj = new JSONObject(result);
			if (obj.has("access_token")) {
				access_token = obj.getString("access_token");
				// If access_token is present but any later key is missing, the getter throws and
				// the whole result becomes an exception error.
				expires_in = obj.getInt("expires_in");
				refresh_token = obj.getString("refresh_token");
				openid = obj.getString("openid");
				scope = obj.getString("scope");
				listner.duringBackgroundScuess();
			} else {
				erroDo(obj);
			}
		} catch (Exception e) {
			exceptionDo(e);
		}
	}

}
