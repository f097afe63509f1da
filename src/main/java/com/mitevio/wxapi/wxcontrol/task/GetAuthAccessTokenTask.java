package com.mitevio.wxapi.wxcontrol.task;

import android.os.AsyncTask;

import com.mitevio.wxapi.wxcontrol.listener.AuthAccessTokenListener;
import com.mitevio.wxapi.wxcontrol.result.AccessTokenResult;
import com.mitevio.wxapi.wxcontrol.url.HttpDo;

/**
 * Trades an authorization code for an access token, refresh token and openid. The network call
 * runs in doInBackground, and the outcome reaches the listener on the UI thread.
 */
public class GetAuthAccessTokenTask extends
		AsyncTask<Void, Void, AccessTokenResult> {
	private AuthAccessTokenListener listner;
	private String appsecret;
	private String code;

	public GetAuthAccessTokenTask(String code, String appsecret,
			AuthAccessTokenListener listener) {
		this.code = code;
		this.appsecret = appsecret;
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
			listner.scuess(result.access_token, result.refresh_token,
					result.openid);
		}
	}

	@Override
	protected AccessTokenResult doInBackground(Void... params) {
		AccessTokenResult rs = new AccessTokenResult(listner);
		// The three %s slots are filled in order: app id, secret, code.
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
		byte[] data = HttpDo.doHttpGet(String.format(url, "YOUR_WX_APP_ID",
				appsecret, code));
		// The body is parsed only when HttpDo.check returns false; otherwise the result is an error.
		// new String(data) decodes with the platform default charset, which is UTF-8 on Android.
		if (!HttpDo.check(data, listner))
			rs.parseFrom(new String(data));
		else
			rs.statError();
		return rs;
	}

}
