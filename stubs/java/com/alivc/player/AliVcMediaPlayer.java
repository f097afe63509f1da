/* Stand-in for the video player SDK's AliVcMediaPlayer (not served by any registry). It hands the
 * playing on to android.media.MediaPlayer, drawing on the given SurfaceView; play() asked for
 * before the stream is prepared is queued until it is. */
package com.alivc.player;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;

public class AliVcMediaPlayer implements MediaPlayer {

    private final android.media.MediaPlayer player = new android.media.MediaPlayer();
    private final SurfaceView surfaceView;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerBufferingUpdateListener bufferingListener;
    private MediaPlayerInfoListener infoListener;
    private MediaPlayerPreparedListener preparedListener;
    private boolean prepared;
    private boolean playWhenPrepared;

    /**
     * Registration with the business id does nothing in this stub; the real SDK needs this call
     * before playing.
     */
    public static void init(Context context, String businessId) {
    }

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared();
            if (playWhenPrepared) play();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (errorListener != null) errorListener.onError(what, "播放失败: " + what);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (infoListener != null) infoListener.onInfo(what, extra);
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (bufferingListener != null) bufferingListener.onBufferingUpdateListener(percent);
        });
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        player.setVideoScalingMode(mode == VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT
                ? android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT
                : android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
    }

    /**
     * Decoder choice, timeout and maximum buffer length are ignored in this stub, while the real
     * player applies them to decoding and to network reads.
     */
    public void setDefaultDecoder(int decoder) {
    }

    public void setTimeout(int millis) {
    }

    public void setMaxBufferDuration(int millis) {
    }

    public void setErrorListener(MediaPlayerErrorListener l) { errorListener = l; }

    public void setBufferingUpdateListener(MediaPlayerBufferingUpdateListener l) { bufferingListener = l; }

    public void setInfoListener(MediaPlayerInfoListener l) { infoListener = l; }

    public void setPreparedListener(MediaPlayerPreparedListener l) { preparedListener = l; }

    public void prepareAndPlay(String url) {
        try {
            player.setDataSource(url);
            if (surfaceView != null) player.setDisplay(surfaceView.getHolder());
            playWhenPrepared = true;
            player.prepareAsync();
        } catch (Exception e) {
            if (errorListener != null) errorListener.onError(-1, "无法播放: " + url);
        }
    }

    public void play() {
        if (prepared) player.start(); else playWhenPrepared = true;
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared) player.pause();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void stop() {
        playWhenPrepared = false;
        if (prepared) player.stop();
        prepared = false;
    }

    public void releaseVideoSurface() {
        player.setSurface(null);
    }

    public void setVideoSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setSurfaceChanged() {
    }

    public void destroy() {
        player.release();
    }
}
