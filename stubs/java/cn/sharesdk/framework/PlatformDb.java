/* Stand-in for the share/sign-in SDK's signed-in account data (not served by any registry): no one
 * signs in here, so it stays empty. */
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() { return null; }

    public String getUserIcon() { return null; }

    public String getUserName() { return null; }

    public String getUserGender() { return null; }
}
