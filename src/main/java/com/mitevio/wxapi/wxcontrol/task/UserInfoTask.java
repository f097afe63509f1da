/*
 * Fetches a user profile for an access token and openid as an AsyncTask. startGet runs on the UI
 * thread, the GET and JSON parsing run in the background, and onPostExecute reports either scuess
 * or the result's backError.
 */
package com.mitevio.wxapi.wxcontrol.task;

import android.os.AsyncTask;

import com.mitevio.wxapi.wxcontrol.listener.UserInfoListener;
import com.mitevio.wxapi.wxcontrol.result.UserinfoResult;
import com.mitevio.wxapi.wxcontrol.url.HttpDo;

public class UserInfoTask extends AsyncTask<Void, Void, UserinfoResult> {
	private String openid;
	private String access_token;
	private UserInfoListener listner;

	public UserInfoTask(String access_token, String openid,
			UserInfoListener listener) {
		this.openid = openid;
		this.access_token = access_token;
		this.listner = listener;
	}

	@Override
	protected void onPreExecute() {
		listner.startGet();
	}

	@Override
	protected void onPostExecute(UserinfoResult result) {
		if (result.isError()) {
			result.backError();
		} else {
			// sex reaches the listener as text through String.valueOf, for example 2 becomes "2".
			listner.scuess(result.openid, result.nickname, result.headimgurl,
					result.unionid, String.valueOf(result.sex));
		}
	}

	@Override
	protected UserinfoResult doInBackground(Void... params) {
		UserinfoResult rs = new UserinfoResult(listner);
		String url = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";
		byte[] data = HttpDo.doHttpGet(String.format(url, access_token, openid));
		// A failed check skips parsing, so the result carries only the error flag and backError
		// calls the listener's no-argument backError().
		if (!HttpDo.check(data, listner))
			rs.parseFrom(new String(data));
		else
			rs.statError();
		return rs;
	}

}
