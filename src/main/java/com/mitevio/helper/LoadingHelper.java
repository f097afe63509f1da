/*
 * Controls a loading overlay found by fixed ids in an Activity or an inflated View: a body
 * container, a running row, an indicator and a retry button. Both constructors hide the body, the
 * running row and the button and wire the retry click to the caller's listener. showLoading shows
 * the body and the running row at once, while showReLoadingButton and loadingDone change the
 * overlay after 300 ms.
 */
package com.mitevio.helper;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitevio.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingHelper {

    private RelativeLayout loading_body;
    private AVLoadingIndicatorView avi;
    private LinearLayout loading_runing;
    private TextView loading_rebutton;

    public LoadingHelper(Activity mActivity, View.OnClickListener listener) {
        // Each id must exist in the layout with the type it is cast to, otherwise the cast fails
        // or the setVisibility calls below throw.
        loading_body = (RelativeLayout) mActivity.findViewById(R.id.loading_body);
        avi = (AVLoadingIndicatorView) mActivity.findViewById(R.id.avi);
        loading_runing = (LinearLayout) mActivity.findViewById(R.id.loading_runing);
        loading_rebutton = (TextView) mActivity.findViewById(R.id.loading_rebutton);
        loading_body.setVisibility(View.GONE);
        loading_runing.setVisibility(View.GONE);
        loading_rebutton.setVisibility(View.GONE);
        loading_rebutton.setOnClickListener(listener);
    }

    public LoadingHelper(View view, View.OnClickListener listener) {
        loading_body = (RelativeLayout) view.findViewById(R.id.loading_body);
        avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        loading_runing = (LinearLayout) view.findViewById(R.id.loading_runing);
        loading_rebutton = (TextView) view.findViewById(R.id.loading_rebutton);
        loading_body.setVisibility(View.GONE);
        loading_runing.setVisibility(View.GONE);
        loading_rebutton.setVisibility(View.GONE);
        loading_rebutton.setOnClickListener(listener);
    }

    public void showLoading() {
        loading_body.setVisibility(View.VISIBLE);
        loading_runing.setVisibility(View.VISIBLE);
        loading_rebutton.setVisibility(View.GONE);
    }

    public void showReLoadingButton() {
        // A new Handler binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading_body.setVisibility(View.VISIBLE);
                loading_runing.setVisibility(View.GONE);
                loading_rebutton.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    public void loadingDone() {
        // Because the hide runs 300 ms later, a showLoading called within that time is undone when
        // it fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading_body.setVisibility(View.GONE);
            }
        }, 300);
    }
}
