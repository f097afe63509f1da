/*
 * Shows a full-screen confirm/cancel prompt. Confirm calls the caller's OnSelectListener.comit()
 * and then closes the dialog. Cancel, or a tap on the outer body, closes it without any callback.
 */
package com.mitevio.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitevio.R;
import com.mitevio.base.BaseActivity;

public class UpdateDialog extends DialogBase{
    private TextView up_cancel,up_comit;
    private OnSelectListener selectListener;
    private RelativeLayout updlg_body;
    /**
     * The listener is only invoked from the confirm button, which initView wires when
     * DialogBase.onCreate runs.
     */
    public UpdateDialog(BaseActivity mActivity, OnSelectListener selectListener) {
        super(mActivity);
        this.selectListener =  selectListener;
    }

    @Override
    int getLayoutRes() {
        return R.layout.dialog_update;
    }

    @Override
    void initView() {
        updlg_body = (RelativeLayout) findViewById(R.id.updlg_body);
        up_cancel = (TextView) findViewById(R.id.up_cancel);
        up_comit = (TextView) findViewById(R.id.up_comit);


        up_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        up_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // comit runs before dismiss, so the listener acts while the dialog is still
                // showing.
                selectListener.comit();
                dismiss();
            }
        });


        updlg_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    int getAnimStyle() {
        // Zero tells DialogBase.onCreate to skip setWindowAnimations.
        return 0 ;
    }

    public interface OnSelectListener {

        void comit();
    }

}
