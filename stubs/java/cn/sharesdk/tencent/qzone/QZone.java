/* Stand-in for the share/sign-in SDK's QZone platform name (not served by any registry). */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
