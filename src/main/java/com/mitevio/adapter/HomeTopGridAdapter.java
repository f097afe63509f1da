/*
 * Shows a grid of navigation entries, one per ModuleTwo, each with an icon and a name. Tapping an
 * entry opens its URL through WebActivity, except the one entry with a fixed name, which goes to
 * page2Ask. page2Ask tries to start another app through a custom action, passing the stored user's
 * details, or opens login when no user is stored. When that app is missing or nothing answers the
 * action, getVideoUrl asks the server for an install package, and showUpdateDialog downloads it
 * with DownloadManager. CompleteReceiver matches the finished download by downloadId and offers to
 * install the file at path.
 */
package com.mitevio.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.R;
import com.mitevio.activity.LoginActivity;
import com.mitevio.activity.WebActivity;
import com.mitevio.bean.CheckUpdateResult;
import com.mitevio.bean.UpdateBean;
import com.mitevio.bean.UserInfoBean;
import com.mitevio.bean.home.ModuleTwo;
import com.mitevio.helper.ImageHelper;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.UpdateHelper;
import com.mitevio.helper.login.TokenHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.StringCheck;
import com.mitevio.util.compresimage.AppInfo;
import com.mitevio.util.compresimage.CommonUtil;
import com.mitevio.view.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class HomeTopGridAdapter extends BaseAdapter {
    /**
     * context is used for page2Ask's launch and receiver registration. activity is used for
     * inflation, the download dialog, login and WebActivity.
     */
    private Context context;
    private Activity activity;
    private List<ModuleTwo> list;
    private LayoutInflater inflater;
    private UpdateHelper uphelper;

    public HomeTopGridAdapter(Context context, Activity activity, List<ModuleTwo> list) {
        this.context = context;
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_layout1_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ModuleTwo bean = list.get(position);
        ImageHelper.display(bean.getNavicon_img(), holder.tabl1_img, R.mipmap.img_defult, R.mipmap.img_defult);
        holder.tabl1_text.setText(bean.getNavicon_name());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only this exact name goes to page2Ask. Every other entry passes its own name and
                // URL to WebActivity.
                if (bean.getNavicon_name().equals("信息咨询")) {
                    page2Ask(context);

                } else {
                    WebActivity.start2Url(activity, bean.getNavicon_name(), bean.getNavicon_url());
                }
            }
        });

        return convertView;
    }

    /**
     * Null until the first page2Ask call, which creates and registers it.
     */
    private CompleteReceiver completeReceiver;
    /**
     * Id returned by the latest enqueue. CompleteReceiver compares every completion broadcast
     * against it.
     */
    long downloadId;
    /**
     * Where the package is downloaded. showUpdateDialog sets it and the install step reads it.
     */
    String path;

    /**
     * Copies ins into file in 1024-byte chunks until read returns -1, then closes both streams.
     * Each close has its own try, so a failure closing ins still lets os close. IO errors are only
     * printed, so the caller cannot tell a partial copy from a complete one.
     */
    public void inputStreamToFile(InputStream ins, File file) {
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int bytesRead = 0;
            byte[] buffer = new byte[1024];
            while ((bytesRead = ins.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            System.out.println("Done!");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ins != null) {
                    ins.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets every download-complete broadcast while registered, but acts only on the one whose id
     * equals downloadId. The id falls back to -1 when the extra is absent.
     */
    class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("下载已完成");
                builder.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String cmd = "chmod 777 " + path;
                        Runtime runtime = Runtime.getRuntime();
                        try {
                            runtime.exec(cmd);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        File file = new File(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri contentUri = FileProvider.getUriForFile(context, "com.mitevio.fileprovider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        // NEW_TASK is set in both branches because the receiver's context need not
                        // be an Activity.
                        context.startActivity(intent);
                    }
                });
                builder.create();
                builder.show();
            }
        }
    }

    public void page2Ask(Context context) {
        uphelper = new UpdateHelper();

        // The app counts as installed when this lookup returns a non-empty list.
        List<AppInfo> apps = CommonUtil.getAppInfo(context, "com.jinnong.smartagriculture.tool");
        // Registered once per adapter, not on every tap.
        if (completeReceiver == null) {
            completeReceiver = new CompleteReceiver();
            context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // startActivity throws ActivityNotFoundException when nothing handles this action. That
        // case is caught below and falls back to getVideoUrl.
        String action = "com.jinnong.smartagriculture.x";
        if (apps != null && apps.size() > 0) {
            int versionCode = apps.get(0).versionCode;

            try {
                Intent intent = new Intent(action);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TokenHelper helper = new TokenHelper(context);
                UserInfoBean bean = helper.getUser();
                // The user details are sent only when a stored user has a uid. Otherwise the login
                // screen opens and the other app is not started.
                if (bean != null && bean.getUid() != null) {
                    intent.putExtra("type", "0");
                    intent.putExtra("uid", bean.getUid());
                    intent.putExtra("user_name", bean.getUser_name());
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("agrtag", bean.getAgrtag());
                    intent.putExtra("agrtag_name", bean.getAgrtag_name());
                    intent.putExtra("salesman", bean.getSalesman());
                    intent.putExtra("referid", bean.getReferid());
                    context.startActivity(intent);
                } else {
                    LoginActivity.start2Top(activity);
                }
            } catch (ActivityNotFoundException e) {
                // Both failure paths end in the same server check: the app is absent, or the
                // launch finds no handler.
                this.getVideoUrl(5);
            }
        } else {
            this.getVideoUrl(5);
        }
    }

    /**
     * Data from the last successful server reply. It is kept after getVideoUrl's callback returns.
     */
    private UpdateBean updateBean;

    public void getVideoUrl(final int versionCode) {
        NetDataHelper.getVideoInfo(String.valueOf(910), new BackerHandler<CheckUpdateResult>() {
            @Override
            public void nomalBack(CheckUpdateResult result) {
                if (result == null) {
                    return;
                }
                if (result.getData() == null) {
                    return;
                }
                updateBean = result.getData();
                if (versionCode < updateBean.getVarsion()) {
                    if (updateBean.getApp_state() && !StringCheck.isEmptyString(updateBean.getApp_url()) && updateBean.getApp_url().startsWith("https://")) {
                        showUpdateDialog(updateBean.getApp_url());
                    }
                }

            }

            @Override
            public void errorBack(String msg) {

            }
        });
    }

    /**
     * Builder reused across calls. Each call resets the title and button before showing a new
     * dialog.
     */
    AlertDialog.Builder mDialog;

    /**
     * The dialog cannot be cancelled, so it closes only through its button, and that button
     * enqueues the download.
     */
    public void showUpdateDialog(final String appUrl) {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(activity);
        }
        mDialog.setTitle("需要安装视频安装包");
        mDialog.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                DownloadManager dowMan = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appUrl));
                // path must name the same file as the request's destination below, because the
                // install step opens path.
                path = Environment.getExternalStorageDirectory() + "/smart_tool" + "/12316video.apk";
                final File file = new File(path);
                try {
                    // A file already at path is removed first, so the install step does not pick
                    // up an older copy.
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // replaceAll turns "/smart_tool/" into "smart_tool", so the destination matches
                // the folder in path.
                request.setDestinationInExternalPublicDir("/smart_tool/".replaceAll("/", ""), "12316video.apk");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Stored for CompleteReceiver. A later download overwrites it, so only the latest
                // one is matched.
                downloadId = dowMan.enqueue(request);
            }
        }).setCancelable(false).create();
        mDialog.show();
    }

    static class ViewHolder {
        @BindView(R.id.tabl1_img)
        CircleImageView tabl1_img;

        @BindView(R.id.tabl1_text)
        TextView tabl1_text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
