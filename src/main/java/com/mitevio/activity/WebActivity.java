/*
 * Hosts a pull-to-refresh web view that loads a page given in the intent. It adds the signed-in
 * user's id to the URL and treats links with the "app" scheme as commands from the page. The
 * authority of such a link picks the action: going back or home, login and logout, phone calls,
 * the bank app, sharing, or binding a WeChat account. File inputs in the page open an image
 * picker, and onActivityResult sends the chosen files back to the page's waiting callback. A
 * loading dialog covers each page load except pull-to-refresh reloads. The lifecycle methods
 * pause, resume and finally destroy the web view.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.caller.BankABCCaller;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mitevio.MainActivity;
import com.mitevio.R;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.ShareHelper;
import com.mitevio.helper.login.LoginHelper;
import com.mitevio.util.GlideEngine;
import com.mitevio.util.IntentUtil;
import com.mitevio.util.StringCheck;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String JS_SCHEME = "app";
    private static final String TO_LOGIN = "login";
    private static final String TO_HOME = "home";
    private static final String TO_HOME_LIVE = "broadcast";
    private static final String TO_OUT = "out";
    private static final String TO_BACK = "back";
    private static final String PUSH_LIVE = "mavin";
    private static final String TO_TELL = "tel";
    private static final String BAND_WX = "bangding_wx";
    private static final String TO_BANKICBC = "bankicbc";
    private static final String TO_BANKABC = "bankabc";
    private static final String TO_SHARE = "fenxiang";
    private static final String TO_ME = "me";
    /**
     * Added to the web view's default user agent. The leading space keeps it apart from the
     * existing text.
     */
    public static final String AGENT = " jinnongnongminzhijia";
    @BindView(R.id.webview)
    PullToRefreshWebView webview;
    @BindView(R.id.web_body)
    RelativeLayout web_body;
    private String url;
    private String title;

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * False only between a pull-to-refresh and the next onPageFinished, so refresh reloads show no
     * dialog.
     */
    private boolean showloading=true;

    public static void start2Url(Activity mActivity, String title, String url) {
        Intent intent = new Intent(mActivity, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads url to build and load the first page.
        getIntentInfo();
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Created before initView because the first url may be an "app" link whose "fenxiang"
        // action uses helper right away.
        helper = new ShareHelper(this);
        initTitle();
        initView();
        loading = new LoadingDialog(this);
        // Cancelling the loading dialog closes the screen.
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }



    private void initTitle() {
    }

    /**
     * With no intent, title and url stay null.
     */
    private void getIntentInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        title = intent.getStringExtra(EXTRA_TITLE);
        url = intent.getStringExtra(EXTRA_URL);
    }

    private void initView() {
        webview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                // Cleared before reload so onPageStarted skips the dialog. onPageFinished sets it
                // back to true.
                showloading=false;
                  webview.getRefreshableView().reload();

            }
        });

        //设置这个属性是强制字体的大小不会收到系统字体大小的影响而改变
            webview.getRefreshableView().getSettings().setTextZoom(100);
            webview.getRefreshableView().getSettings().setJavaScriptEnabled(true);
            webview.getRefreshableView().getSettings().setAppCacheEnabled(true);
            webview.getRefreshableView().getSettings().setDatabaseEnabled(true);//开启 database storage API 功能
            // Set again further down. The later LOAD_NO_CACHE call is the value in effect.
            webview.getRefreshableView().getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            String userAgent = webview.getRefreshableView().getSettings().getUserAgentString() + AGENT;
            webview.getRefreshableView().getSettings().setUserAgentString(userAgent);
            webview.getRefreshableView().getSettings().setPluginState(WebSettings.PluginState.ON);
            webview.getRefreshableView().getSettings().setUseWideViewPort(true);
            webview.getRefreshableView().getSettings().setAllowFileAccess(true);
            webview.getRefreshableView().getSettings().setSupportZoom(true);
            webview.getRefreshableView().getSettings().setLoadWithOverviewMode(true);
            webview.getRefreshableView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Mixed-content mode exists from Lollipop on. ALWAYS_ALLOW lets https pages load http
            // resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webview.getRefreshableView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            webview.getRefreshableView().getSettings().setUseWideViewPort(true);
            /* 根据 HTML 文档进行自适应页面优先尺寸设置  */
            webview.getRefreshableView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webview.getRefreshableView().getSettings().setDomStorageEnabled(true);
            webview.getRefreshableView().setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    System.out.println("web-shouldOverrideUrlLoading:" + url);
                    Uri uri = Uri.parse(url);
                    if (JS_SCHEME.equals(uri.getScheme())) {
                        urlReading(uri);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if(showloading){
                        loading.show();
                    }
                    System.out.println("web-onPageStarted:" + url);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Resets the flag for the next navigation and ends the pull-to-refresh header.
                    // The null check covers a page finishing after onDestroy has cleared webview.
                    showloading=true;
                    if (webview != null) {
                        webview.onRefreshComplete();
                    }

                    loading.dismiss();
                    webview.setVisibility(View.VISIBLE);

                    System.out.println("web-onPageFinished:" + url);
                    super.onPageFinished(view, url);
                }
            });

            // FileChooserClient sends the page's file inputs to the image picker.
            webview.getRefreshableView().setWebChromeClient(new FileChooserClient());

            // The user id comes from the application's user info and stays null when nobody is
            // signed in.
            String user = null;
            if (BaseApplication.getApp().getUserInfo() != null) {
                user = BaseApplication.getApp().getUserInfo().getUid();
            }
            String pageUrl = url;
            if (user != null && !url.contains("http://point.farmapp.example/")) {
                pageUrl = pageUrl + "&user_id=" + user;
            }
            // The raw url is checked. A starting "app" link runs as a command without any page
            // being loaded.
            Uri uri = Uri.parse(url);
            if (JS_SCHEME.equals(uri.getScheme())) {
                urlReading(uri);
            } else {
                webview.getRefreshableView().loadUrl(pageUrl);
                webview.requestFocusFromTouch();
            }
    }

    /**
     * Compares the link's authority with each action name in turn. An unknown authority does
     * nothing.
     */
    private void urlReading(Uri uri) {
        String to = uri.getAuthority();
        System.out.println("web-activity-urlReading:" + uri);
        if (TO_BACK.equals(to)) {
            // Goes back in page history when it can. Otherwise it destroys the view and closes the
            // screen.
            if (webview != null && webview.getRefreshableView().canGoBack()) {
                webview.getRefreshableView().goBack();
                return;
            }
            webview.getRefreshableView().destroy();
            finish();
        } else if (TO_HOME.equals(to)) {
            MainActivity.start2Top(this);
        } else if (TO_LOGIN.equals(to)) {
            // Opens login and finishes this screen. The "out" action below first signs the user
            // out through LoginHelper.
            LoginActivity.start2Top(this);
            finish();
        } else if (TO_HOME_LIVE.equals(to)) {
            MainActivity.start2Top2Live(this);
        } else if (TO_OUT.equals(to)) {
            new LoginHelper(this).logOut();
            LoginActivity.start2Top(this);
            finish();
        } else if (PUSH_LIVE.equals(to)) {
            //直接跳转到推流页面
            LiveCameraPreActivity.start(this);
        } else if (TO_TELL.equals(to)) {
            // Dials only when the "tell_number" query value is present and not empty.
            String param = uri.getQueryParameter("tell_number");
            if (!StringCheck.isEmptyString(param)) {
                IntentUtil.call(this, param);
            }
        } else if (TO_BANKABC.equals(to)) {
            // Hands the page's TokenID to the bank app when it is installed and usable. Otherwise
            // a long toast is shown.
            String tokenID = uri.getQueryParameter("TokenID");
            if (BankABCCaller.isBankABCAvaiable(this)) {
                BankABCCaller.startBankABC(this, "com.jinnong", "com.jinnong.MainActivity", "pay", tokenID);
            } else {
                Toast.makeText(this, "没安装农行掌银，或已安装农行掌银版本不支持", Toast.LENGTH_LONG).show();
            }
        } else if (TO_SHARE.equals(to)) {
            // Any share value the link leaves out reaches helper.show as null.
            String shareImg = uri.getQueryParameter("shareImg");
            String shareTitle = uri.getQueryParameter("shareTitle");
            String shareContent = uri.getQueryParameter("shareContent");
            String shareUrl = uri.getQueryParameter("shareUrl");
            helper.show(this, shareImg, shareTitle, shareContent, shareUrl);
        } else if (BAND_WX.equals(to)) {
            bandWx();
        } else if (TO_ME.equals(to)) {
            MainActivity.start2Top2Me(this);
        }
    }


    /**
     * Starts WeChat authorization. On success the openId is used to load the binding URL. Errors
     * are only printed, and a cancel does nothing.
     */
    private void bandWx() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
                //授权成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String userId = platform.getDb().getUserId();//微信中的openId标识
                        //执行绑定操作
                        bandWx(userId);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        wechat.authorize();
    }

    private void bandWx(String openid) {
        // String concatenation turns a missing user into the text "null", so a signed-out user
        // sends "user_id=null".
        String bindUrl = "http://www.farmapp.example/index.php?app=interfaceapijn&act=bd_wx&openid=" + openid + "&user_id="+ (BaseApplication.getApp().getUserInfo()!=null?BaseApplication.getApp().getUserInfo().getUid():null);
        webview.getRefreshableView().loadUrl(bindUrl);
    }

    /**
     * Every override just calls the default, so JavaScript alerts, confirms, prompts and
     * before-unload dialogs keep the web view's standard handling.
     */
    class WebClient extends WebChromeClient {

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url,
                                        String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    private ShareHelper helper;


    @Override
    public void onBackPressed() {
        // An open share panel takes the back press first. Next the page history is walked back,
        // and only then is the view paused and the screen left.
        if (helper.onBackPress()) {
            return;
        }
        if (webview != null && webview.getRefreshableView().canGoBack()) {
            webview.getRefreshableView().goBack();
            return;
        }
        webview.getRefreshableView().onPause();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // resumeTimers and pauseTimers affect every WebView in the process, so they are paired
        // here with onResume and onPause.
        if (webview != null) {
            webview.getRefreshableView().resumeTimers();
            webview.getRefreshableView().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (webview != null) {
            webview.getRefreshableView().onPause();
            webview.getRefreshableView().pauseTimers();//全局停止
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the view and nulls the field, so later callbacks that check webview for null do
        // nothing.
        if (webview != null) {
            webview.getRefreshableView().onPause();
            webview.getRefreshableView().destroy();
            webview = null;
        }
        super.onDestroy();
        if (loading != null) {
            loading.dismiss();
        }
    }

    private LoadingDialog loading;
    /**
     * Callback from older web views' openFileChooser, which takes a single Uri. It is cleared
     * after one value is sent.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser, which takes an array of Uris. It is cleared after one value
     * is sent.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    class FileChooserClient extends WebClient {
        /**
         * The openFileChooser overloads are not overrides. Older web view versions call them by
         * name, and each one just stores the callback and opens the picker.
         */
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            // Returning true promises that the callback will be answered, which onActivityResult
            // does.
            return true;
        }
    }

    private void openImageChooserActivity() {
        // Opens the gallery for images only and compresses the picks. The result returns to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .synOrAsy(false)
                .minimumCompressSize(5000)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On success only the picker's request is handled, and the array callback is served before
        // the single-Uri one.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (null == uploadMessage && null == uploadMessageAboveL){
                    return;
                }
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    // The picked files come from the picker's result, which need not set the intent's data.
                    List<LocalMedia> picked = PictureSelector.obtainMultipleResult(intent);
                    // Only the first pick is sent. An empty selection sends null.
                    uploadMessage.onReceiveValue(picked.isEmpty() ? null : Uri.fromFile(new File(picked.get(0).getRealPath())));
                    uploadMessage = null;
                }
            }

        } else {
            // Any non-OK result answers both pending callbacks with null and clears them, so the
            // page's file input does not stay waiting.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }


    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Reads the picked media list before the request and callback checks below.
        selectList = PictureSelector.obtainMultipleResult(intent);

        if (requestCode != PictureConfig.CHOOSE_REQUEST || uploadMessageAboveL == null) {
            return;
        }
        // Stays null when the result is not OK or nothing was picked, and that null is what the
        // page receives.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null && selectList.size() > 0) {
                results = new Uri[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String url = media.getCompressPath();
                    if (url == null) {
                        url = media.getPath();
                    }
                    // content:// paths cannot be turned into a file Uri
                    if (url.contains("content://")) {
                        url = media.getRealPath();
                    }
                    results[i] = Uri.fromFile(new File(url));
                }
            }
        }

        // Sends the result once and clears the callback, so a later file chooser can be opened.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

}
