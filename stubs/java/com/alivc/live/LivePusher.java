/* Stand-in for a live-stream pusher SDK (camera and microphone to an rtmp server; no streaming
 * server or device can be had here). It checks the push address and keeps the pushing state, and
 * sends nothing. */
package com.alivc.live;

public class LivePusher {

    private String url;

    /**
     * False when the address is no rtmp:// address.
     */
    public boolean startPush(String rtmpUrl) {
        if (rtmpUrl == null || !rtmpUrl.startsWith("rtmp://")) {
            return false;
        }
        url = rtmpUrl;
        return true;
    }

    public boolean isPushing() {
        return url != null;
    }

    public String getPushUrl() {
        return url;
    }

    public void stopPush() {
        url = null;
    }
}
