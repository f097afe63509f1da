package com.mitevio.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide store for small settings. getInstance may be taken before init runs; reads and
 * writes need init to have been called.
 */
public class SharedPreferencesHelper {

	private static final String FILE_NAME = "share_data";
	private static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();
	private SharedPreferences preferences;

	public static void init(Context context) {
		INSTANCE.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static SharedPreferencesHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * Stores the value under its runtime type: String, Integer, Boolean, Float or Long; anything
	 * else as its toString().
	 */
	public void saveData(String key, Object data) {
		SharedPreferences.Editor editor = preferences.edit();
		if (data instanceof Integer) {
			editor.putInt(key, (Integer) data);
		} else if (data instanceof Boolean) {
			editor.putBoolean(key, (Boolean) data);
		} else if (data instanceof Float) {
			editor.putFloat(key, (Float) data);
		} else if (data instanceof Long) {
			editor.putLong(key, (Long) data);
		} else {
			editor.putString(key, String.valueOf(data));
		}
		editor.apply();
	}

	/**
	 * Reads the value as the type of defValue, which is returned when the key is missing.
	 */
	public Object getData(String key, Object defValue) {
		if (defValue instanceof Integer) {
			return preferences.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Boolean) {
			return preferences.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Float) {
			return preferences.getFloat(key, (Float) defValue);
		} else if (defValue instanceof Long) {
			return preferences.getLong(key, (Long) defValue);
		}
		return preferences.getString(key, defValue == null ? null : defValue.toString());
	}
}
