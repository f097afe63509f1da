/* Stand-in for the old WeChat SDK's web page message body (not served by any registry). */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
