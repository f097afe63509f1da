/*
 * Runs one WeChat authorization login. doWxLogin sends a SendAuth request carrying a fresh random
 * state, and WXEntryActivity passes the reply to authRessponCheck. If the state matches,
 * GetAuthAccessTokenTask exchanges the returned code for tokens, and its success starts
 * UserInfoTask, whose success reports the tokens and profile fields to the LoginListener. Each
 * failure from the token task calls TokenSaver.clear before the listener is told. loginListener
 * and authState are per instance, so a response must reach the same WxLogin that sent the request.
 */
package com.mitevio.wxapi.wxcontrol;

import android.content.Context;

import java.security.SecureRandom;

import com.mitevio.wxapi.wxcontrol.helper.TokenSaver;
import com.mitevio.wxapi.wxcontrol.listener.AuthAccessTokenListener;
import com.mitevio.wxapi.wxcontrol.listener.LoginListener;
import com.mitevio.wxapi.wxcontrol.listener.UserInfoListener;
import com.mitevio.wxapi.wxcontrol.task.GetAuthAccessTokenTask;
import com.mitevio.wxapi.wxcontrol.task.RefreshAuthAccessTokenTask;
import com.mitevio.wxapi.wxcontrol.task.UserInfoTask;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信登陆API
 */
public class WxLogin {
    private IWXAPI api;
    private String appSecret;
    /**
     * authRessponCheck compares errCode only with ERR_OK; any other value, including -2 and -4, is
     * reported as userCancel.
     */
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;
    private static final int ERR_AUTH_DENIED = -4;
    private LoginListener loginListener;
    private GetAuthAccessTokenTask authAccessTokenTask;
    private RefreshAuthAccessTokenTask refreshAuthAccessTokenTask;
    private UserInfoTask userInfoTask;
    /**
     * One SecureRandom shared by every instance for state generation.
     */
    private static final SecureRandom STATE_RANDOM = new SecureRandom();
    /**
     * State of the outstanding request; it is null when no request is pending or once a response
     * has used it.
     */
    private String authState;

    public WxLogin(IWXAPI api) {
        this.api = api;
    }

    /**
     * 微信登录
     * @param mContext 上下文
     * @param appSecret 秘钥（未使用，固定使用WxConfig.APP_SECRET）
     * @param loginListener 登陆状态回传
     */
    public void doWxLogin(final Context mContext, String appSecret, LoginListener loginListener) {
        this.appSecret = WxConfig.APP_SECRET;
        // The listener is set before the request goes out, because every later step reports
        // through it.
        this.setLoginListener(loginListener);
        sendAuthRequest();
    }

    /**
     * 发送验证信息给微信
     */
    private void sendAuthRequest() {
         api.registerApp(WxConfig.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WxConfig.AUTH_SCOPE;
        authState = newAuthState();
        req.state = authState;
        api.sendReq(req);
    }

    private static String newAuthState() {
        // 16 random bytes become 32 lowercase hex characters. Masking with 0xff turns a byte of -1
        // into 255, printed as ff, and %02x pads 10 to 0a.
        byte[] bytes = new byte[16];
        STATE_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 校验返回值
     */
    public void authRessponCheck(SendAuth.Resp resp, Context mContext) {
        if (resp.errCode == ERR_OK) {
            // The state is read and cleared before the comparison, so each state is accepted once.
            // A repeated response, or one with no request pending, fails with error(0, "").
            String expectedState = authState;
            authState = null;
            if (expectedState == null || !expectedState.equals(resp.state)) {
                loginListener.error(0, "");
                return;
            }
            // The code goes to the token task with the secret taken from WxConfig in doWxLogin,
            // not the doWxLogin argument.
            String code = resp.code;
            getAuthToken(mContext, appSecret, code);
        } else {
            loginListener.userCancel();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(final String access_token, final String refresh_token, String openid) {
        // access_token and refresh_token are captured here and passed unchanged to the final
        // success callback, because the user info task reports only openid and profile fields.
        userInfoTask = new UserInfoTask(access_token, openid, new UserInfoListener() {
            @Override
            public void startGet() {
                loginListener.startUserInfo();
            }

            @Override
            public void exceptionError(String msg) {
                loginListener.exceptionError(msg);
            }

            @Override
            public void backError() {
                loginListener.error(0, "");
            }

            @Override
            public void backError(int code, String msg) {
                loginListener.error(code, msg);
            }

            @Override
            public void scuess(String openid, String nickname, String headimgurl, String unionid, String sex) {
                // In the order of LoginListener.scuess: tokens, openid, user name, unionid.
                loginListener.scuess(access_token, refresh_token, openid, nickname, unionid);
            }

            @Override
            public void duringBackgroundScuess() {

            }
        });
        // The task is kept in a field, replacing any earlier one.
        userInfoTask.execute();
    }

    /**
     * 重设 Token
     * @param mContext 上下文
     * @param refresh_token 令牌
     */
    private void reflushToken(final Context mContext, String refresh_token) {
        refreshAuthAccessTokenTask = new RefreshAuthAccessTokenTask(refresh_token, new AuthAccessTokenListener() {
            @Override
            public void startGet() {
                loginListener.startReToken();
            }

            @Override
            public void exceptionError(String msg) {
                TokenSaver.clear(mContext);
                loginListener.exceptionError(msg);

            }

            @Override
            public void backError() {
                TokenSaver.clear(mContext);
                loginListener.error(0, "");
            }

            @Override
            public void backError(int code, String msg) {
                TokenSaver.clear(mContext);
                loginListener.error(code, msg);
            }

            @Override
            public void scuess(String access_token, String refresh_token, String openId) {
                saveToken2Local(mContext, access_token, refresh_token, openId);
                getUserInfo(access_token, refresh_token, openId);
            }

            @Override
            public void duringBackgroundScuess() {

            }
        });
        refreshAuthAccessTokenTask.execute();
    }

    /**
     * 获取授权token
     *
     * @param mContext        上下文
     * @param appSecret       秘钥
     * @param authorizationid 授权id
     */
    private void getAuthToken(final Context mContext, String appSecret, String authorizationid) {
        // startGet maps to startGetToken, and success goes straight to getUserInfo with the three
        // returned values.
        authAccessTokenTask = new GetAuthAccessTokenTask(authorizationid, appSecret, new AuthAccessTokenListener() {
            @Override
            public void startGet() {
                loginListener.startGetToken();
            }

            @Override
            public void exceptionError(String msg) {
                TokenSaver.clear(mContext);
                loginListener.exceptionError(msg);
            }

            @Override
            public void backError() {
                TokenSaver.clear(mContext);
                loginListener.error(0, "");
            }

            @Override
            public void backError(int code, String msg) {
                TokenSaver.clear(mContext);
                loginListener.error(code, msg);
            }

            @Override
            public void scuess(String access_token, String refresh_token, String openId) {
                getUserInfo(access_token, refresh_token, openId);
            }

            @Override
            public void duringBackgroundScuess() {

            }
        });
        authAccessTokenTask.execute();
    }

    /**
     * Token保存（目前不做处理）
     */
    private void saveToken2Local(final Context mContext, String access_token, String refresh_token, String openId) {

    }

    /**
     * 获取RToken
     */
    private String getReflushToken(Context mContext) {

        return TokenSaver.getLToken(mContext);
    }

    /**
     * 判断是否有Token
     */
    private boolean hasToken(Context mContext) {
        return TokenSaver.getLToken(mContext) != null && TokenSaver.getLToken(mContext) != null;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

}
