/*
 * Persists login state in the private preferences file infoConfig, and the guide flag and index
 * link and image in a separate guideConfig file. Instance methods use the token file opened in the
 * constructor; static methods open the guide file from the given Context on each call. Every write
 * goes through commit(), which writes synchronously before returning. The stored user round-trips
 * as JSON through a Gson that skips fields lacking @Expose, so only annotated UserInfoBean fields
 * survive.
 */
package com.mitevio.helper.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mitevio.bean.UserInfoBean;

public class TokenHelper {
    private static final String TOKEN_FILE_NAME = "infoConfig";
    private static final String GUIDE_FILE_NAME = "guideConfig";
    private static final String SIGN = "sign";
    private static final String UID = "uid";
    private static final String USER_INFO = "user";
    private static final String NAME = "name";
    private static final String PWD = "pwd";
    private static final String NEED_AUTO = "auto";
    private static final String SHOW = "show";
    private static final String INDEX_URL = "url";
    private static final String INDEX_LINK = "link";

    private SharedPreferences mSharedPreferences;

    public TokenHelper(Context context) {
        mSharedPreferences = context.getSharedPreferences(TOKEN_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True once any uid has been stored; nothing in this class removes it.
     */
    public boolean hasLogined() {
        return getUid() != null;
    }

    public void setAuto() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NEED_AUTO, true);
        editor.commit();
    }
    public void closeAuto(){
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NEED_AUTO, false);
        editor.commit();
    }

    /**
     * Defaults to false, so auto login stays off until setAuto runs.
     */
    public boolean isAuto() {
        return mSharedPreferences.getBoolean(NEED_AUTO, false);
    }

    /**
     * All four values go through one editor, so they are committed together.
     */
    public void setTokenIn(String uid, String sign, String userName, String pwd) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(UID, uid);
        editor.putString(SIGN, sign);
        editor.putString(NAME, userName);
        editor.putString(PWD, pwd);
        editor.commit();
    }

    public void setUserIn(UserInfoBean userInfoBean) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String info = gson.toJson(userInfoBean);
        editor.putString(USER_INFO, info);
        editor.commit();
    }

    public UserInfoBean getUser() {
        // Null when no user was stored; malformed JSON would make fromJson throw
        // JsonSyntaxException.
        String strInfo = mSharedPreferences.getString(USER_INFO, null);
        if (strInfo == null) {
            return null;
        }
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(strInfo, UserInfoBean.class);
    }

    /**
     * Writes false under the show key; isShowGuide defaults to true, so the guide shows until this
     * runs.
     */
    public static void setGoneGuide(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GUIDE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHOW, false);
        editor.commit();
    }

    /**
     * The index link and image live in the guide file, not the token file.
     */
    public static void setIndexLink(Context context, String link) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GUIDE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(INDEX_LINK, link);
        editor.commit();
    }

    /**
     * Stored under the url key, which getIndexImg reads back.
     */
    public static void setIndexImgeFile(Context context, String img) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GUIDE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(INDEX_URL, img);
        editor.commit();
    }

    public static String getIndexImg(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GUIDE_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(INDEX_URL, null);
    }

    public static String getIndexLink(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GUIDE_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(INDEX_LINK, null);
    }


    public static boolean isShowGuide(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(GUIDE_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SHOW, true);
    }


    /**
     * Each of these getters returns null when its key was never written.
     */
    public String getSign() {
        return mSharedPreferences.getString(SIGN, null);
    }

    public String getUid() {
        return mSharedPreferences.getString(UID, null);
    }

    public String getName() {
        return mSharedPreferences.getString(NAME, null);
    }

    public String getPwd() {
        return mSharedPreferences.getString(PWD, null);
    }

}
