/*
 * Parses a JSON profile reply into public fields. A reply holding openid counts as a success; any
 * other reply is read as errcode and errmsg.
 */
package com.mitevio.wxapi.wxcontrol.result;

import com.mitevio.wxapi.wxcontrol.listener.BaseInterface;

import org.json.JSONObject;

public class UserinfoResult extends ResultBase {
	public UserinfoResult(BaseInterface listner) {
		super(listner);
	}

	public String openid;// 用户的唯一标识

	public String nickname;// 用户昵称

	public int sex;// 用户的性别，值为1时是男性，值为2时是女性，值为0时是未知 JSON数字

	public String province;// 用户个人资料填写的省份

	public String city;// 普通用户个人资料填写的城市

	public String country;// 国家，如中国为CN

	public String headimgurl;// 用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空。若用户更换头像，原有头像URL将失效。

	public String unionid;// 用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的。

	@Override
	public void parseFrom(String result) {
		super.parseFrom(result);
		try {
			JSONObject obj = new JSONObject(result);
			// Only the presence of openid is checked, yet each key below is read with a throwing
			// getter.
			if (obj.has("openid")) {
				openid = obj.getString("openid");
				nickname = obj.getString("nickname");
				// getInt keeps sex numeric, for example 1 for male, and UserInfoTask later turns
				// it into text.
				sex = obj.getInt("sex");
				province = obj.getString("province");
				city = obj.getString("city");
				country = obj.getString("country");
				headimgurl = obj.getString("headimgurl");
				// A reply that has openid but no unionid throws here, so the listener gets
				// exceptionError instead of scuess.
				unionid = obj.getString("unionid");
				listner.duringBackgroundScuess();
			} else {
				erroDo(obj);
			}
		} catch (Exception e) {
			exceptionDo(e);
		}
	}

}
