package com.mitevio.wxapi.wxcontrol;

public class WxConfig {
    /**
     * wx registe
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * wx auth require
     */
    public static final String AUTH_SCOPE = "snsapi_userinfo";
    /**
     * Fixed once when the class loads, so it stays the same for the whole process. WxLogin makes
     * its own state per request.
     */
    public static final String AUTH_STATE = String.valueOf(System.currentTimeMillis());

    /**
     * wx merchant id and app secret
     */
    public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
}
