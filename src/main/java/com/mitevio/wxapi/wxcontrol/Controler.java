/*
 * Singleton around one IWXAPI instance used for sharing, login and payment. Each share call
 * re-creates and registers the api through init. check, starPay, startLogin and activityOnCreate
 * use whatever api is current, so init must have run first. startLogin keeps its WxLogin so
 * WXEntryActivity can route the auth response to it, and starPay keeps its WxPay the same way.
 */
package com.mitevio.wxapi.wxcontrol;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mitevio.R;
import com.mitevio.util.ToastUtils;
import com.mitevio.wxapi.wxcontrol.listener.LoginListener;
import com.mitevio.wxapi.wxcontrol.listener.PayListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class Controler {
    /**
     * 微信短连接
     */
    private static final String WX_URL = "http://weixin.qq.com/";

    /**
     * Share thumbnails are scaled to exactly 150 by 150, ignoring the source aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private IWXAPI api;

    /**
     * 支付功能部分
     */
    private WxPay wxPay;

    private Controler() {
    }

    /**
     * 微信SDK api管理器
     */
    public static Controler getInstance() {
        return Holder.controler;
    }

    /**
     * 微信分享图片
     *
     * @param isTimelineCb true 朋友圈 false 朋友
     * @param bmp          目标图片
     */
    public void WxShareImg(Activity mActivity, boolean isTimelineCb, Bitmap bmp) {
        // getInstance returns this same object, so this re-creates the shared api before each
        // share.
        getInstance().init(mActivity);
        final WXImageObject imgObj = new WXImageObject(bmp);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A transaction id is the type followed by the current millis, such as img and then the
        // digits; a null type gives the millis alone.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享html
     */
    public void wxShareHtml(Activity mActivity, boolean isTimelineCb, String htmlurl, String title, String content) {
        getInstance().init(mActivity);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = htmlurl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The web page thumbnail is always the app icon resource, never an image taken from the
        // page.
        msg.thumbData = Util.bmpToByteArray(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.icon), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void init(Activity mActivity) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mActivity, WxConfig.APP_ID);
        // 将应用的appId注册到微信
        api.registerApp(WxConfig.APP_ID);
    }

    /**
     * 判断微信客户端是否存在
     */
    public boolean check() {
        // True only if the client is installed and supports the API; api must already be non-null.
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    public void activityOnCreate(Activity mActivity) {
        // 将微信回传的Intent交给该Activity处理
        api.handleIntent(mActivity.getIntent(), (IWXAPIEventHandler)mActivity);
    }
    
    public void starPay(Activity mActivity, final String prepayId, String apiKey,final PayListener listener){
    	if (check()) {
    		// A new WxPay is built for each payment and replaces the previous one.
    		wxPay = new WxPay(api);
    		wxPay.startPay(prepayId, apiKey, listener);
		} else {
			ToastUtils.showToast(mActivity.getString(R.string.wx_null_pay));
		}
    }
    
    public void startLogin(Activity mActivity, String appSecret, final LoginListener listener) {
        if (check()) {
            // Replacing wxLogin drops any earlier pending login, so only the latest request's auth
            // state can match a response.
            wxLogin = new WxLogin(api);
            wxLogin.doWxLogin(mActivity, appSecret, listener);
        } else {
            ToastUtils.showToast(mActivity.getString(R.string.wx_null_login));
        }
    }

    public WxPay getWxPay() {
        return wxPay;
    }

    public void setWxPay(WxPay wxPay) {
        this.wxPay = wxPay;
    }

    /**
     * Holder is loaded on the first getInstance call, which creates the single instance lazily;
     * class initialization makes that thread-safe.
     */
    private static class Holder {
        private static Controler controler = new Controler();
    }

    private WxLogin wxLogin;

    public WxLogin getWxLogin() {
        return wxLogin;
    }

    public void setWxLogin(WxLogin wxLogin) {
        this.wxLogin = wxLogin;
    }
}
