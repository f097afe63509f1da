/*
 * Shows one web page, passed in through the intent, in an X5 web view under a titled header. The
 * page gets a longer user agent and an extra "notitle" query flag. Every link opens inside the
 * same view, and a loading dialog covers each page load. The header's left button, the back key
 * and onBackPressed all go back in the view's history first and leave the screen only when there
 * is no history left.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.mitevio.R;
import com.mitevio.base.BaseActivity;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.TitleHelper;
import com.mitevio.view.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class TWebActivity extends BaseActivity {

    /**
     * The intent extra key under which start2Url stores the page address that onCreate reads back.
     */
    private static final String EXTRA_URL = "url";
    /**
     * Added to the web view's default user agent. The leading space keeps it apart from the
     * existing text.
     */
    public static final String AGENT = " jinnongnongminzhijia";
    private String url;
    private LoadingDialog loading;

    /**
     * The url must already hold a query string, because initView adds "&notitle=true" to it.
     */
    public static void start2Url(Activity mActivity, String url) {
        Intent intent = new Intent(mActivity, TWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tweb);

        loading = new LoadingDialog(this);
        // Cancelling the loading dialog, for example with back while a page loads, closes the
        // whole screen.
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        TitleHelper helper = new TitleHelper(this);
        // Goes one page back when the view has history. Otherwise it destroys the web view before
        // closing, as onBackPressed does.
        helper.showLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    webView.destroy();
                    finish();
                }
            }
        });
        helper.setTitleContent("客服");
        url = getIntent().getStringExtra(EXTRA_URL);

        // A translucent window format, plus a hidden keyboard that resizes the layout when it
        // opens, so input fields in the page stay visible.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initView();
    }

    private void initView() {
        webView = (X5WebView) findViewById(R.id.tbsContent);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Both AGENT and " notitle" are added to the user agent. For example, a default agent "X"
        // becomes "X jinnongnongminzhijia notitle".
        String userAgent = webSettings.getUserAgentString() + TWebActivity.AGENT + " notitle";
        webSettings.setUserAgent(userAgent);

        webView.loadUrl(url + "&notitle=true");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Redirects can start several pages before one finishes, so the dialog is shown
                // only if it is not already up.
                if (!loading.isShowing()) {
                    loading.show();
                }

                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                loading.dismiss();
                super.onPageFinished(webView, url);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Walks back through the page history first. When there is none left, the view is
        // destroyed before the activity finishes.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        webView.destroy();
        super.onBackPressed();
    }

    // 监听是否点中独立功能按钮或网页里的返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key with history is handled here and returns true, so onBackPressed runs only
        // when there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Assigned in initView. The back handlers use it and expect initView to have run.
     */
    X5WebView webView;
}
