/* Stand-in for the share/sign-in SDK's WeChat callback activity (not served by any registry):
 * WeChat is not installed here, so it never calls the two hooks. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
