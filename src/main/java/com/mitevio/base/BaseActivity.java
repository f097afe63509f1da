/*
 * Base activity for the app's screens. It tracks visibility in isShow, registers itself in
 * ActivityStack, and holds a page counter for paged requests. It also has text-formatting helpers
 * and a runtime-permission flow. applyPermisson records the permissions already granted, asks for
 * the rest and reports all results through one callback. rPermission runs the caller's action only
 * when every requested permission is granted.
 */
package com.mitevio.base;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.mitevio.bean.ResultBaseBean;
import com.mitevio.util.StringCheck;
import com.mitevio.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Parallel lists in which index i holds a permission name and whether it was granted.
     * applyPermisson resets them for each request.
     */
    List<String> permissionNames = new ArrayList<String>();
    List<Boolean> result = new ArrayList<Boolean>();
    public boolean isShow = false;
    public static final String P_CALL = Manifest.permission.CALL_PHONE;//电话权限
    public static final String P_CAMERA = Manifest.permission.CAMERA;//相机权限
    public static final String P_SD = Manifest.permission.WRITE_EXTERNAL_STORAGE;//读写外部存储权限
    public static final String P_GPS = Manifest.permission.ACCESS_FINE_LOCATION;//定位权限
    public static final String P_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;//电话状态权限
    PermissonsCallBack permissonsCallBack;//权限申请回调
    public static final int MAX_EDIT = 100;
    public static final int PAGE_SIZE = 10;
    /**
     * Starts at 1. setPageUp and toFirstPage change it, and hasNextPage compares it with the
     * server's page count.
     */
    public int pageNumber = 1;

    private AlertDialog dialog;

    /**
     * Set in onCreate and cleared in onDestroy. resultCheck uses it to skip toasts once the
     * activity is destroyed.
     */
    private AppCompatActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShow = true;
        instance = this;
        // Registers before super.onCreate, so ActivityStack already holds this activity while the
        // subclass sets up.
        ActivityStack.getInstance().addInStack(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        isShow = true;
        super.onResume();
    }

    @Override
    protected void onStop() {
        isShow = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        isShow = false;
        instance = null;
        ToastUtils.onBackPressed();
        // Also removes the activity here, for activities destroyed without finish, such as by the
        // system.
        ActivityStack.getInstance().removeInStack(this);
        super.onDestroy();

    }


    @Override
    public void finish() {
        isShow = false;
        // Removing the activity at finish keeps getStackTop from returning an activity that is
        // closing.
        ActivityStack.getInstance().removeInStack(this);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void setTextImgRight(TextView textView, int imId) {
        // The drawable gets bounds at its minimum size, because setCompoundDrawables draws nothing
        // for a drawable with empty bounds.
        Drawable img = getResources().getDrawable(imId);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        textView.setCompoundDrawables(null, null, img, null);
    }

    public void setTextImgLeft(TextView textView, int imId) {
        Drawable img = getResources().getDrawable(imId);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        textView.setCompoundDrawables(img, null, null, null);
    }

    public void setTextImgLeftNull(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * 保留两位小数
     */
    public String setFloatString(float number) {
        // Always gives two decimals, rounded half-even: 3.14159 gives "3.14" and 2 gives "2.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(number);//format 返回的是字符串
    }

    /**
     * 去0功能，整数时返回整数，否则保留一位小数，
     * 比如当价格为10.00的时候,采用此方法会得到10的价格
     */
    public String setIntString(float number) {
        // A whole number gives no decimal: 10.0 gives "10", while 10.6 gives "10.6" and 10.2 gives
        // "10.2".
        DecimalFormat decimalFormat = new DecimalFormat("0");
        String numberString = decimalFormat.format(number);//format 返回的是字符串
        // The cast truncates, so 10.0 equals its int and keeps the integer form. A value such as
        // 10.96 differs and is rounded by "0.0" to "11.0".
        int ints = (int) number;
        if (number != ints) {

            decimalFormat = new DecimalFormat("0.0");
            numberString = decimalFormat.format(number);//format 返回的是字符串
        }
        return numberString;

    }

    /**
     * Colours only the first match of str. For text "共3件" and str "3", start is 1 and the span
     * covers [1, 2). With no match the plain text is set. EXCLUSIVE_INCLUSIVE lets text inserted
     * at the span's end take the colour.
     */
    public void setTextViewStyle(TextView tv, String text, String str, int colorRes) {
        int start = text.indexOf(str);
        Spannable word = new SpannableString(text);
        if (-1 != start) {
            word.setSpan(new ForegroundColorSpan(getResources().getColor(colorRes)), start,
                    start + str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv.setText(word);

    }

    /**
     * The index comes from originText but the span is set on text, so both have to share character
     * positions. Returns null when str is not found, and callers must handle that.
     */
    public Spannable setTextViewStyle(CharSequence text, String originText, String str, int colorRes) {
        Spannable word;
        int start = originText.indexOf(str);
        if (-1 != start) {
            word = SpannableString.valueOf(text);
            word.setSpan(new ForegroundColorSpan(getResources().getColor(colorRes)), start,
                    start + str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return word;
        }
        return null;
    }

    public void setTextBaseLine(TextView tv) {
        // setFlags replaces every paint flag with underline alone, so antialiasing is switched
        // back on in the next step.
        tv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);
    }

    /**
     * Returns true when code is "100" or result is "0". Otherwise it toasts msg, or message if msg
     * is empty, and returns false. A null bean, or a destroyed activity, returns false without a
     * toast.
     */
    public boolean resultCheck(ResultBaseBean resultBaseBean) {
        if (instance == null) return false;
        if (null != resultBaseBean) {
            if ("100".equals(resultBaseBean.getCode()) || "0".equals(resultBaseBean.getResult())) {
                return true;
            } else if (!StringCheck.isEmptyString(resultBaseBean.getMsg())) {
                ToastUtils.showToast(resultBaseBean.getMsg());
                return false;
            } else if (!StringCheck.isEmptyString(resultBaseBean.getMessage())) {
                ToastUtils.showToast(resultBaseBean.getMessage());
                return false;
            }

        }

        return false;
    }

    /**
     * With pageNumber 1 and pagecount 3 this is true. Once setPageUp has raised pageNumber to 3 it
     * is false.
     */
    public boolean hasNextPage(ResultBaseBean b) {
        if (pageNumber < b.getPagecount()) {
            return true;
        }
        return false;
    }

    public void setPageUp() {
        pageNumber++;
    }

    public void toFirstPage() {
        pageNumber = 1;
    }

    /**
     * 判断当前应用是否在前台
     */
    public boolean isAppOnForeground() {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        // Returns true only if a running process named like this package has foreground
        // importance. A null process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // 应用程序处于前台状态
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android gives empty arrays when the request is interrupted. The callback still runs,
        // with only the permissions that applyPermisson found already granted.
        if (permissions.length == 0 || grantResults.length == 0) {
        } else {
            for (int i = 0; i < permissions.length; i++) {
                // Results are added after the already-granted entries, so the callback receives
                // every permission from the original request. The request code is not checked, so
                // any permission result reaches permissonsCallBack.
                permissionNames.add(permissions[i]);
                result.add(grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }

        }
        if (null != permissonsCallBack) {
            permissonsCallBack.ps_CallBack(permissionNames, result);
        }
    }

    public interface PermissonsCallBack {
        void ps_CallBack(List<String> permissionNames, List<Boolean> result);
    }

    /**
     * requestCode 200为权限申请
     */
    public void applyPermisson(String p, PermissonsCallBack permissonsCallBack) {
        applyPermisson(new String[]{p}, permissonsCallBack);
    }

    /**
     * Permissions already granted go straight into the result lists. The rest are requested with
     * code 200 and are answered later in onRequestPermissionsResult. If none needs a request, the
     * callback runs at once, during this call.
     */
    public void applyPermisson(String[] ps, PermissonsCallBack permissonsCallBack) {
        this.permissonsCallBack = permissonsCallBack;
        permissionNames = new ArrayList<String>();
        result = new ArrayList<Boolean>();
        try {
            List<String> requestPermissionList = new ArrayList<>();
            for (int i = 0; i < ps.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, ps[i]) == PackageManager.PERMISSION_DENIED) {
                    requestPermissionList.add(ps[i]);
                } else {
                    permissionNames.add(ps[i]);
                    result.add(true);
                }
            }
            if (requestPermissionList.size() > 0) {
                String[] psR = new String[requestPermissionList.size()];
                requestPermissionList.toArray(psR);
                ActivityCompat.requestPermissions(this, psR, 200);
            } else {
                this.permissonsCallBack.ps_CallBack(permissionNames, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built on first use and reused after that, and it is shown only when not
     * already showing. Its button opens this app's settings page.
     */
    protected void dialog(String p) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            builder.setMessage("请去开启权限!");
            builder.setTitle("权限异常");
            builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    start2Setting(BaseActivity.this);
                }
            });
            dialog = builder.create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface CallBack {
        void callback();
    }

    public void rPermission(String[] ps, final CallBack callBack) {
        // Below API 23, permissions are granted at install, so the action runs at once. From API
        // 23 on it runs only after the result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyPermisson(ps, new BaseActivity.PermissonsCallBack() {
                @Override
                public void ps_CallBack(List<String> permissionNames, List<Boolean> result) {
                    boolean ok = true;
                    // A single denial makes ok false. In that case the action does not run and no
                    // dialog is shown here. Callers can call dialog themselves.
                    for (int i = 0; i < permissionNames.size(); i++) {
                        if (!result.get(i)) {
                            ok = false;
                        }
                    }
                    if (ok) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        callBack.callback();
                    }

                }
            });
        } else {
            callBack.callback();
        }
    }

    /**
     * 直接跳转到应用权限
     */
    public void start2Setting(Context context) {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
