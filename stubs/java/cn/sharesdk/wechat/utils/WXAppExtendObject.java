/* Stand-in for the share/sign-in SDK's WeChat app message body (not served by any registry). */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
