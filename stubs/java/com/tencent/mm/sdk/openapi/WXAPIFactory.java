/* Stand-in for the old WeChat SDK (not served by any registry). WeChat is not installed on this
 * machine: the api says so, and sends and hands on nothing. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) { return false; }

            public boolean sendReq(BaseReq req) { return false; }

            public boolean isWXAppInstalled() { return false; }

            public boolean isWXAppSupportAPI() { return false; }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) { return false; }
        };
    }
}
