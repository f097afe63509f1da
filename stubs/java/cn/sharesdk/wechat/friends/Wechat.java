/* Stand-in for the share/sign-in SDK's WeChat platform name (not served by any registry). */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
