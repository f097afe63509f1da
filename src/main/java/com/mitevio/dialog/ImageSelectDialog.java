/*
 * Offers two image sources. The photo button calls OnSelectListener.photo() and the album button
 * calls ablum(), and each then closes the dialog. Tapping the outer body closes it with no
 * callback.
 */
package com.mitevio.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitevio.R;
import com.mitevio.base.BaseActivity;

public class ImageSelectDialog extends DialogBase{

    private TextView d_photo,d_album;
    private OnSelectListener selectListener;
    private RelativeLayout imgdlg_body;
    public ImageSelectDialog(BaseActivity mActivity, OnSelectListener selectListener) {
        super(mActivity);
       this.selectListener =  selectListener;
    }

    @Override
    int getLayoutRes() {
        return R.layout.dialog_imgselect;
    }

    @Override
    void initView() {
        imgdlg_body = (RelativeLayout) findViewById(R.id.imgdlg_body);
        d_photo = (TextView) findViewById(R.id.d_photo);
        d_album = (TextView) findViewById(R.id.d_album);

        d_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener acts while the dialog is still
                // showing.
                selectListener.photo();
                dismiss();
            }
        });

        d_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.ablum();
                dismiss();
            }
        });

        imgdlg_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    int getAnimStyle() {
        // Zero leaves the window animation unchanged in DialogBase.onCreate.
        return 0 ;
    }

    public interface OnSelectListener {
        /**
         * One of these runs per button tap; closing through the body calls neither.
         */
        void photo();
        void ablum();
    }
}
