/*
 * Launch screen that puts a one-time consent dialog in front of the app, then shows either a
 * swipeable guide or a splash image before opening MainActivity. The stored first-launch flag in
 * spHelper picks the path. While the flag is true, onCreate only shows the dialog, and the agree
 * button runs the same layout, image, link and push setup that onCreate runs otherwise. The splash
 * path posts runnable on handler with a 5000 ms delay. autoMain, which the guide path sets false,
 * stops init() from posting it, and stopToMain() removes it on image clicks and in onDestroy.
 */
package com.mitevio;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.mitevio.activity.WebActivity;
import com.mitevio.adapter.GuidePagerAdapter;
import com.mitevio.base.BaseActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.getui.GeIntentService;
import com.mitevio.getui.GePushService;
import com.mitevio.helper.ImageHelper;
import com.mitevio.helper.login.TokenHelper;
import com.mitevio.util.SharedPreferencesHelper;
import com.mitevio.util.StringCheck;
import com.mitevio.wxapi.wxcontrol.Controler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class IndexActivity extends BaseActivity {
    /**
     * Delay in milliseconds before runnable opens MainActivity, here 5 seconds.
     */
    private final long delayMillis = 5000;

    /**
     * Shared by all instances; holds the first-launch flag that isFirstEnterApp() reads and the
     * dialog buttons write.
     */
    private static SharedPreferencesHelper spHelper = SharedPreferencesHelper.getInstance();
    private static final String FILE_NAME = "indexfile";
    private static final String IS_FIRST_ENTER_APP = "IS_FIRST_ENTER_APP";

    private ViewPager viewPager;
    private RelativeLayout guide_goto;
    @BindView(R.id.index_img)
    ImageView index_img;
    private GuidePagerAdapter gAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first launch no layout is set here, so index_img stays unbound until the dialog's
        // agree button sets the layout.
        if (isFirstEnterApp()) {
            startDialog(this);
        }else {

            Controler.getInstance().init(this);
            // FLAG_TRANSLUCENT_STATUS exists from API 19 (KITKAT), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            setContentView(R.layout.index);
            // Binding must come after setContentView, because it looks up index_img in the
            // window's decor view and fails if that view is missing.
            ButterKnife.bind(this);

            // Guide path: autoMain is cleared so the later init() posts no timed jump, and the
            // user leaves only through the button on the last guide page.
            if (TokenHelper.isShowGuide(IndexActivity.this)) {
                autoMain = false;
                initGuideView();
                index_img.setVisibility(View.GONE);
            } else {
                String indexImg = TokenHelper.getIndexImg(this);
                File indexImgFile = null;
                // An empty stored path leaves indexImgFile null and falls back to the bundled
                // image, as does a path whose file is missing or zero bytes long.
                if (!StringCheck.isEmptyString(indexImg)) {
                    indexImgFile = new File(indexImg);
                }
                if (indexImgFile != null && indexImgFile.exists() && indexImgFile.length() != 0) {
                    ImageHelper.displayFromSDCard(indexImgFile.getPath(), index_img);
                } else {
                    ImageHelper.displayFromDrawable(R.mipmap.index, index_img);
                }

                final String link = TokenHelper.getIndexLink(this);
                // Only a non-empty link makes the splash image clickable.
                if (!StringCheck.isEmptyString(link)) {
                    index_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pending jump is removed first, so the runnable cannot also open
                            // MainActivity after the web page starts.
                            stopToMain();
                            WebActivity.start2Url(IndexActivity.this, "", link);
                            IndexActivity.this.finish();
                        }
                    });
                }

                BaseApplication.getApp().getIndexImages();

            }
            // Posts the timed jump only on the splash path, since the guide path cleared autoMain
            // above.
            init();


            PushManager.getInstance().initialize(this.getApplicationContext(), GePushService.class);
            PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeIntentService.class);


        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen posts a fresh 5 s jump, unless the guide or the consent
        // dialog is showing.
        if (!isFirstEnterApp()) {
            init();
        }
    }

    /**
     * Called from onCreate, the agree button and onRestart; does nothing once autoMain is false.
     */
    private void init() {
        if (autoMain) {
            toMain();
        }
    }

    /**
     * Calls TokenHelper.setGoneGuide before showing the pager, whose pages come from
     * GuidePagerAdapter.
     */
    private void initGuideView() {
        TokenHelper.setGoneGuide(this);
        viewPager = (ViewPager) findViewById(R.id.guide_viewPager);

        viewPager.setVisibility(View.VISIBLE);
        guide_goto = (RelativeLayout) findViewById(R.id.guide_goto);
        gAdapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(gAdapter);

        // Keeps up to 4 pages on each side alive, so swiping back and forth does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setBottomCircle(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages 0 to 2 hide the go button, and page 3 attaches its click handler and shows it. Case 3
     * has no break and falls into default, which only breaks. Positions above 3 leave the button
     * as it was. Example: selecting page 3 and then page 2 hides the button again.
     */
    private void setBottomCircle(int position) {
        switch (position) {
            case 0:
                guide_goto.setVisibility(View.GONE);
                break;
            case 1:
                guide_goto.setVisibility(View.GONE);
                break;
            case 2:
                guide_goto.setVisibility(View.GONE);
                break;
            case 3:
                // A new listener is set each time page 3 is selected, replacing the previous one.
                guide_goto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.start(IndexActivity.this);
                        finish();
                    }
                });
                guide_goto.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    /**
     * 延时进入MainActivity
     */
    private void toMain() {
        // Pairs with stopToMain(). Every exit path that leaves early must remove this callback.
        // A jump that is still pending is replaced, so coming back never posts a second one.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayMillis);
    }

    private void stopToMain() {
        // Removes only the posted runnable; does nothing when no jump is pending.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        // Removing the jump here stops a destroyed activity from starting MainActivity later, for
        // example when the back key closes the splash within the 5 seconds.
        stopToMain();
        super.onDestroy();
    }

    /**
     * Created during construction on the main thread, so the runnable runs on the main looper.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MainActivity.start(IndexActivity.this);
            IndexActivity.this.finish();
        }
    };
    /**
     * Starts true and is set false only on the guide path; field initializers run before onCreate,
     * so the default holds for the first init().
     */
    private boolean autoMain = true;


    /**
     * Reads the flag with true as the default, so a fresh install with no stored value counts as a
     * first launch.
     */
    public static boolean isFirstEnterApp() {
        return (boolean) spHelper.getData(IS_FIRST_ENTER_APP, true);
    }

    public static void saveFirstEnterApp() {
        // Called by the agree button; after it, isFirstEnterApp() returns false.
        spHelper.saveData(IS_FIRST_ENTER_APP, false);
    }

    /**
     * Builds the first-launch consent dialog; mActivity is this activity and is captured by the
     * span and button listeners.
     */
    private void startDialog(IndexActivity mActivity) {
        AlertDialog myDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first; the window content set after show() replaces what the dialog
        // installs when shown, and the views are then found through the window.
        myDialog.show();
        // The back key and outside touches cannot dismiss it, so only the cancel and agree views
        // close it.
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView contentTv = (TextView) window.findViewById(R.id.tv_content);
            TextView cancelTv = (TextView) window.findViewById(R.id.tv_cancel);
            TextView agreeTv = (TextView) window.findViewById(R.id.tv_agree);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            String msg1 = "    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                    " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                    " 2. 约定我们的限制责任、免责条款;\n" +
                    " 3.其他以颜色或加粗进行标识的重要条款。\n";
            String msg2 = "如您对以上协议有任何疑问，可通过人工客服或发邮件至service@mail.example与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!";
            String msg = msg1 + msg2;
            builder.append(msg);

            final String yszcStr = "《隐私政策》";
            final String yhsyxyStr = "《用户协议》";
            // indexOf returns the first occurrence; both titles appear in msg1, so both starts are
            // non-negative. Each title is 6 characters including its brackets, so each end is
            // start + 6.
            final int yszcStrStart = builder.toString().indexOf(yszcStr);
            final int yszcStrEnd = yszcStrStart + yszcStr.length();
            final int yhsyxyStrStart = builder.toString().indexOf(yhsyxyStr);
            final int yhsyxyStrEnd = yhsyxyStrStart + yhsyxyStr.length();


            // 设置点击事件
            builder.setSpan(new ClickableSpan() {
                // 重写updateDrawState方法
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    // Reads the privacy text from assets; if opening the file fails, initAssets
                    // returns null and the content view shows nothing.
                    String assetText = initAssets("yszc.txt");
                    View contentview = LayoutInflater.from(mActivity).inflate(R.layout.dialog_xieyi_yinsi_style, null);
                    TextView tv_title = (TextView) contentview.findViewById(R.id.tv_title);
                    tv_title.setText("隐私政策");
                    TextView tv_content = (TextView) contentview.findViewById(R.id.tv_content);
                    tv_content.setText(assetText);
                    AlertDialog alertDialog = new AlertDialog.Builder(mActivity).setView(contentview).show();
                    // This dialog can only be closed through its tv_cancle view.
                    alertDialog.setCancelable(false);
                    alertDialog.getWindow().getAttributes();
                    // The transparent window background leaves only the inflated layout's own
                    // drawing visible.
                    alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    contentview.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.cancel();
                        }
                    });
                }
            }, yszcStrStart, yszcStrEnd, 0);


            // 设置点击事件
            builder.setSpan(new ClickableSpan() {
                // 重写updateDrawState方法
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 去掉下划线
                }

                @Override
                public void onClick(View widget) {
                    String assetText = initAssets("yhsyxy.txt");
                    View contentview = LayoutInflater.from(mActivity).inflate(R.layout.dialog_xieyi_yinsi_style, null);
                    TextView tv_title = (TextView) contentview.findViewById(R.id.tv_title);
                    tv_title.setText("用户协议");
                    TextView tv_content = (TextView) contentview.findViewById(R.id.tv_content);
                    tv_content.setText(assetText);
                    // Unlike the privacy dialog, this one keeps the default cancelable setting, so
                    // the back key also closes it.
                    AlertDialog alertDialog = new AlertDialog.Builder(mActivity).setView(contentview).show();
                    alertDialog.getWindow().getAttributes();
                    alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    contentview.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.cancel();
                        }
                    });
                }
            }, yhsyxyStrStart, yhsyxyStrEnd, 0);
            // LinkMovementMethod routes taps to the ClickableSpans; without it the two titles
            // would not react.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            contentTv.setText(builder, TextView.BufferType.SPANNABLE);

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining stores true, keeping the first-launch state, and closes the
                    // activity, so the next launch shows the dialog again.
                    spHelper.saveData(IS_FIRST_ENTER_APP, true);
                    myDialog.cancel();
                    finish();
                }
            });
            agreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The flag is cleared first, so the onRestart check passes from now on.
                    saveFirstEnterApp();


                    Controler.getInstance().init(mActivity);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Window window = getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                    // The layout is set only now, after consent, and the binding that follows
                    // needs it.
                    setContentView(R.layout.index);
                    ButterKnife.bind(mActivity);
                    myDialog.cancel();
                    if (TokenHelper.isShowGuide(mActivity)) {
                        autoMain = false;
                        initGuideView();
                        index_img.setVisibility(View.GONE);
                    } else {
                        String indexImg = TokenHelper.getIndexImg(mActivity);
                        File indexImgFile = null;
                        if (!StringCheck.isEmptyString(indexImg)) {
                            indexImgFile = new File(indexImg);
                        }

                        if (indexImgFile != null && indexImgFile.exists() && indexImgFile.length() != 0) {
                            ImageHelper.displayFromSDCard(indexImgFile.getPath(), index_img);
                        } else {
                            ImageHelper.displayFromDrawable(R.mipmap.index, index_img);
                        }

                        final String link = TokenHelper.getIndexLink(mActivity);
                        if (!StringCheck.isEmptyString(link)) {
                            index_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stopToMain();
                                    WebActivity.start2Url(IndexActivity.this, "", link);
                                    IndexActivity.this.finish();
                                }
                            });
                        }

                        BaseApplication.getApp().getIndexImages();

                    }
                    init();


                    PushManager.getInstance().initialize(mActivity.getApplicationContext(), GePushService.class);
                    PushManager.getInstance().registerPushIntentService(mActivity.getApplicationContext(), GeIntentService.class);

                }
            });

        }
    }

    /**
     * Reads a whole asset file as text; returns null only when opening the file fails, otherwise
     * the text from getString.
     */
    public String initAssets(String fileName) {
        InputStream in;
        String data = null;
        try {
            in = getAssets().open(fileName);
            data = getString(in);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Reads line by line and adds a newline after every line, including the last: input "a",
     * newline, "b" gives "a", newline, "b", newline, and empty input gives an empty string.
     * readLine strips CR and LF endings, so only LF is written back. A read error stops the loop
     * and returns what was read so far. UTF-8 is required on every Java platform, so the encoding
     * catch does not run.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;//将InputStream包含的字节流 转化成 字符流 , 字节流中获取字符
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");//如果读出来是乱码 就把UTF-8改为GBK
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader); //在字符流的外层包装一个 缓冲流 (buffer) -> BufferedReader

        StringBuffer sb = new StringBuffer("");//创建一个字符容器
        String line;
        try {
            while ((line = reader.readLine()) != null) {//如果非空则循环遍历
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();//返回一个字符串
    }
}
