/*
 * Shows a keyword box and a search button that open the site's search page in WebActivity. A click
 * trims the typed text, stops with a toast if nothing is left, and otherwise builds the search
 * URL. When a user is signed in, their id is added to that URL.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.mitevio.R;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.util.StringCheck;
import com.mitevio.util.ToastUtils;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_edite)
    EditText search_edite;
    @BindView(R.id.search)
    TextView search;
    private LoadingDialog loading;
    private Request request;

    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        loading = new LoadingDialog(this);
        // Cancelling the loading dialog also cancels any pending network request, if one is set.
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
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty and shows the prompt toast.
                String keyword = search_edite.getText().toString().trim();
                if (StringCheck.isEmptyString(keyword)) {
                    ToastUtils.showToast("请输入关键字");
                    return;
                }
                toSearch(keyword);
            }
        });
    }

    private void toSearch(String keystring) {
        // Uri.encode escapes the keyword so it stays one query value; for example "a b&c" becomes
        // "a%20b%26c".
        String url = "http://203.0.113.10:8090/index.php?app=search&act=index&keyword=" + Uri.encode(keystring);
            // The title is empty, and "&user_id=<uid>" is added only when the application holds
            // user info, so signed-out searches leave it out.
            WebActivity.start2Url(this,"",
                    BaseApplication.getApp().getUserInfo()!=null?url+"&user_id="+BaseApplication.getApp().getUserInfo().getUid():url);
    }
}
