/*
 * Signs a user in with mobile number and password, and links to registration, password recovery
 * and two third-party sign-in paths through ShareSDK. The submit button reads both fields,
 * validates them in check, and hands them to LoginHelper in login2Net. Its listener closes the
 * loading dialog and routes to MainActivity or to a web page. The WeChat and QQ paths authorize
 * with ShareSDK, read the platform user on the UI thread, and pass it to re3login, which stores
 * the returned user through TokenHelper. Cancelling the shared loading dialog first cancels
 * request, but login2Net replaces that listener with one that calls LoginHelper.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.Request;
import com.mitevio.MainActivity;
import com.mitevio.R;
import com.mitevio.base.BaseActivity;
import com.mitevio.bean.LoginResult;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.TitleHelper;
import com.mitevio.helper.login.LoginHelper;
import com.mitevio.helper.login.LoginListener;
import com.mitevio.helper.login.TokenHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.SoftInputMethodUtil;
import com.mitevio.util.StringCheck;
import com.mitevio.util.ToastUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    /**
     * Compared with the trimmed password length in check; at 0 that test passes for any password
     * that is not empty.
     */
    public static final int PWD_MIN_LENGTH = 0;

    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Extra key that start2Top sets to true.
     */
    private static final String EXTRA_NEW = "new";

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task has the activities
     * above it removed and receives this intent instead of a new instance being created.
     */
    public static void start2Top(Activity mActivity) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_NEW, true);
        mActivity.startActivity(intent);
    }

    @BindView(R.id.login_mobile_edit)
    EditText login_mobile_edit;
    @BindView(R.id.login_pwd_edit)
    EditText login_pwd_edit;
    @BindView(R.id.login_comit)
    TextView login_comit;
    @BindView(R.id.login_2forget)
    LinearLayout login_2forget;

    private Request request;
    private LoadingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loading = new LoadingDialog(this);
        // Cancel listener from the start; login2Net later replaces it.
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (request != null) {
                    request.cancel();
                }
            }
        });
        ButterKnife.bind(this);
        TitleHelper titleHelper = new TitleHelper(this);
        titleHelper.setTitleContent(getString(R.string.login));
        titleHelper.showLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title text opens RegistActivity; this screen stays underneath it.
        titleHelper.setRightText("注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegistActivity.start(LoginActivity.this);
            }
        });
        initView();
    }

    private void initView() {
        login_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        login_2forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recovery page in WebActivity with an empty title.
                WebActivity.start2Url(LoginActivity.this, "",
                        "http://www.shop.example/index.php?app=find_password&act=mobile");
            }
        });
    }

    private void login() {
        // Both values are trimmed, so input made only of spaces counts as empty in check.
        String name = login_mobile_edit.getText().toString().trim();
        String pwd = login_pwd_edit.getText().toString().trim();
        if (check(name, pwd)) {
            // The literal "pushId" is passed as the push id.
            login2Net(name, pwd, "pushId");
        }

    }

    /**
     * Checks run in order: empty name, empty password, then length. The first failure shows a
     * toast, focuses its field and returns false, so only one message appears per attempt.
     */
    private boolean check(String name, String pwd) {
        if (StringCheck.isEmptyString(name)) {
            ToastUtils.showToast(getString(R.string.login_hit1));
            login_mobile_edit.requestFocus();
            return false;
        }
        if (StringCheck.isEmptyString(pwd)) {
            ToastUtils.showToast(getString(R.string.toast2));
            login_pwd_edit.requestFocus();
            return false;
        }
        if (pwd.length() < PWD_MIN_LENGTH) {
            ToastUtils.showToast(getString(R.string.toast3));
            login_pwd_edit.requestFocus();
            return false;
        }
        return true;
    }

    private void login2Net(String name, String pwd, String pushId) {
        loading.show();
        final LoginHelper loginHelper = new LoginHelper(this);
        // Replaces the listener set in onCreate. From now on, cancelling the dialog calls
        // loginHelper.callCancel instead of request.cancel, and this also holds for later re3login
        // calls.
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loginHelper.callCancel();
            }
        });
        request = loginHelper.login2Net(this, name, pwd, pushId, new LoginListener() {
            @Override
            public void autoLoginError() {
                loading.dismiss();
            }

            @Override
            public void loginError() {
                loading.dismiss();
            }

            @Override
            public void loginSuccess(String after_jump) {
                loading.dismiss();
                // A null after_jump goes to MainActivity and closes this screen. Otherwise the
                // page opens in WebActivity and LoginActivity stays in the back stack.
                if (after_jump == null) {
                    MainActivity.start(LoginActivity.this);
                    finish();
                } else {
                    WebActivity.start2Url(LoginActivity.this, "", after_jump);
                }
            }

            @Override
            public void login2Net() {

            }
        });
    }

    private void wxLogin() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                // Moves to the UI thread, because re3login shows the dialog and may start
                // activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String openid = platform.getDb().getUserId();
                        String icon = platform.getDb().getUserIcon();
                        String nickname = platform.getDb().getUserName();
                        String sex = platform.getDb().getUserGender();
                        // Type "1" marks WeChat here and "2" marks QQ in qqLogin; only type,
                        // openid and nickname reach doLogin3.
                        re3login(openid, "1", icon, nickname, sex);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //取消
            }
        });
        wechat.authorize();
    }

    private void qqLogin() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String openid = platform.getDb().getUserId();
                        String icon = platform.getDb().getUserIcon();
                        String nickname = platform.getDb().getUserName();
                        String sex = platform.getDb().getUserGender();
                        re3login(openid, "2", icon, nickname, sex);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //取消
            }
        });
        qq.authorize();
    }

    /**
     * Sends the third-party identity to doLogin3. A result that passes resultCheck and has data is
     * stored as the current login, then routes to MainActivity or to the returned jump URL.
     */
    private void re3login(String openid, String type, String head_pic, String nick_name, String sex) {
        loading.show();
        request = NetDataHelper.doLogin3(type, openid, nick_name, new BackerHandler<LoginResult>() {
            @Override
            public void nomalBack(LoginResult loginResult) {
                loading.dismiss();
                if (!resultCheck(loginResult)) {
                    return;
                }
                if (loginResult.getData() == null) {
                    ToastUtils.showToast("数据异常!");
                    return;
                }
                String uid = loginResult.getData().getUid();
                TokenHelper tokenHelper = new TokenHelper(LoginActivity.this);
                // Writes the uid through TokenHelper first, then the full user data, so later
                // screens see a logged-in user.
                tokenHelper.setTokenIn(uid, uid, "", "");
                tokenHelper.setUserIn(loginResult.getData());
                String jump_url = loginResult.getData().getJump_url();
                // Only null counts as no jump; any other value, including an empty string, opens
                // in WebActivity and this screen stays open.
                if (jump_url == null) {//不跳转
                    MainActivity.start(LoginActivity.this);
                    finish();
                    return;
                }
                WebActivity.start2Url(LoginActivity.this, "", jump_url);
            }

            @Override
            public void errorBack(String message) {
                loading.dismiss();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * On each ACTION_DOWN, SoftInputMethodUtil decides from the focused view and the touch point
     * whether to hide the keyboard. The event is then always passed to super, so views still
     * receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftInputMethodUtil.isHideInput(v, ev)) {
                SoftInputMethodUtil.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Releases the loading dialog before the base class finishes destruction.
        if (loading != null) {
            loading.onDestory();
        }
        super.onDestroy();
    }
}
