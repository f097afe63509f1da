/*
 * Stores and reads back the three WeChat login strings in one SharedPreferences file. token2Local
 * writes all three together, and each getter opens the file again and reads one key. A getter
 * returns null if its key was never written, or if clear ran after the last write.
 */
package com.mitevio.wxapi.wxcontrol.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitevio.wxapi.wxcontrol.SaverConfig;

/**
 * Keeps the WeChat login values in the private SaverConfig.SP_NAME preferences file, under the
 * SaverConfig key names.
 */
public class TokenSaver {

	public static void token2Local(Context mContext, String token, String refreshToken,
			String openid) {
		SharedPreferences sp = mContext.getSharedPreferences(SaverConfig.SP_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SaverConfig.TOKEN, token);
		// The refresh token is stored under L_TOKEN, which is the key getLToken reads back.
		editor.putString(SaverConfig.L_TOKEN, refreshToken);
		editor.putString(SaverConfig.OPEN_ID, openid);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a getter called right after this sees the new values.
		editor.apply();
	}

	public static String getToken(Context mContext) {
		SharedPreferences sp = mContext.getSharedPreferences(SaverConfig.SP_NAME,
				Context.MODE_PRIVATE);
		return sp.getString(SaverConfig.TOKEN, null);
	}

	public static String getLToken(Context mContext) {
		SharedPreferences sp = mContext.getSharedPreferences(SaverConfig.SP_NAME,
				Context.MODE_PRIVATE);
		return sp.getString(SaverConfig.L_TOKEN, null);
	}

	public static String getOpenId(Context mContext) {
		SharedPreferences sp = mContext.getSharedPreferences(SaverConfig.SP_NAME,
				Context.MODE_PRIVATE);
		return sp.getString(SaverConfig.OPEN_ID, null);
	}

	public static void clear(Context mContext) {
		SharedPreferences sp = mContext.getSharedPreferences(SaverConfig.SP_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// This removes every key in the SP_NAME file, not just the three written above.
		editor.clear();
		editor.apply();
	}

}
