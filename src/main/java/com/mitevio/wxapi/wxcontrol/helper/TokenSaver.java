package com.mitevio.wxapi.wxcontrol.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the WeChat login values in the private "wxTokenConfig" preferences file. Every method here
 * opens that same file, so the file name and the keys "tk", "ltk" and "oid" must stay in step.
 */
public class TokenSaver {

	public static void token2Local(Context mContext, String tk, String ltk,
			String openid) {
		SharedPreferences s = mContext.getSharedPreferences("wxTokenConfig",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = s.edit();
		ed.putString("tk", tk);
		ed.putString("ltk", ltk);
		ed.putString("oid", openid);
		// apply() writes to disk in the background, but a getter called right after still sees the
		// new values.
		ed.apply();
	}

	/**
	 * Each getter returns null when nothing has been saved yet or after clear().
	 */
	public static String getToken(Context mContext) {
		SharedPreferences s = mContext.getSharedPreferences("wxTokenConfig",
				Context.MODE_PRIVATE);
		return s.getString("tk", null);
	}

	public static String getLToken(Context mContext) {
		SharedPreferences s = mContext.getSharedPreferences("wxTokenConfig",
				Context.MODE_PRIVATE);
		return s.getString("ltk", null);
	}

	public static String getOpenId(Context mContext) {
		SharedPreferences s = mContext.getSharedPreferences("wxTokenConfig",
				Context.MODE_PRIVATE);
		return s.getString("oid", null);
	}

	public static void clear(Context mContext) {
		SharedPreferences s = mContext.getSharedPreferences("wxTokenConfig",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = s.edit();
		ed.clear();
		ed.apply();
	}

}
