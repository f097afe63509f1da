/* Stand-in for the share/sign-in SDK's WeChat message (not served by any registry). */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
