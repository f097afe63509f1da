/*
 * Names of the token store and of the keys it uses for the access token, refresh token and openid.
 */
package com.mitevio.wxapi.wxcontrol;

/**
 * token 存储 key
 */
public class SaverConfig {
    public static final String SP_NAME = "wxTokenConfig";

    /**
     * access_token
     */
    public static final String TOKEN = "tk";

    /**
     * refresh_token
     */
    public static final String L_TOKEN = "ltk";


    /***
     * openid
     */
    public static final String OPEN_ID = "oid";

}
