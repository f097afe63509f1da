package com.mitevio.wxapi.wxcontrol;

import com.mitevio.util.TokenUtil;
import com.mitevio.wxapi.wxcontrol.listener.PayListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.UUID;

/**
 * 微信支付: sends a signed pay request for a prepay id to WeChat, which answers through
 * WXEntryActivity.
 */
public class WxPay {
    private IWXAPI api;

    public WxPay(IWXAPI api) {
        this.api = api;
    }

    public void startPay(String prepayId, String apiKey, PayListener listener) {
        PayReq req = new PayReq();
        req.appId = WxConfig.APP_ID;
        req.partnerId = WxConfig.MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Parameters in ascii order, then the key, MD5 in upper case.
        String signed = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + apiKey;
        req.sign = TokenUtil.encryption(signed).toUpperCase();
        if (!api.sendReq(req)) {
            listener.payError();
        }
    }
}
