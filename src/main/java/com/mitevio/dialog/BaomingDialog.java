/*
 * Shows a full-screen two-choice prompt. The confirm button calls the caller's
 * OnSelectListener.comit() and then closes the dialog. The cancel button, or a tap on the outer
 * body, only closes it.
 */
package com.mitevio.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitevio.R;
import com.mitevio.base.BaseActivity;

public class BaomingDialog extends DialogBase{
    private TextView bm_cancel,bm_comit;
    private OnSelectListener selectListener;
    private RelativeLayout bmdlg_body;
    /**
     * The listener is stored here but only called from the confirm button, which initView wires
     * when DialogBase.onCreate runs.
     */
    public BaomingDialog(BaseActivity mActivity, OnSelectListener selectListener) {
        super(mActivity);
        this.selectListener = selectListener;
    }

    @Override
    int getLayoutRes() {
        return R.layout.dialog_baoming;
    }

    @Override
    void initView() {
        bmdlg_body = (RelativeLayout) findViewById(R.id.bmdlg_body);
        bm_cancel = (TextView) findViewById(R.id.bm_cancel);
        bm_comit = (TextView) findViewById(R.id.bm_comit);


        bm_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bm_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener acts while the dialog is still
                // showing.
                selectListener.comit();
                dismiss();
            }
        });


        bmdlg_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    int getAnimStyle() {
        // Zero tells DialogBase.onCreate to leave the window animation unchanged.
        return 0 ;
    }

    public interface OnSelectListener {
        void comit();
    }

}
