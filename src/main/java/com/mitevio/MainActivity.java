/*
 * The app's main screen: a pager of five fragments (home, three web pages, live) with a custom
 * bottom tab bar that keeps page and tab highlight in step. Other screens reach it through the
 * static start helpers, which put boolean extras into the intent. onCreate and onNewIntent read
 * those extras to jump to a page. The "ask" tab opens no page: it launches an external app by
 * intent action, or offers to download it. A DownloadManager request stores its id in downloadId,
 * and the completion receiver uses that id and the shared path field to offer installation.
 */
package com.mitevio;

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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevio.activity.LoginActivity;
import com.mitevio.adapter.MainPageAdapter;
import com.mitevio.base.ActivityStack;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseFragment;
import com.mitevio.bean.CheckUpdateResult;
import com.mitevio.bean.UpdateBean;
import com.mitevio.bean.UserInfoBean;
import com.mitevio.dialog.UpdateDialog;
import com.mitevio.fragment.HomeFragment;
import com.mitevio.fragment.LiveFragment;
import com.mitevio.fragment.WebFragment;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.UpdateHelper;
import com.mitevio.helper.login.TokenHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.StringCheck;
import com.mitevio.util.ToastUtils;
import com.mitevio.util.compresimage.AppInfo;
import com.mitevio.util.compresimage.CommonUtil;
import com.mitevio.view.NoScrollViewPager;
import com.tencent.bugly.Bugly;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    /**
     * Keys for boolean intent extras; ME and MY both lead to page 3.
     */
    private static final String HOME = "home";
    private static final String LIVE = "live";
    private static final String ME = "me";
    private static final String MY = "my";
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.main_body)
    NoScrollViewPager main_body;
    private MainPageAdapter pageAdapter;
    @BindView(R.id.main_bottom)
    LinearLayout main_bottom;
    private int closeNumber = 0;
    /**
     * runnable only sets closeNumber back to 0; onDestroy removes any pending post of it from
     * handler.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            closeNumber = 0;
        }
    };
    /**
     * Holds the last non-null data returned by getVideoUrl and is replaced on each such reply.
     */
    private UpdateBean updateBean;
    private UpdateDialog updateDialog;
    private UpdateHelper uphelper;
    /**
     * Pages by index: 0 home, 1 circle, 2 school, 3 my, 4 live. The tab clicks, page2Live and
     * page2Me use these indices directly, so reordering the list breaks them.
     */
    private List<BaseFragment> fragmentList;

    /**
     * Window in milliseconds in which a second back press exits the app.
     */
    private static final int CLOSE_CLICK_TIME = 2000;

    /**
     * With CLEAR_TOP and SINGLE_TOP, any activities above an existing MainActivity are removed,
     * and that instance gets the intent in onNewIntent instead of being recreated. The three
     * helpers below do the same with other extras.
     */
    public static void start2Top(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(HOME, true);
        context.startActivity(intent);
    }

    public static void start2Top2Live(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(LIVE, true);
        context.startActivity(intent);
    }

    public static void start2Top2My(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MY, true);
        context.startActivity(intent);
    }

    public static void start2Top2Me(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ME, true);
        context.startActivity(intent);
    }

    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. setContentView and ButterKnife.bind must come before
        // initView, which needs main_body and main_bottom, and initView must come before any page
        // jump, which needs fragmentList.
        ActivityStack.getInstance().cleanBeforeAll();
        super.onCreate(savedInstanceState);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        // Only LIVE and ME/MY are checked here; a new pager already starts on page 0, so HOME
        // needs no action.
        if (getIntent().getBooleanExtra(LIVE, false)) {
            page2Live();
        }
        if (getIntent().getBooleanExtra(ME, false) || getIntent().getBooleanExtra(MY, false)) {
            page2Me();
        }
        uphelper = new UpdateHelper();
        uphelper.checkUpdate();
        // The receiver is registered for every download-complete broadcast; onReceive filters by
        // downloadId. onDestroy unregisters it.
        completeReceiver = new CompleteReceiver();
        /**注册下载广播*/
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent rather than the first one.
        setIntent(intent);
        if(intent.getBooleanExtra(HOME,false)){
            page2Home();
        }
        if(intent.getBooleanExtra(LIVE,false)){
            page2Live();
        }
        if(intent.getBooleanExtra(ME,false) || intent.getBooleanExtra(MY,false)){
            page2Me();
        }
        // Each WebFragment is flushed on every new intent, whatever page was requested.
        for (int i = 0; i < fragmentList.size(); i++) {
            BaseFragment fragment = fragmentList.get(i);
            if(fragment instanceof WebFragment) {
                fragment.flush();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Splits a query string into name/value pairs. Example: "a=1&b=&c&x=1=2" gives a→"1", b→"",
     * c→"", x→"1=2". A later duplicate name overwrites the earlier value, and null input returns
     * an empty map.
     */
    public static Map<String, String> URLRequest(String strUrlParam) {
        Map<String, String> map = new HashMap<>();
        if (strUrlParam == null) {
            return map;
        }
        String[] arrayParamName = strUrlParam.split("[&]");//根据&来分隔所有的参数
        for (String arrayStr : arrayParamName) {
            // A limit of 2 keeps any further '=' inside the value.
            String[] arrayParam = arrayStr.split("[=]", 2);//根据=来分离参数名与参数值
            if (arrayParam.length > 1) {//参数值存在时
                map.put(arrayParam[0], arrayParam[1]);//把参数添加到Map集合中，arrayParam[0]就是参数名，arrayParam[1]就是参数值。
            } else {
                // Empty segments such as the one between "&&" give [""] and are skipped.
                if (!arrayParam[0].isEmpty()) {
                    map.put(arrayParam[0], "");//参数名存在，参数值为空
                }

            }
        }

        return map;
    }

    private void initView() {
        // The holder binds the tab views inside the bottom bar; its click handlers and the page
        // listener below both keep a reference to it.
        ViewHolder tabHolder = new ViewHolder(main_bottom);
        fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(WebFragment.newInstance(NetDataHelper.CIRCLE));
        fragmentList.add(WebFragment.newInstance(NetDataHelper.SCHOOL));
        fragmentList.add(WebFragment.newInstance(NetDataHelper.MY));
        fragmentList.add(LiveFragment.newInstance());
        pageAdapter = new MainPageAdapter(getSupportFragmentManager());
        pageAdapter.setList(fragmentList);
        main_body.setAdapter(pageAdapter);
        // The limit equals the page count, so every fragment stays alive and keeps its state while
        // other pages are shown.
        main_body.setOffscreenPageLimit(fragmentList.size());
        main_body.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page change resets every WebFragment via goFirst, then highlights the tab for
            // the new position.
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    BaseFragment fragment = fragmentList.get(i);
                    if (fragment instanceof WebFragment) {
                        fragment.goFirst();
                    }
                }
                tabHolder.showSelect(position, getResources().getColor(R.color.main_green), getResources().getColor(R.color.text_color2));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener does not fire for the starting page, so tab 0 is highlighted here by hand.
        tabHolder.showSelect(0, getResources().getColor(R.color.main_green), getResources().getColor(R.color.text_color2));
        tabHolder.setClick(main_body);
    }

    /**
     * Timestamps of the back presses. Example: a press at 10000 with prePressed 0 gives a
     * difference of 10000, which exceeds 2000, so a toast shows and prePressed becomes 10000; a
     * press at 11500 gives 1500, so the app exits; a press at 12500 instead would show the toast
     * again.
     */
    long prePressed = 0;
    long lastPressed = 0;

    @Override
    public void onBackPressed() {
        lastPressed = System.currentTimeMillis();
        if (lastPressed - prePressed > CLOSE_CLICK_TIME) {
            prePressed = lastPressed;//赋值一下，下一次比较用
            ToastUtils.showToast("再点一次退出应用！");
        } else {
            finish();
            // After finish(), System.exit(0) ends the whole process, not just this activity.
            System.exit(0);
        }
    }

    /**
     * Scrolls to page 4 with animation, then flushes that fragment. The null check covers a call
     * made before the views are bound.
     */
    public void page2Live() {
        if (main_body != null) {
            main_body.setCurrentItem(4);
            fragmentList.get(4).flush();
        }
    }

    public void page2Home() {
        if (main_body != null) {
            main_body.setCurrentItem(0);
        }
    }

    /**
     * Jumps to page 3 without animation.
     */
    private void page2Me() {
        if (main_body != null) {
            main_body.setCurrentItem(3, false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the update helper, removes runnable callbacks and unregisters the receiver
        // registered in onCreate. After this, handler is null.
        if (uphelper != null) {
            uphelper.onDestory();
        }
        handler.removeCallbacks(runnable);
        handler = null;
        unregisterReceiver(completeReceiver);
    }

    /**
     * Inner, not static, so the click handlers can read the activity's fragmentList and call
     * page2Ask.
     */
    class ViewHolder {
        @BindView(R.id.tab_home_img)
        ImageView tab_home_img;
        @BindView(R.id.tab_home_text)
        TextView tab_home_text;
        @BindView(R.id.tab_home)
        LinearLayout tab_home;
        @BindView(R.id.tab_circle_img)
        ImageView tab_circle_img;
        @BindView(R.id.tab_circle_text)
        TextView tab_circle_text;
        @BindView(R.id.tab_circle)
        LinearLayout tab_circle;
        @BindView(R.id.tab_ask_img)
        ImageView tab_ask_img;
        @BindView(R.id.tab_ask_text)
        TextView tab_ask_text;
        @BindView(R.id.tab_ask)
        LinearLayout tab_ask;
        @BindView(R.id.tab_school_img)
        ImageView tab_school_img;
        @BindView(R.id.tab_school_text)
        TextView tab_school_text;
        @BindView(R.id.tab_school)
        LinearLayout tab_school;
        @BindView(R.id.tab_me_img)
        ImageView tab_me_img;
        @BindView(R.id.tab_me_text)
        TextView tab_me_text;
        @BindView(R.id.tab_me)
        LinearLayout tab_me;

        /**
         * Tabs map to pages 0, 1, 2 and 3; the ask tab switches no page, and page 4 has no tab
         * here. Switches use no animation.
         */
        public void setClick(final ViewPager viewPager) {
            tab_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(0, false);

                }
            });
            tab_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing the page already shown fires no onPageSelected, so tapping the
                    // current tab calls goFirst here directly.
                    if (viewPager.getCurrentItem()== 1) {
                        BaseFragment fragment = fragmentList.get(1);
                        if(fragment instanceof  WebFragment){
                            fragment.goFirst();
                        }
                    }
                    viewPager.setCurrentItem(1, false);

                }
            });
            tab_ask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves the pager unchanged, so neither the current page nor the tab
                    // highlight changes.
                    page2Ask(MainActivity.this);
                }
            });
            tab_school.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem()== 2) {
                        BaseFragment fragment = fragmentList.get(2);
                        if(fragment instanceof  WebFragment){
                            fragment.goFirst();
                        }
                    }
                    viewPager.setCurrentItem(2, false);
                }
            });
            tab_me.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem()== 3) {
                        BaseFragment fragment = fragmentList.get(3);
                        if(fragment instanceof  WebFragment){
                            fragment.goFirst();
                        }
                    }
                    viewPager.setCurrentItem(3, false);
                }
            });
        }

        ViewHolder(View view) {
            // Binds the fields through the generated MainActivity$ViewHolder_ViewBinding; the view
            // must contain every tab id.
            ButterKnife.bind(this, view);
        }

        /**
         * position is a pager index; select and normal are resolved color ints. Each case sets all
         * five icons and text colors, so no earlier highlight is left behind.
         */
        public void showSelect(int position, int select, int normal) {
            switch (position) {
                case 0:
                    tab_home_img.setImageResource(R.mipmap.home_b);
                    tab_home_text.setTextColor(select);
                    tab_circle_img.setImageResource(R.mipmap.circle_g);
                    tab_circle_text.setTextColor(normal);
                    tab_ask_img.setImageResource(R.mipmap.ask_g);
                    tab_ask_text.setTextColor(normal);
                    tab_school_img.setImageResource(R.mipmap.school_g);
                    tab_school_text.setTextColor(normal);
                    tab_me_img.setImageResource(R.mipmap.user_g);
                    tab_me_text.setTextColor(normal);
                    break;
                case 1:
                    tab_home_img.setImageResource(R.mipmap.home_g);
                    tab_home_text.setTextColor(normal);
                    tab_circle_img.setImageResource(R.mipmap.circle_b);
                    tab_circle_text.setTextColor(select);
                    tab_ask_img.setImageResource(R.mipmap.ask_g);
                    tab_ask_text.setTextColor(normal);
                    tab_school_img.setImageResource(R.mipmap.school_g);
                    tab_school_text.setTextColor(normal);
                    tab_me_img.setImageResource(R.mipmap.user_g);
                    tab_me_text.setTextColor(normal);
                    break;
                case 2:
                    tab_home_img.setImageResource(R.mipmap.home_g);
                    tab_home_text.setTextColor(normal);
                    tab_circle_img.setImageResource(R.mipmap.circle_g);
                    tab_circle_text.setTextColor(normal);
                    tab_ask_img.setImageResource(R.mipmap.ask_g);
                    tab_ask_text.setTextColor(normal);
                    tab_school_img.setImageResource(R.mipmap.schook_b);
                    tab_school_text.setTextColor(select);
                    tab_me_img.setImageResource(R.mipmap.user_g);
                    tab_me_text.setTextColor(normal);
                    break;
                case 3:
                    tab_home_img.setImageResource(R.mipmap.home_g);
                    tab_home_text.setTextColor(normal);
                    tab_circle_img.setImageResource(R.mipmap.circle_g);
                    tab_circle_text.setTextColor(normal);
                    tab_ask_img.setImageResource(R.mipmap.ask_g);
                    tab_ask_text.setTextColor(normal);
                    tab_school_img.setImageResource(R.mipmap.school_g);
                    tab_school_text.setTextColor(normal);
                    tab_me_img.setImageResource(R.mipmap.user_b);
                    tab_me_text.setTextColor(select);
                    break;
                // The live page has no tab of its own here and highlights the "me" tab.
                case 4:
                    tab_home_img.setImageResource(R.mipmap.home_g);
                    tab_home_text.setTextColor(normal);
                    tab_circle_img.setImageResource(R.mipmap.circle_g);
                    tab_circle_text.setTextColor(normal);
                    tab_ask_img.setImageResource(R.mipmap.ask_g);
                    tab_ask_text.setTextColor(normal);
                    tab_school_img.setImageResource(R.mipmap.school_g);
                    tab_school_text.setTextColor(normal);
                    tab_me_img.setImageResource(R.mipmap.user_b);
                    tab_me_text.setTextColor(select);

                    break;
                // Any other position leaves the tab bar unchanged.
                default:
                    break;
            }
        }
    }

    /**
     * Reads the installed version code of a fixed external package; 0 means not found. At version
     * 7 or higher it starts that app by intent action and passes user fields from TokenHelper.
     * Otherwise it asks the server whether to offer a download. Example: package missing →
     * versionCode 0 → getVideoUrl(0).
     */
    public void page2Ask(Context context) {
        int versionCode = 0;
        List<AppInfo> list = CommonUtil.getAppInfo(context, "com.jinnong.smartagriculture.tool");
        if (list != null && list.size() > 0) {
            versionCode = list.get(0).versionCode;
        }
        if (7 <= versionCode) {
            try {
                Intent intent = new Intent("com.jinnong.smartagriculture.x");
                // NEW_TASK is set because the target runs as a separate app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TokenHelper help = new TokenHelper(context);
                UserInfoBean u = help.getUser();
                // Without a stored uid, the user goes to login and nothing is launched.
                if(u!=null&&u.getUid()!=null) {
                    intent.putExtra("type","0");
                    intent.putExtra("uid", u.getUid());
                    intent.putExtra("user_name", u.getUser_name());
                    intent.putExtra("name", u.getName());
                    intent.putExtra("agrtag", u.getAgrtag());
                    intent.putExtra("agrtag_name", u.getAgrtag_name());
                    intent.putExtra("salesman", u.getSalesman());
                    intent.putExtra("referid", u.getReferid());
                    context.startActivity(intent);
                }else {
                    LoginActivity.start2Top(this);
                }
            } catch (ActivityNotFoundException e) {
                getVideoUrl(7);
            }
        } else {
            getVideoUrl(versionCode);
        }
    }

    public void getVideoUrl(final int versionCode) {
        // Requests version info by a fixed id and handles the reply asynchronously; errors are
        // ignored and show nothing.
        NetDataHelper.getVideoInfo(910 + "", new BackerHandler<CheckUpdateResult>() {
            @Override
            public void nomalBack(CheckUpdateResult checkUpdateResult) {
                if (checkUpdateResult == null) {
                    return;
                }
                UpdateBean u = checkUpdateResult.getData();
                if (u == null) {
                    return;
                }
                updateBean = u;
                if (versionCode < updateBean.getVarsion() && updateBean.getApp_state() && !StringCheck.isEmptyString(updateBean.getApp_url()) && updateBean.getApp_url().startsWith("https://")) {
                    showUpdateDialog(updateBean.getApp_url());
                }
            }

            @Override
            public void errorBack(String msg) {

            }
        });
    }

    /**
     * One builder is reused for every call; each call replaces its title, message and buttons.
     */
    AlertDialog.Builder mDialog;

    public void showUpdateDialog(final String appUrl) {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(this);
        }
        mDialog.setTitle("问专家");
        mDialog.setMessage("视频连线专家需要下载视频包并占用你一点点空间！");
        mDialog.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Builds the full path of the file in the public Downloads directory that the
                // request below writes to; the receiver later reads path to install it.
                DownloadManager manager=(DownloadManager)getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request=new DownloadManager.Request(Uri.parse(appUrl));
                path = Environment.getExternalStorageDirectory()+File.separator+Environment.DIRECTORY_DOWNLOADS +  File.separator +"12316video.apk";
                try {
                    File file = new File(path);
                    // Removes an earlier copy so that the file at path is the one this download
                    // writes.
                    if(file.exists()){
                        file.delete();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "12316video.apk");
                // The system notification stays visible after completion.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Stores the id so CompleteReceiver reacts only to this download; a newer request
                // replaces it.
                downloadId=manager.enqueue(request);

            }
        }).setCancelable(false).create();
        // The dialog made by create() above is not shown. show() below builds a new one from the
        // builder, which by then has both buttons and is not cancelable.
        mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showToast(MainActivity.this, "需要视频连线记得回来下载！");
            }
        });
        mDialog.show();
    }

    /**
     * downloadId is compared with each completion broadcast, and path is shared with the install
     * step; both are set only by the positive button of the download dialog.
     */
    long downloadId;
    String path;
    private CompleteReceiver completeReceiver;
    /**
     * 广播接受者
     */
    class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // -1 is the value when the broadcast carries no id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            //判断下载的APP是否是我们本身
            if (downloadId==id) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("下载已完成");
                builder.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs a shell command to change the file's permissions; any IOException
                        // is printed and installation still goes ahead.
                        String cmd = "chmod 777 " + path;
                        Runtime runtime = Runtime.getRuntime();
                        try {
                            runtime.exec(cmd);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        File file=new File(path);
                        Intent intent=new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri fileUri = FileProvider.getUriForFile(context,
                                    context.getPackageName() + ".fileprovider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(fileUri,"application/vnd.android.package-archive");
                        } else {
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        context.startActivity(intent);

                    }
                }).create();
                builder.show();

            }

        }

    }
}
