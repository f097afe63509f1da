/*
 * A full-screen dialog that only shows the loading layout, with no views to wire, no callbacks and
 * no window animation.
 */
package com.mitevio.dialog;

import com.mitevio.R;
import com.mitevio.base.BaseActivity;

public class LoadingDialog extends DialogBase {

    public LoadingDialog(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    int getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    void initView() {

    }

    @Override
    int getAnimStyle() {
        return 0;
    }
}
