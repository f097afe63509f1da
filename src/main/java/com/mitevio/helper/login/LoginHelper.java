/*
 * Signs a user in from credentials that TokenHelper keeps in preferences and reports progress
 * through a LoginListener. autoLogin restores a saved user without the network when uid, sign, the
 * auto flag and the stored user all exist. Failing that, it resubmits the stored name and password
 * through login2Net; failing both, it reports autoLoginError. login2Net signals the listener,
 * sends the request and keeps it so that callCancel can abort it.
 */
package com.mitevio.helper.login;

import android.content.Context;

import com.android.volley.Request;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.bean.LoginResult;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.StringCheck;

public class LoginHelper {
    private TokenHelper tokenHelper;
    private Request loginRequest;

    public LoginHelper(Context mContext) {
        tokenHelper = new TokenHelper(mContext);
    }


    public boolean isAutoLogin() {
        return tokenHelper.isAuto() && tokenHelper.hasLogined();
    }

    public void autoLogin(final BaseActivity mActivity, final LoginListener listener) {
        final String userName = tokenHelper.getName();
        final String pwd = tokenHelper.getPwd();
        if (!StringCheck.isEmptyString(tokenHelper.getUid()) && !StringCheck.isEmptyString(tokenHelper.getSign())
                && tokenHelper.isAuto() && tokenHelper.getUser() != null) {
            BaseApplication.getApp().setUser(tokenHelper.getUser());
            listener.loginSuccess(null);
        } else if (!StringCheck.isEmptyString(userName) && !StringCheck.isEmptyString(pwd)) {
            login2Net(mActivity, userName, pwd, userName, listener);
        } else {
            listener.autoLoginError();
        }
    }

    /**
     * On a result that passes the activity's resultCheck, credentials and user data are saved
     * before loginSuccess is reported with the jump URL. A failed check and a transport error both
     * map to loginError.
     */
    public Request login2Net(final BaseActivity mActivity, final String userName, final String pwd, final String clientId, final LoginListener listener) {
        listener.login2Net();
        return loginRequest = NetDataHelper.doLogin(userName, pwd, new BackerHandler<LoginResult>() {
            @Override
            public void nomalBack(LoginResult loginResult) {
                if (mActivity.resultCheck(loginResult)) {
                    String uid = loginResult.getData().getUid();
                    // The uid is stored as the sign too, so autoLogin's sign check passes on later
                    // launches once auto login is enabled.
                    tokenHelper.setTokenIn(uid,uid, userName, pwd);
                    tokenHelper.setUserIn(loginResult.getData());
                    if (loginResult.getData() != null) {
                        listener.loginSuccess(loginResult.getData().getJump_url());
                    }
                } else {
                    listener.loginError();
                }
            }

            @Override
            public void errorBack(String message) {
                listener.loginError();
            }
        });
    }

    public void callCancel() {
        if (loginRequest != null) {
            loginRequest.cancel();
        }
    }

    public void logOut() {
        // Clears only the in-memory user; the stored credentials remain, so autoLogin can still
        // sign the user back in.
        BaseApplication.getApp().setUser(null);
    }


    /**
     * After this, any method that touches tokenHelper throws NullPointerException.
     */
    public void onDestory(){
        tokenHelper = null;
    }

}
