/* Stand-in for the video player SDK's native downloader (not served by any registry). It downloads
 * the url over HTTP into the mp4 save path (a folder gets the url's file name) on a thread of its
 * own and reports through IPlayingHandler.onStatus(9, ...): arg1 26 with arg2 16 (start), 15 (done)
 * or 17 (stopped), arg1 24 with {"url","progress"}, arg1 25 with the error code and {"url","msg"}. */
package com.alivc.player;

import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TBMPlayer {

    private static final int NOTIFY = 9, PROGRESS = 24, ERROR = 25, INFO = 26;
    private static final int DONE = 15, START = 16, STOPPED = 17;
    private static final int SOURCE_OPEN_FAIL = 102, DEST_OPEN_FAIL = 103, DOWNLOAD_FAIL = 107;

    private final IPlayingHandler handler;
    private String mp4Path;
    private volatile boolean stopped;
    private volatile boolean paused;

    public TBMPlayer(Surface surface, IPlayingHandler handler) {
        this.handler = handler;
    }

    public void enableNativeLog() {
    }

    /**
     * Download password, source key and the m3u8 path are ignored in this stub, so every source is
     * fetched as one plain HTTP file, while the real downloader uses them for protected and HLS
     * downloads.
     */
    public void setDownloadPwd(String pwd) {
    }

    public void setDownloadSourceKey(String url, int key) {
    }

    public void setSaveMp4Path(String path) {
        mp4Path = path;
    }

    public void setSaveM3u8Path(String path, String indexPath) {
    }

    /**
     * Title and duration are ignored and 0 is returned even if the download then fails; failures
     * arrive only through the handler.
     */
    public int startDownloadMedia(final String url, String title, int duration) {
        stopped = false;
        paused = false;
        new Thread(() -> download(url)).start();
        return 0;
    }

    public void pauseDownloadMedia() {
        paused = true;
    }

    public void resumeDownloadMedia() {
        synchronized (this) {
            paused = false;
            notifyAll();
        }
    }

    public void stopDownloadMedia() {
        stopped = true;
        resumeDownloadMedia();
    }

    public void clearDownloadMedias() {
        stopDownloadMedia();
    }

    private void download(String url) {
        File dest = new File(mp4Path == null ? "." : mp4Path);
        // A save path that is a folder gets the URL's last path segment as file name, e.g.
        // .../v/clip.mp4 saves as clip.mp4 there.
        if (dest.isDirectory()) dest = new File(dest, url.substring(url.lastIndexOf('/') + 1));
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            if (con.getResponseCode() != 200) {
                error(url, SOURCE_OPEN_FAIL, "HTTP " + con.getResponseCode());
                return;
            }
            long total = con.getContentLengthLong();
            handler.onStatus(NOTIFY, INFO, START, url);
            try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    synchronized (this) {
                        while (paused && !stopped) wait();
                    }
                    if (stopped) {
                        handler.onStatus(NOTIFY, INFO, STOPPED, url);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        handler.onStatus(NOTIFY, PROGRESS, 0, new JSONObject()
                                .put("url", url).put("progress", (int) (done * 100 / total)).toString());
                    }
                }
            } catch (java.io.FileNotFoundException e) {
                error(url, DEST_OPEN_FAIL, e.getMessage());
                return;
            }
            handler.onStatus(NOTIFY, INFO, DONE, url);
        } catch (Exception e) {
            error(url, DOWNLOAD_FAIL, String.valueOf(e.getMessage()));
        } finally {
            if (con != null) con.disconnect();
        }
    }

    private void error(String url, int code, String msg) {
        try {
            handler.onStatus(NOTIFY, ERROR, code, new JSONObject().put("url", url).put("msg", msg).toString());
        } catch (JSONException ignored) {
        }
    }
}
