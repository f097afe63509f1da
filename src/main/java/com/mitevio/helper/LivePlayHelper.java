/*
 * Plays a live stream through one shared AliVcMediaPlayer bound to a SurfaceView. init,
 * changeSurfaceView, pause, replay and stop each post their work to one Handler with the same 500
 * ms delay, so the work runs in the order of the calls, 500 ms after each, on the thread that
 * created the instance. init builds and starts a new player, pause, replay and changeSurfaceView
 * act on it, and stop destroys it. The error listener field is read when an error arrives, so
 * setListener can change it at any time.
 */
package com.mitevio.helper;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.mitevio.util.Logger;
import com.mitevio.util.ToastUtils;

public class LivePlayHelper {


    public static  final String URL = "rtmp:/video.example/jnapp/9?auth_key=AUTH_KEY_PLACEHOLDER";

    /**
     * Created lazily by the first getInstance call.
     */
    private static LivePlayHelper helper;

    private AliVcMediaPlayer aliVcMediaPlayer;
    private String url;
    private MediaPlayer.MediaPlayerErrorListener listener;
    private boolean isPrepared = false;

    /**
     * Bound to the looper of the thread that builds the singleton, so that thread must have one.
     */
    private Handler handler = new Handler();


    public static LivePlayHelper getInstance() {
        if (helper == null) {
            helper = new LivePlayHelper();
        }
        return helper;
    }

    public void init(final String url, final Context context, final SurfaceView surfaceView, MediaPlayer.MediaPlayerErrorListener errorListener) {
        this.listener = errorListener;

        // A new player is created each time this runnable runs, 500 ms after init, in place of any
        // earlier one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A player left from an earlier init is stopped and destroyed first.
                if (aliVcMediaPlayer != null) {
                    aliVcMediaPlayer.stop();
                    aliVcMediaPlayer.destroy();
                }
                aliVcMediaPlayer = new AliVcMediaPlayer(context, surfaceView);
                aliVcMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                aliVcMediaPlayer.setDefaultDecoder(0);
                aliVcMediaPlayer.setTimeout(30000);
                aliVcMediaPlayer.setMaxBufferDuration(15000);
                aliVcMediaPlayer.setBufferingUpdateListener(new MediaPlayer.MediaPlayerBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdateListener(int i) {

                    }
                });
                aliVcMediaPlayer.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
                    @Override
                    public void onError(int errorCode, String message) {
                        Logger.LogD("al: " + errorCode+"---"+message);
                        // The caller's listener reports the error; without one a toast does.
                        if (listener != null) {
                            listener.onError(errorCode, message);
                        } else {
                            ToastUtils.showToast(message);
                        }
                    }
                });


                aliVcMediaPlayer.setInfoListener(new MediaPlayer.MediaPlayerInfoListener() {
                    @Override
                    public void onInfo(int what, int extra) {
                        // Only codes 100, 101, 102 and 3 are logged, as unknown, buffering start,
                        // buffering end and first-frame time; any other code is ignored.
                        switch (what) {
                            case 100:
                                Logger.LogD("al: 未知");
                                break;
                            case 101:
                                Logger.LogD("al: 开始缓冲");
                                break;
                            case 102:
                                Logger.LogD("al: 结束缓冲");
                                break;
                            case 3:
                                Logger.LogD("al: 首帧显示时间");
                                break;
                        }
                    }
                });

                // url here is init's parameter, which hides the field of the same name.
                aliVcMediaPlayer.prepareAndPlay(url);

                aliVcMediaPlayer.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
                    @Override
                    public void onPrepared() {
                        isPrepared = true;
                    }
                });

            }
        }, 500);


    }


    public void changeSurfaceView(final SurfaceView surfaceView) {
        // Needs a player by the time it runs; with equal delays on one handler, calling it after
        // init is enough for init's runnable to run first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                aliVcMediaPlayer.releaseVideoSurface();
                aliVcMediaPlayer.setVideoSurface(surfaceView.getHolder().getSurface());
            }
        }, 500);

    }

    public void pause() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check runs when the post fires, so it sees the player built by an init that
                // was called earlier.
                if (aliVcMediaPlayer != null && aliVcMediaPlayer.isPlaying()) {
                    aliVcMediaPlayer.pause();
                }
            }
        }, 500);

    }

    public void replay(final SurfaceView surfaceView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // play resumes the paused player before its output moves to the given view's
                // surface and the player is told the surface changed.
                if (aliVcMediaPlayer != null ) {
                    aliVcMediaPlayer.play();
                    aliVcMediaPlayer.releaseVideoSurface();
                    aliVcMediaPlayer.setVideoSurface(surfaceView.getHolder().getSurface());
                    aliVcMediaPlayer.setSurfaceChanged();
                }
            }
        }, 500);

    }

    public void stop() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aliVcMediaPlayer != null) {
                    aliVcMediaPlayer.stop();
                    aliVcMediaPlayer.releaseVideoSurface();
                    aliVcMediaPlayer.destroy();
                    // Clearing the field lets a later init build a new player without stopping
                    // this one a second time.
                    aliVcMediaPlayer = null;
                }
            }
        }, 500);

    }

    /**
     * Replaces the error listener at once, not through the handler; the player's error callback
     * reads the field on each error.
     */
    public void setListener(MediaPlayer.MediaPlayerErrorListener listener) {
        this.listener = listener;
    }
}
