/*
 * Activity that receives WeChat SDK callbacks. onCreate and onNewIntent hand the current intent to
 * the Controler singleton, which dispatches it back to this activity's onReq and onResp. onResp
 * shows a result toast, forwards login responses to the pending WxLogin and closes the activity.
 * Controler.init must have run earlier in the process, because activityOnCreate uses its api.
 */
package com.mitevio.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.mitevio.util.ToastUtils;
import com.mitevio.wxapi.wxcontrol.Controler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Controler.getInstance().activityOnCreate(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because activityOnCreate reads getIntent; without it the intent
        // that started the activity would be dispatched again.
        setIntent(intent);
        Controler.getInstance().activityOnCreate(this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        // ERR_OK, user cancel and auth denied each get their own text; any other code shows the
        // failure text.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "拒绝";
                break;
            default:
                result = "失败";
                break;
        }
        ToastUtils.showToast(result);
        // 1: 授权登录的回应
        if (resp.getType() == 1) {
            // Type 1 responses are cast to SendAuth.Resp and passed to the current WxLogin. The
            // activity then finishes after any response.
            // After a process restart no login is waiting for this answer.
            if (Controler.getInstance().getWxLogin() != null) {
                Controler.getInstance().getWxLogin().authRessponCheck((SendAuth.Resp) resp, getApplicationContext());
            }
        }
        // The activity finishes after every response, whether share or login, so it never stays on
        // screen.
        finish();
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // A null message is ignored; otherwise the app's own launch intent is started.
        if (null != msg) {
            // 从微信消息跳转回应用
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (null != msg && null != msg.mediaObject && msg.mediaObject instanceof WXAppExtendObject) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
        }
    }
}
