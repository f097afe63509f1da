/*
 * Registers a new account from mobile number, password, SMS code and name. The code button starts
 * a countdown on itself and requests a code for the entered number. The submit button trims all
 * four fields, validates them in editCheck and sends them through doRegist; on success it opens
 * the returned jump URL or closes the screen. Cancelling the shared loading dialog cancels the
 * request stored in request, which the code request does not set. onDestroy releases the dialog,
 * the city dialog if one was made, and the countdown.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.mitevio.R;
import com.mitevio.base.BaseActivity;
import com.mitevio.bean.LoginResult;
import com.mitevio.bean.RegistTagResult;
import com.mitevio.bean.ResultBaseBean;
import com.mitevio.bean.TagBean;
import com.mitevio.bean.UserInfoBean;
import com.mitevio.dialog.CitySelectDialog;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.TitleHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.EditCheckUtil;
import com.mitevio.util.SoftInputMethodUtil;
import com.mitevio.util.StringCheck;
import com.mitevio.util.TimeCountdownHelper;
import com.mitevio.util.ToastUtils;

import java.util.List;

public class RegistActivity extends BaseActivity {

    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, RegistActivity.class);
        mActivity.startActivity(intent);
    }

    @BindView(R.id.regist_mobile)
    RelativeLayout regist_mobile;
    @BindView(R.id.regist_mobile_edit)
    EditText regist_mobile_edit;
    @BindView(R.id.regist_pwd)
    RelativeLayout regist_pwd;
    @BindView(R.id.regist_pwd_edit)
    EditText regist_pwd_edit;
    @BindView(R.id.regist_mcode)
    RelativeLayout regist_mcode;
    @BindView(R.id.regist_mcode_edit)
    EditText regist_mcode_edit;
    @BindView(R.id.regist_name)
    RelativeLayout regist_name;
    @BindView(R.id.regist_name_edit)
    EditText regist_name_edit;
    @BindView(R.id.regist_comit)
    TextView regist_comit;

    /**
     * Also driven by countdownHelper, which takes this view in onCreate.
     */
    @BindView(R.id.get_mcode)
    TextView get_mcode;

    private Request request;
    private LoadingDialog loading;
    List<TextView> tagList;
    /**
     * Exists only after selectCity runs, which is why onDestroy checks it for null.
     */
    CitySelectDialog citySelectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        TitleHelper titleHelper = new TitleHelper(this);
        titleHelper.setTitleContent(getString(R.string.regist));
        titleHelper.showLeft(null);
        // The right-hand close icon finishes the screen.
        titleHelper.setOnRightImgOnClick(R.mipmap.close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The countdown works on get_mcode and switches between the two background drawables.
        countdownHelper = new TimeCountdownHelper(get_mcode, R.drawable.shape_gary_bg2, R.drawable.shape_green_bg);
        loading = new LoadingDialog(this);
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (request != null) {
                    request.cancel();
                }
            }
        });
        initView();
    }

    private void initView() {
        get_mcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMoblieCode();
            }
        });
        regist_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regist2Info();
            }
        });
    }

    private TimeCountdownHelper countdownHelper;

    /**
     * The number is neither trimmed nor format-checked here, only tested for emptiness. The
     * countdown starts before the request, so it runs even if the request fails. The request is
     * not stored in request, so cancelling the dialog leaves it untouched. A success is ignored
     * and an error shows a toast.
     */
    private void getMoblieCode() {
        String mobile = regist_mobile_edit.getText().toString();
        if (StringCheck.isEmptyString(mobile)) {
            ToastUtils.showToast(getString(R.string.toast4));
            return;
        }
        countdownHelper.start();
        NetDataHelper.getMcode(mobile, new BackerHandler<ResultBaseBean>() {
            @Override
            public void nomalBack(ResultBaseBean resultBaseBean) {
            }

            @Override
            public void errorBack(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    private void selectCity() {
        citySelectDialog = new CitySelectDialog(this, new CitySelectDialog.OnSelectListener() {
            @Override
            public void select(String city_id, String city_name, String city_type) {
            }
        });
        citySelectDialog.show();
    }

    /**
     * Loads the tag list behind the loading dialog and passes it to setTag once resultCheck
     * accepts it.
     */
    private void getTag() {
        loading.show();
        request = NetDataHelper.getRegistTag(new BackerHandler<RegistTagResult>() {
            @Override
            public void nomalBack(RegistTagResult registTagResult) {
                loading.dismiss();
                if (!resultCheck(registTagResult)) {
                    return;
                }
                setTag(registTagResult.getData());
            }

            @Override
            public void errorBack(String message) {
                loading.dismiss();
                ToastUtils.showToast(message);
            }
        });
    }

    private void setTag(List<TagBean> data) {

    }


    private void regist2Info() {
        String mobile = regist_mobile_edit.getText().toString().trim();
        String pwd = regist_pwd_edit.getText().toString().trim();
        String m_code = regist_mcode_edit.getText().toString().trim();
        // Every field is trimmed before validation, so input made only of spaces fails the empty
        // checks.
        String name = regist_name_edit.getText().toString().trim();

        if (editCheck(mobile, m_code, pwd, name)) {
            send2NetRegist(mobile, m_code, pwd, name);
        }
    }

    private void send2NetRegist(String mobile, String m_code, String pwd, String name) {
        loading.show();
        // doRegist takes its arguments in the order name, password, mobile, code, which differs
        // from the order in this method's parameters.
        request = NetDataHelper.doRegist(name, pwd, mobile, m_code, new BackerHandler<LoginResult>() {
            @Override
            public void nomalBack(LoginResult loginResult) {
                loading.dismiss();
                if (!resultCheck(loginResult)) {
                    return;
                }
                ToastUtils.showToast("注册成功");
                UserInfoBean data = loginResult.getData();
                // With null data the success toast still shows but the screen stays open. An empty
                // jump URL closes the screen, and a non-empty one opens WebActivity.
                if (data != null) {
                    if (!StringCheck.isEmptyString(data.getJump_url())) {
                        WebActivity.start2Url(RegistActivity.this, "", data.getJump_url());
                    } else {
                        finish();
                    }
                }

            }

            @Override
            public void errorBack(String message) {
                loading.dismiss();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Checks run in order: empty mobile, mobile format by EditCheckUtil.isMobileNO, empty
     * password, empty code, empty name. The first failure shows a toast and returns false, and
     * only the mobile and password failures move focus.
     */
    private boolean editCheck(String mobile, String m_code, String pwd, String name) {
        if (StringCheck.isEmptyString(mobile)) {
            ToastUtils.showToast(getString(R.string.toast4));
            regist_mobile_edit.requestFocus();
            return false;
        }
        if (!EditCheckUtil.isMobileNO(mobile)) {
            ToastUtils.showToast(getString(R.string.toast5));
            return false;
        }
        if (StringCheck.isEmptyString(pwd)) {
            ToastUtils.showToast(getString(R.string.toast7));
            regist_pwd_edit.requestFocus();
            return false;
        }
        if (StringCheck.isEmptyString(m_code)) {
            ToastUtils.showToast(getString(R.string.toast11));
            return false;
        }
        if (StringCheck.isEmptyString(name)) {
            ToastUtils.showToast(getString(R.string.toast1));
            return false;
        }
        return true;
    }

    /**
     * Same keyboard handling as in LoginActivity: on ACTION_DOWN the keyboard may be hidden, and
     * the event is always passed on.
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

    /**
     * Each helper is checked for null before release; the city dialog exists only after
     * selectCity, and stopping the countdown ends it with the screen.
     */
    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.onDestory();
        }
        if (citySelectDialog != null) {
            citySelectDialog.onDestory();
        }
        if (countdownHelper != null) {
            countdownHelper.stop();
        }
        super.onDestroy();
    }

}
