/*
 * Hosts a pull-to-refresh WebView that loads the URL given to newInstance with the current user id
 * appended, and turns page links into native actions. initView configures the WebView. Its
 * WebViewClient sends every app-scheme link to urlReading, which dispatches on the link's
 * authority to navigation, login, dialing, bank payment, sharing or WeChat binding.
 * FileChooserClient stores the WebView's file callback in uploadMessage or uploadMessageAboveL and
 * opens an image picker, and onActivityResult later answers and clears that callback. The webview
 * field is shared by the lifecycle methods, and onDestroy sets it to null, so late callbacks check
 * it first.
 */
package com.mitevio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.caller.BankABCCaller;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mitevio.MainActivity;
import com.mitevio.R;
import com.mitevio.activity.LiveCameraPreActivity;
import com.mitevio.activity.LoginActivity;
import com.mitevio.activity.WebActivity;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.base.BaseFragment;
import com.mitevio.helper.LoadingHelper;
import com.mitevio.helper.NetDataHelper;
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

/**
 * 开放页面
 */
public class WebFragment extends BaseFragment {

    /**
     * Appended, leading space included, to the WebView's current user-agent in initView, so the
     * final user-agent string ends in this marker.
     */
    public static final String  AGENT = " jinnongnongminzhijia";
    private static final int               FILE_CHOOSER_RESULT_CODE = 10000;
    private static final String BAND_WX = "bangding_wx";
    ;
    private static final String BUNDLE_KEY      = "key";
    private static final String EXTRA_TITLE     = "title";
    private static final String EXTRA_URL       = "url";
    private static final String JS_SCHEME       = "app";
    private static final String PUSH_LIVE       = "mavin";
    private static final String TO_BACK         = "back";
    private static final String TO_BANKABC      = "bankabc";
    private static final String TO_BANKICBC     = "bankicbc";
    private static final String TO_HOME         = "home";
    private static final String TO_HOME_LIVE    = "broadcast";
    private static final String TO_LOGIN        = "login";
    private static final String TO_ME           = "me";
    private static final String TO_OUT          = "out";
    private static final String TO_SHARE        = "fenxiang";
    private static final String TO_TELL         = "tel";
    @BindView(R.id.w2login)
    RelativeLayout              w2login;
    @BindView(R.id.w2login_txt)
    TextView                    w2login_txt;
    @BindView(R.id.web_body)
    RelativeLayout              web_body;
    @BindView(R.id.webview)
    PullToRefreshWebView        webview;
    private Unbinder            unbinder;
    private LoadingHelper       loadingHelper;
    private ShareHelper         helper;
    // 弹出文件选择
    private ValueCallback<Uri>  uploadMessage;
    /**
     * Array form of the chooser callback, set by onShowFileChooser, while uploadMessage holds the
     * single-Uri form set by the openFileChooser variants; each is set to null once it has been
     * answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private String url;

    /**
     * Replaced by the picker's result in onActivityResultAboveL.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * The URL travels in the arguments Bundle under BUNDLE_KEY, and onCreateView and initView read
     * it back from there, so the fragment must be built through this method or getArguments()
     * returns null.
     */
    public static BaseFragment newInstance(String url) {
        WebFragment web = new WebFragment();
        Bundle      b   = new Bundle();
        b.putString(BUNDLE_KEY, url);
        web.setArguments(b);
        return web;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.url = (String) this.getArguments().get(BUNDLE_KEY);
        View view = inflater.inflate(R.layout.web_layout, container, false);
        unbinder      = ButterKnife.bind(this, view);
        helper        = new ShareHelper(view);
        // The retry click reloads the url field as it was given to newInstance.
        loadingHelper = new LoadingHelper(this.web_body, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webview.getRefreshableView().loadUrl(url);
            }
        });
        initView ();
        return view;
    }

    /**
     * False only while a pull-to-refresh reload runs, so the full-page loading view is skipped for
     * it; onPageFinished sets it back to true.
     */
    private boolean showloading = true;
    /**
     * Applies every setting and client, then loads the start URL. flush calls it again, which
     * reapplies all of this and reloads the page.
     */
    private void initView() {

        try {
            webview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
                @Override
                public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                    showloading = false;
                    webview.getRefreshableView().reload();
                }
            });


            webview.getRefreshableView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back on key-down steps back in the page history and consumes the event; with
                    // no history, returning false leaves the key to the hosting activity.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        if (webview.getRefreshableView().canGoBack()) {

                            webview.getRefreshableView().goBack();
                            return true;
                        }
                    }

                    return false;
                }
            });
        } catch (NullPointerException e) {
            Log.d("CY23", "WebFragment>>initView>>null");
        }
        webview.getRefreshableView().getSettings().setTextZoom(100);


        webview.getRefreshableView().getSettings().setJavaScriptEnabled(true);

		/*如果为true，则支持HTML5 应用程序缓存。*/
        webview.getRefreshableView().getSettings().setAppCacheEnabled(true);

		/*如果为true，则支持HTML5数据库存储。*/
        webview.getRefreshableView().getSettings().setDatabaseEnabled(true);

		/*设置默认缓存模式：LOAD_DEFAULT*/
        webview.getRefreshableView().getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Reads the user-agent the WebView currently reports and writes it back with AGENT added
        // at the end.
        String ua = webview.getRefreshableView().getSettings().getUserAgentString();
        ua = ua + AGENT;
        webview.getRefreshableView().getSettings().setUserAgentString(ua);
        //会员页面不允许下拉刷新
        if (NetDataHelper.MY.equals(this.getArguments().getString(BUNDLE_KEY))) {
            webview.setMode(PullToRefreshBase.Mode.DISABLED);
        }

		/*开启插件支持*/
        webview.getRefreshableView().getSettings().setPluginState(WebSettings.PluginState.ON);

		/*支持页面的viewport设置*/
        webview.getRefreshableView().getSettings().setUseWideViewPort(true);

		/*允许访问文件*/
        webview.getRefreshableView().getSettings().setAllowFileAccess(true);

		/*设置WebView是否应该支持使用其屏幕缩放控制和手势，默认值是true。*/
        webview.getRefreshableView().getSettings().setSupportZoom(true);


		/*设置webview是否以概述模式形式加载页面,即缩小内容以适合屏幕宽度加载*/
        webview.getRefreshableView().getSettings().setLoadWithOverviewMode(true);


        // This later call replaces the LOAD_DEFAULT mode set above, so pages are loaded from the
        // network instead of the cache.
        webview.getRefreshableView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content mode is set only on API 21 and later; older versions keep their
            // own default.
            webview.getRefreshableView().getSettings().setMixedContentMode(WebSettings.LOAD_NORMAL);
        }

		/*缩小网页到屏幕大小*/
        webview.getRefreshableView().getSettings().setUseWideViewPort(true);
        webview.getRefreshableView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webview.getRefreshableView().getSettings().setDomStorageEnabled(true);

        webview.getRefreshableView().setWebViewClient(new WebViewClient() {

            // Returning true stops the WebView from loading the link itself. App-scheme links run
            // urlReading, links containing the point address open in a separate WebActivity, and
            // any other link returns false and loads in place.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (JS_SCHEME.equals(uri.getScheme())) {
                    urlReading(uri);
                    return true;
                }
                if(url.contains("http://point.farmapp.example/")){
                    WebActivity.start2Url(getActivity(),"",url);
                    return true;
                }
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Skipped during pull-to-refresh, which shows its own indicator.
                if(showloading){
                    loadingHelper.showLoading();
                }

                System.out.println("web-onPageStarted:" + url);
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {

                System.out.println("web-onPageFinished:" + url);

                // After onDestroy, webview is null, so a late finish callback only clears the
                // loading view.
                if (webview != null) webview.onRefreshComplete();
                loadingHelper.loadingDone();
                showloading = true;
                super.onPageFinished(view, url);
            }

        });


        webview.getRefreshableView().setWebChromeClient(new FileChooserClient());


        String user_id;
        if (BaseApplication.getApp().getUserInfo() != null) {
            user_id = BaseApplication.getApp().getUserInfo().getUid();
        } else {
            user_id = null;
        }
        // The added parameter begins with &, so the argument URL must already carry a query
        // string; for example page?a=1 becomes page?a=1&user_id=42.
        String url = this.url + "&user_id=" + user_id;
        Uri uri = Uri.parse(url);
        // A start URL in the app scheme is dispatched like a clicked link, and nothing is loaded.
        if (JS_SCHEME.equals(uri.getScheme())) {
            urlReading(uri);
            return;
        }
        webview.getRefreshableView().loadUrl(url);
        webview.requestFocusFromTouch();
    }

    private void urlReading(Uri uri) {


        String authority = uri.getAuthority();
        System.out.println("web-fragment-urlReading:" + uri);
        if (TO_BACK.equals(authority)) {
            if (webview != null && webview.getRefreshableView().canGoBack()) {
                webview.getRefreshableView().goBack();
            }
        } else if (TO_HOME.equals(authority)) {
            MainActivity.start2Top(getActivity());
        } else if (TO_LOGIN.equals(authority)) {
            LoginActivity.start2Top(getActivity());
        } else if (TO_HOME_LIVE.equals(authority)) {
            MainActivity.start2Top2Live(getActivity());
        } else if (TO_OUT.equals(authority)) {
            // Logs out, opens the login screen and finishes the hosting activity, in that order.
            new LoginHelper(getActivity()).logOut();
            LoginActivity.start(getActivity());
            getActivity().finish();
        } else if (PUSH_LIVE.equals(authority)) {// 直接推流
            LiveCameraPreActivity.start(getActivity());
        } else if (TO_TELL.equals(authority)) {
            String tell_number = uri.getQueryParameter("tell_number");
            if (!StringCheck.isEmptyString(tell_number)) {
                IntentUtil.call(getActivity(), tell_number);
            }
        } else if (TO_BANKABC.equals(authority)) {

            // Passed to the bank app unchanged; it is null if the link has no TokenID.
            String tokenID = uri.getQueryParameter("TokenID");

            if (BankABCCaller.isBankABCAvaiable(this.getActivity())) {
                BankABCCaller.startBankABC(getActivity(), "com.jinnong", "com.jinnong.MainActivity", "pay", tokenID);
            } else {
                Toast.makeText(getActivity(), "没安装农行掌银，或已安装农行掌银版本不支持", Toast.LENGTH_LONG).show();
            }
        } else if (TO_SHARE.equals(authority)) {
            String image = uri.getQueryParameter("shareImg");
            String title = uri.getQueryParameter("shareTitle");
            String content = uri.getQueryParameter("shareContent");
            String url = uri.getQueryParameter("shareUrl");
            helper.show((BaseActivity) getActivity(), image, title, content, url);
        } else if (BAND_WX.equals(authority)) {
            bandWx();
        } else if (TO_ME.equals(authority)) {
            MainActivity.start2Top2Me(getActivity());
        }
    }

    /**
     * Starts ShareSDK WeChat authorization, and on success hands the WeChat user id to
     * bandWx(String). Errors are only printed and a cancel does nothing, so the page stays as it
     * was.
     */
    private void bandWx() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
                // The result is posted to the UI thread before the WebView is touched, because
                // WebView calls must run on that thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String openid = platform.getDb().getUserId();
                        bandWx(openid);
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        platform.authorize();
    }

    /**
     * Loads the binding endpoint into this same WebView with the openid and the current user id in
     * the query, so its response page replaces the current one.
     */
    private void bandWx(String openid) {
        String user_id;
        if (BaseApplication.getApp().getUserInfo() != null) {
            user_id = BaseApplication.getApp().getUserInfo().getUid();
        } else {
            user_id = null;
        }
        String url = "http://www.farmapp.example/index.php?app=interfaceapijn&act=bd_wx&openid=" + openid + "&user_id=" +
                user_id;
        webview.getRefreshableView().loadUrl(url);
    }

    @Override
    public void goFirst() {
        // Steps back one history entry per pass until canGoBack is false or the view has been
        // destroyed.
        while (true) {
            if (webview != null && webview.getRefreshableView().canGoBack()) {
                webview.getRefreshableView().goBack();
            } else {
                return;
            }
        }
    }

    @Override
    public void flush() {
        initView();
    }

    @Override
    public void onPause() {
        if (webview != null) webview.getRefreshableView().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webview != null) {

            // resumeTimers restarts JavaScript timers for every WebView in the process, not only
            // this one, before this view resumes.
            webview.getRefreshableView().resumeTimers();
            webview.getRefreshableView().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pauses and destroys the view, then drops the reference so that callbacks arriving
        // afterwards see null.
        if (webview != null) {
            webview.getRefreshableView().onPause();
            webview.getRefreshableView().destroy();
            webview = null;
        }

        super.onDestroy();
    }

    /**
     * The openFileChooser overloads are not overrides: older WebView versions look them up by
     * signature, while onShowFileChooser serves API 21 and later. Each one stores its callback and
     * opens the image picker.
     */
    class FileChooserClient extends WebClient {
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        /**
         * Returning true commits this code to calling filePathCallback once, which
         * onActivityResult or onActivityResultAboveL does; until then the WebView opens no other
         * chooser.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }
    }

    /**
     * Each JavaScript dialog hook here only defers to the default WebChromeClient behaviour.
     */
    class WebClient extends WebChromeClient {
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }


    /**
     * 打开相册选择图片
     */
    private void openImageChooserActivity() {
        // Opens the gallery for images only, loaded through Glide, with compression on. The choice
        // comes back to this fragment's onActivityResult under request code
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)

                .synOrAsy(false)
                .minimumCompressSize(5000)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result answers both pending callbacks with null and clears them, while an OK
        // result for another request code leaves them pending.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (uploadMessage == null && uploadMessageAboveL == null) return;
                // When the array callback is set, it takes precedence and is the one answered.
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    // The picked files come from the picker's result, which need not set the intent's data.
                    List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
                    // An empty selection answers null; otherwise only the first picked file's real
                    // path is sent.
                    uploadMessage.onReceiveValue(picked.isEmpty() ? null : Uri.fromFile(new File(picked.get(0).getRealPath())));
                    uploadMessage = null;
                }
            }
        } else {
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

    /**
     * Builds one file URI for each picked item, answers uploadMessageAboveL and clears it. With no
     * items or no data it answers null.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {

        selectList = PictureSelector.obtainMultipleResult(data);

        if (requestCode != PictureConfig.CHOOSE_REQUEST || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null && selectList.size() > 0) {
            results = new Uri[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);

                String pathImg = media.getCompressPath();
                if (pathImg == null) {
                    pathImg = media.getPath();
                }

                if (pathImg.contains("content://")) {
                    pathImg = media.getRealPath();
                }


                results[i] = Uri.fromFile(new File(pathImg));
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void onDestroyView() {
        // onDestroy runs after the unbind below, when webview is already null.
        if (webview != null) webview.getRefreshableView().destroy();
        super.onDestroyView();
        // Unbinding sets webview and the other bound view fields to null.
        unbinder.unbind();
    }
}
