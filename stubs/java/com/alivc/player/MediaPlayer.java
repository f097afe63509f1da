/* Stand-in for the video player SDK's com.alivc.player.MediaPlayer (not served by any registry):
 * the listener interfaces and the scaling mode that the app uses. */
package com.alivc.player;

public interface MediaPlayer {

    enum VideoScalingMode { VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING }

    interface MediaPlayerErrorListener { void onError(int code, String msg); }

    interface MediaPlayerBufferingUpdateListener { void onBufferingUpdateListener(int percent); }

    interface MediaPlayerInfoListener { void onInfo(int what, int extra); }

    interface MediaPlayerPreparedListener { void onPrepared(); }
}
