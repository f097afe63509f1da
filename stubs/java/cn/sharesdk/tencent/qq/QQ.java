/* Stand-in for the share/sign-in SDK's QQ platform name (not served by any registry). */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
