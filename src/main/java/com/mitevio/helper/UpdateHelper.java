/*
 * Holds two separate update flows. checkUpdate asks the server through NetDataHelper.getUpdate and
 * records whether a reply came and whether it asks for an update. When the reply has app_state set
 * and an http or https url, an UpdateDialog is shown on MainActivity, and its confirm button opens
 * the url through IntentUtil.toWeb. showUpdateDialog(appUrl) instead shows an AlertDialog whose
 * confirm button downloads appUrl with DownloadManager to a fixed file in public external storage.
 * onDestory passes the destroy call on to the UpdateDialog if one was made.
 */
package com.mitevio.helper;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.mitevio.MainActivity;
import com.mitevio.base.ActivityStack;
import com.mitevio.base.BaseActivity;
import com.mitevio.bean.CheckUpdateResult;
import com.mitevio.bean.UpdateBean;
import com.mitevio.dialog.UpdateDialog;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.IntentUtil;
import com.mitevio.util.StringCheck;

import java.io.File;

/**
 * 版本更新帮助类
 */
public class UpdateHelper {

    private UpdateDialog updateDialog;
    private UpdateBean updateBean;
    /**
     * getUpdate becomes true once a reply with data arrives and false after an error; needUpdate
     * is true when that reply asked for an update. Before any reply both read false.
     */
    private boolean getUpdate = false;
    private boolean needUpdate = false;
    private boolean hasShow = false;

    public void checkUpdate() {
        NetDataHelper.getUpdate(String.valueOf(910), new BackerHandler<CheckUpdateResult>() {
            @Override
            public void nomalBack(CheckUpdateResult checkUpdateResult) {
                // A null result or null data returns early and leaves all flags as they were.
                if (null == checkUpdateResult) return;
                if (checkUpdateResult.getData() == null) return;
                getUpdate = true;
                updateBean = checkUpdateResult.getData();
                if (updateBean.getApp_state() && !StringCheck.isEmptyString(updateBean.getApp_url()) && (updateBean.getApp_url().startsWith("http://") || updateBean.getApp_url().startsWith("https://"))) {
                    needUpdate = true;
                    showUpdateDialog("", updateBean.getApp_url());
                }
            }

            @Override
            public void errorBack(String string) {
                getUpdate = false;
                needUpdate = false;
            }
        });
    }

    private void showUpdateDialog(String vname, final String url) {
        // Acts only when MainActivity is on top of the stack; otherwise no dialog is made, while
        // needUpdate stays true and getUpdateUrl still returns the url.
        final BaseActivity top = ActivityStack.getInstance().getStackTop();
        if (top instanceof MainActivity) {
            updateDialog = new UpdateDialog(top, new UpdateDialog.OnSelectListener() {
                @Override
                public void comit() {
                    IntentUtil.toWeb(top, url);
                    updateDialog.dismiss();
                }
            });
            // The dialog is built even when the activity is not showing or not in the foreground;
            // it is only shown when both checks pass.
            if (top.isShow && top.isAppOnForeground()) {
                updateDialog.show();
                hasShow = true;
                return;
            }
        }
    }


    /**
     * Returns null until a reply with data has arrived.
     */
    public String getUpdateUrl() {
        if (updateBean != null) return updateBean.getApp_url();
        return null;
    }

    public void onDestory() {
        if (updateDialog != null) {
            updateDialog.onDestory();
        }
    }

    public boolean isGetUpdate() {
        return getUpdate;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }


    private Activity activity;

    AlertDialog.Builder mDialog;

    /**
     * 弹出准备安装视频安装包的对话框
     */
    public void showUpdateDialog(final String appUrl) {
        // The top activity is read again on each call, but the builder is made only once; after
        // the first call mDialog is non-null, so later calls show nothing and the first appUrl
        // stays bound.
        activity = ActivityStack.getInstance().getStackTop();
        if (null == mDialog) {

            mDialog = new AlertDialog.Builder(activity);
            mDialog.setTitle("需要安装视频安装包");
            mDialog.setPositiveButton("立即安装",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appUrl));
                            try {
                                // Deletes an older copy at the target path before enqueuing; any
                                // exception here is printed and the download still goes ahead.
                                path = Environment.getExternalStorageDirectory() + "/smart_tool/12316video" + ".apk";
                                File apkFile = new File(path);
                                if (apkFile.exists()) {
                                    apkFile.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The replaceAll turns "/smart_tool/" into "smart_tool", so the file
                            // lands in external storage at smart_tool/12316video.apk, the same
                            // path that was checked above.
                            request.setDestinationInExternalPublicDir("/smart_tool/".replaceAll("/", ""),
                                    "12316video" + ".apk");
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // enqueue returns the id of the queued download, which is kept in
                            // downloadId.
                            downloadId = downloadManager.enqueue(request);

                        }
                    }).setCancelable(false).create();
            // Builder.show() creates the dialog from the builder and shows it.
            mDialog.show();
        }
    }

    long downloadId;
    String path;


}
