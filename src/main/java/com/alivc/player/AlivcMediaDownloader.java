/*
 * Wraps a TBMPlayer as a media downloader. The public setters and the start, pause, resume, stop
 * and clear calls forward straight to it, while status reports come back through the
 * IPlayingHandler callback. Each report is posted as a Message to a main-looper Handler, which
 * decodes what, arg1 and arg2 and routes the report to a progress, info or error handler that
 * parses its JSON payload. Those handlers call fixed inner listeners, which forward to whatever
 * outer listener the caller registered, or drop the event if none is set. Listeners therefore
 * always run on the main thread.
 */
package com.alivc.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class AlivcMediaDownloader {


    private static final String TAG = AlivcMediaDownloader.class.getSimpleName();

    private TBMPlayer downloader;


    private static final int DOWNLOAD_ERROR_STOPPED = 100;
    private static final int DOWNLOAD_ERROR_UNKNOW = 101;

    /* 下载源文件不存在 */
    private static final int DOWNLOAD_ERROR_SOURCE_OPEN_FAIL = 102;
    /* 下载的视频文件不存在 */
    private static final int DOWNLOAD_ERROR_DEST_OPEN_FAIL = 103;
    /* 磁盘满 */
    private static final int DOWNLOAD_ERROR_DISK_FULL = 104;
    /* 设置下载的长度的时候，太长了*/
    private static final int DOWNLOAD_ERROR_URLSIZE = 105;
    /* 初始化错误 */
    private static final int DOWNLOAD_ERROR_CURLINIT = 106;
    /* 下载错误 */
    private static final int DOWNLOAD_ERROR_CURLDOWNLOAD = 107;

    /* curl设置选项错误 */
    private static final int DOWNLOAD_ERROR_CURLOPT = 108;

    /**
     * Field initializers run before this body, so playingHandler already exists when it is handed
     * to TBMPlayer; native logging is switched on for every instance.
     */
    public AlivcMediaDownloader() {
        downloader = new TBMPlayer(null, playingHandler);
        downloader.enableNativeLog();
    }

    public void setDownloadPwd(String pwd) {
        this.downloader.setDownloadPwd(pwd);
    }

    /**
     * 设置下载的decryptKey
     * @param url
     * @param key
     */
    public void setDownloadSourceKey(String url, int key) {
        this.downloader.setDownloadSourceKey(url, key);
    }

    public void setSaveMp4Path(String savePath) {
        this.downloader.setSaveMp4Path(savePath);
    }
    /**
     * Two targets are set here, one for the media output and one for the index, and both go to the
     * downloader unchanged.
     */
    public void setSaveM3u8Path(String savePath, String saveIndexPath) {
        this.downloader.setSaveM3u8Path(savePath, saveIndexPath);
    }

    /**
     * Bound to the main looper, so every status message is handled on the UI thread in the order
     * it was posted, whatever thread produced it.
     */
    private Handler mDownloadStatusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            int arg1 = msg.arg1;
            int arg2 = msg.arg2;
            // Concatenation turns a null payload into the text "null". JSON parsing of that text
            // then fails with a caught JSONException rather than a NullPointerException, and the
            // info listeners for codes 15 to 17 receive "null".
            String obj = msg.obj + "";
            // 9: download notification; arg1 selects progress (24), info (26) or error (25)
            if (what == 9) {
                // Any other arg1 under code 9, and any other what value, is ignored without
                // notice.
                if(arg1 == 24) {
                    AlivcMediaDownloader.this.handleDownloadProgress(arg2, obj);
                } else if (arg1 == 26) {
                    AlivcMediaDownloader.this.handleDownloadInfo(arg2, obj);
                } else if (arg1 == 25) {
                    AlivcMediaDownloader.this.handleDownloadError(arg2, obj);
                }
            }
        }
    };

    /**
     * Holds the highest progress seen since the last startDownloadMedia; it only rises, so
     * listeners never see progress go backwards.
     */
    private int lastProgress = 0;
    /**
     * Needs a JSON payload with a url string and an int progress. For reports of 40 and then 35,
     * lastProgress stays 40 and the listener receives 40 both times. A missing key throws
     * JSONException, which is printed, and the listener is not called.
     */
    private void handleDownloadProgress(int what, String obj) {
        String url;
        int progress;
        try {
            JSONObject jsonObject = new JSONObject(obj);
            url = jsonObject.getString("url");
            progress = jsonObject.getInt("progress");
            if(progress > lastProgress) {
                lastProgress = progress;
            }
            this.innerDownloadProgressListener.onDownloadProgress(url, lastProgress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The native error code arrives as arg2 and is passed on as errorCode; the payload must hold
     * both url and msg, or nothing is reported.
     */
    private void handleDownloadError(int what, String obj) {
        String url;
        String msg;
        try {
            JSONObject jsonObject = new JSONObject(obj);
            url = jsonObject.getString("url");
            msg = jsonObject.getString("msg");
            this.innerDownloadErrorListener.onDownloadError(url, what, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // 15: completion, 16: start, 17: stop, 18: m3u8 index update
    private void handleDownloadInfo(int what, String obj) {
        // Codes 15 to 17 pass the raw payload string, unparsed, as the url; only 18 carries JSON.
        // Any other code is ignored.
        if(what == 15) {
            this.innerDownloadCompletionListener.onDownloadCompletion(obj);
        } else if(what == 16) {
            this.innerDownloadStartListener.onDownloadStart(obj);
        } else if(what == 17) {
            this.innerDownloadStopListener.onDownloadStop(obj);
        } else if(what == 18) {
            try {
                JSONObject jsonObject = new JSONObject(obj);
                String url = jsonObject.getString("url");
                int index = jsonObject.getInt("index");
                this.innerOnDownloadM3u8IndexUpdateListener.onDownloadM3u8IndexUpdate(url, index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Entry point for status reports from the downloader. It only wraps the four values in a
     * Message and returns 0 at once, so no listener code runs on the reporting thread.
     */
    private IPlayingHandler playingHandler = new IPlayingHandler() {
        @Override
        public int onStatus(int what, int arg1, int arg2, String obj) {
            Message msg = mDownloadStatusHandler.obtainMessage(what, arg1, arg2, obj);
            mDownloadStatusHandler.sendMessage(msg);
            return 0;
        }
    };


    /**
     * The reset comes before starting so the new download's progress is compared from 0. Without
     * it, a new download would keep reporting the previous download's maximum until it passed that
     * value. The downloader's return value is passed back unchanged.
     */
    public int startDownloadMedia(String url, String title, int duration) {
        this.lastProgress = 0;
        return this.downloader.startDownloadMedia(url, title, duration);
    }

    public void pauseDownloadMedia() {
        this.downloader.pauseDownloadMedia();
    }

    public void resumeDownloadMedia() {
        this.downloader.resumeDownloadMedia();
    }

    public void stopDownloadMedia() {
        this.downloader.stopDownloadMedia();
    }

    public void clearDownloadMedias() {
        this.downloader.clearDownloadMedias();
    }

    /**
     * The inner listeners are the fixed targets of the handlers. Each forwards to its outer
     * counterpart only when one is set, so an unset listener silently drops its events.
     */
    private OnDownloadStartListener innerDownloadStartListener = new OnDownloadStartListener() {
        @Override
        public void onDownloadStart(String url) {
            if(AlivcMediaDownloader.this.outerDownloadStartListener != null) {
                AlivcMediaDownloader.this.outerDownloadStartListener.onDownloadStart(url);
            }
        }
    };

    private OnDownloadStartListener outerDownloadStartListener = null;

    /**
     * Replaces any earlier listener; passing null stops start events from reaching the caller.
     */
    public void setOnDownloadStartListener(OnDownloadStartListener listener) {
        this.outerDownloadStartListener = listener;
    }
    public interface OnDownloadStartListener {
        void onDownloadStart(String url);
    }
    ///////////////////////////////////下载进度监听/////////////////////////////////////////
    private OnDownloadProgressListener innerDownloadProgressListener = new OnDownloadProgressListener() {
        @Override
        public void onDownloadProgress(String url, int progress) {
            if(AlivcMediaDownloader.this.outerDownloadProgressListener != null) {
                AlivcMediaDownloader.this.outerDownloadProgressListener.onDownloadProgress(url, progress);
            }
        }
    };
    /**
     * Progress values arriving here are already raised to the running maximum kept in
     * lastProgress.
     */
    public void setOnDownloadProgressListener(OnDownloadProgressListener listener) {
        this.outerDownloadProgressListener = listener;
    }

    private OnDownloadProgressListener outerDownloadProgressListener = null;

    public interface OnDownloadProgressListener {
        /** 下载进度*/
        void onDownloadProgress(String url, int progress);
    }
    ///////////////////////////////////下载错误监听/////////////////////////////////////////

    private OnDownloadErrorListener innerDownloadErrorListener = new OnDownloadErrorListener() {
        @Override
        public void onDownloadError(String url, int errorCode, String msg) {
            if(AlivcMediaDownloader.this.outerDownloadErrorListener != null) {
                AlivcMediaDownloader.this.outerDownloadErrorListener.onDownloadError(url, errorCode, msg);
            }
        }
    };
    /**
     * errorCode is the raw arg2 value passed through without translation.
     */
    public void setOnDownloadErrorListener(OnDownloadErrorListener listener) {
        this.outerDownloadErrorListener = listener;
    }
    private OnDownloadErrorListener outerDownloadErrorListener = null;
    public interface OnDownloadErrorListener {
        /** 下载错误*/
        void onDownloadError(String url, int errorCode, String message);
    }
    ///////////////////////////////////下载停止监听/////////////////////////////////////////
    private OnDownloadStopListener innerDownloadStopListener = new OnDownloadStopListener() {
        @Override
        public void onDownloadStop(String url) {
            if(AlivcMediaDownloader.this.outerDownloadStopListener != null) {
                AlivcMediaDownloader.this.outerDownloadStopListener.onDownloadStop(url);
            }
        }
    };

    /**
     * The registered listener receives the payload of info code 17 as its url.
     */
    public void setOnDownloadStopListener(OnDownloadStopListener listener) {
        this.outerDownloadStopListener = listener;
    }

    private OnDownloadStopListener outerDownloadStopListener = null;
    public interface OnDownloadStopListener {
        /** 下载停止*/
        void onDownloadStop(String url);
    }
    ///////////////////////////////////下载完成监听/////////////////////////////////////////
    private OnDownloadCompletionListener innerDownloadCompletionListener = new OnDownloadCompletionListener() {
        @Override
        public void onDownloadCompletion(String url) {
            if(AlivcMediaDownloader.this.outerDownloadCompletionListener != null) {
                AlivcMediaDownloader.this.outerDownloadCompletionListener.onDownloadCompletion(url);
            }
        }
    };

    /**
     * The registered listener receives the payload of info code 15 as its url.
     */
    public void setOnDownloadCompletionListener(OnDownloadCompletionListener listener) {
        this.outerDownloadCompletionListener = listener;
    }

    private OnDownloadCompletionListener outerDownloadCompletionListener = null;

    public interface OnDownloadCompletionListener {
        /** 下载完成*/
        void onDownloadCompletion(String url);
    }
    ///////////////////////////////////下载索引更新监听/////////////////////////////////////////
    /**
     * 下载过程中，下载索引更新监听
     */
    public interface OnDownloadM3u8IndexUpdateListener {
        void onDownloadM3u8IndexUpdate(String url, int index);
    }

    /**
     * Called for info code 18 only after both url and index have been read from the JSON payload;
     * a missing key skips the call.
     */
    private OnDownloadM3u8IndexUpdateListener innerOnDownloadM3u8IndexUpdateListener = new OnDownloadM3u8IndexUpdateListener() {
        @Override
        public void onDownloadM3u8IndexUpdate(String url, int index) {
            if(AlivcMediaDownloader.this.outerOnDownloadM3u8IndexUpdateListener != null) {
                AlivcMediaDownloader.this.outerOnDownloadM3u8IndexUpdateListener.onDownloadM3u8IndexUpdate(url, index);
            }
        }
    };

    // 下载索引更新监听
    private OnDownloadM3u8IndexUpdateListener outerOnDownloadM3u8IndexUpdateListener;

    /**
     * 下载索引更新监听
     * @param listener
     */
    public void setOnDownloadM3u8IndexUpdateListener(OnDownloadM3u8IndexUpdateListener listener) {
    // Events handled while no listener was set are not replayed once one is registered.
    this.outerOnDownloadM3u8IndexUpdateListener = listener;
}
}
