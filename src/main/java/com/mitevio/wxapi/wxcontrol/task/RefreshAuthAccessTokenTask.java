/*
 * Renews an OAuth token as an AsyncTask. startGet runs on the UI thread, then doInBackground sends
 * a GET to the refresh endpoint with the stored refresh token. It parses the body only if
 * HttpDo.check passes it. onPostExecute then gives the listener either scuess or the result's
 * backError.
 */
package com.mitevio.wxapi.wxcontrol.task;

import android.os.AsyncTask;

import com.mitevio.wxapi.wxcontrol.listener.AuthAccessTokenListener;
import com.mitevio.wxapi.wxcontrol.result.AccessTokenResult;
import com.mitevio.wxapi.wxcontrol.url.HttpDo;

public class RefreshAuthAccessTokenTask extends
		AsyncTask<Void, Void, AccessTokenResult> {
	private String refresh_token;
	private AuthAccessTokenListener listner;

	public RefreshAuthAccessTokenTask(String refresh_token,
			AuthAccessTokenListener listener) {
		this.refresh_token = refresh_token;
		this.listner = listener;
	}

	@Override
	protected void onPreExecute() {
		listner.startGet();
	}

	@Override
	protected void onPostExecute(AccessTokenResult result) {
		if (result.isError()) {
			result.backError();
		} else {
			// The renewed reply supplies a fresh access token and refresh token along with the
			// openid, and the caller should store all three.
			listner.scuess(result.access_token, result.refresh_token,
					result.openid);
		}
	}

	@Override
	protected AccessTokenResult doInBackground(Void... params) {
		AccessTokenResult rs = new AccessTokenResult(listner);
		String url = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s";
		byte[] data = HttpDo.doHttpGet(String.format(url, "YOUR_WX_APP_ID",
				refresh_token));
		// When check returns true the body is not parsed. With neither errMsg nor exception set,
		// backError falls through to the listener's no-argument backError().
		if (!HttpDo.check(data, listner))
			rs.parseFrom(new String(data));
		else
			rs.statError();
		return rs;
	}

}
