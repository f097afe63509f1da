/*
 * Base for full-screen dialogs. A subclass supplies its layout, animation style and view setup.
 * onCreate inflates the layout, stretches the window to the screen, applies any non-zero animation
 * and then calls initView. show skips showing once the owning activity is destroyed, and onDestory
 * dismisses a dialog that is still on screen.
 */
package com.mitevio.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitevio.R;
import com.mitevio.base.BaseActivity;

public abstract class DialogBase  extends Dialog {

    /**
     * The owning activity, used for the display height in onCreate and for the destroyed check in
     * show.
     */
    public BaseActivity mActivity;

    public DialogBase(BaseActivity mActivity) {
        super(mActivity, R.style.dialogs);
        this.mActivity = mActivity;

    }

    public DialogBase(BaseActivity mActivity, int themeResId) {
        super(mActivity, themeResId);
        this.mActivity = mActivity;

    }

    abstract int getLayoutRes();

    abstract void initView();

    abstract int getAnimStyle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(getLayoutRes(), null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 设置window属性
        Window window = this.getWindow();
        if (getAnimStyle() != 0) {
            window.setWindowAnimations(getAnimStyle());
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        // 宽度适配屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(params);

        // initView runs last, so subclasses can find views in the content just set.
        initView();
    }

    public void onDestory() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public void show() {
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices show the
        // dialog without the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!mActivity.isDestroyed()) {
                super.show();
            }
        } else {
            super.show();
        }
    }
}
