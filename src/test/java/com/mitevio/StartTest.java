/*
 * Tests IndexActivity's first-run and launch paths: the consent dialog and its links, cancelling,
 * agreeing into the guide, the timed splash jump to MainActivity, the cached splash ad and its
 * link, the push service reporting a client id, and MainActivity's first back press. The first-run
 * flag is read through IndexActivity.isFirstEnterApp. Tests that need to skip consent save false
 * under "IS_FIRST_ENTER_APP" in SharedPreferencesHelper before launching.
 */
package com.mitevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mitevio.activity.WebActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.getui.GeIntentService;
import com.mitevio.util.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void consentLinksOpenTextsAndCancelKeepsTheFlag() {
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView content = consent.findViewById(R.id.tv_content);
        Spannable text = (Spannable) content.getText();
        // The consent text carries exactly two ClickableSpans. The first opens a dialog whose text
        // starts with "隐私政策", and that dialog's tv_cancle closes it.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) policy.findViewById(R.id.tv_content)).getText().toString().startsWith("隐私政策"));
        policy.findViewById(R.id.tv_cancle).performClick();
        assertFalse(policy.isShowing());

        // Cancelling consent finishes IndexActivity and leaves the first-run flag true.
        consent.findViewById(R.id.tv_cancel).performClick();
        assertTrue(index.get().isFinishing());
        assertTrue(IndexActivity.isFirstEnterApp());
    }

    @Test
    public void leavingAndComingBackDuringConsentDoesNotJump() {
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        // Pausing and resuming while consent is open must not start anything, even after 6 s,
        // which is longer than the 5 s splash delay.
        index.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(index.get()).getNextStartedActivity());
    }

    @Test
    public void agreeShowsGuideThenSplashJumpsToMain() {
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Agreeing clears the first-run flag and shows a four-page guide; page 3 is the last, from
        // which guide_goto starts MainActivity.
        assertFalse(IndexActivity.isFirstEnterApp());
        androidx.viewpager.widget.ViewPager guide = index.get().findViewById(R.id.guide_viewPager);
        assertEquals(4, guide.getAdapter().getCount());
        guide.setCurrentItem(3);
        index.get().findViewById(R.id.guide_goto).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(index.get()).getNextStartedActivity().getComponent().getClassName());

        // Next launch: the splash, then MainActivity after 5 s.
        ActivityController<IndexActivity> splash = Robolectric.buildActivity(IndexActivity.class).setup();
        // On the second launch the splash starts MainActivity once 5 s have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashAdIsCachedAndItsLinkOpensOnTheNextLaunch() {
        // The flag is set false and the guide marked gone, so the launch goes straight to the
        // splash.
        SharedPreferencesHelper.getInstance().saveData("IS_FIRST_ENTER_APP", false);
        com.mitevio.helper.login.TokenHelper.setGoneGuide(RuntimeEnvironment.getApplication());
        ActivityController<IndexActivity> first = Robolectric.buildActivity(IndexActivity.class).setup();
        // The wait ends once the ad link is stored. The image must then sit directly in the cache
        // directory and be non-empty.
        waitFor(() -> !com.mitevio.util.StringCheck.isEmptyString(
                com.mitevio.helper.login.TokenHelper.getIndexLink(RuntimeEnvironment.getApplication())));
        java.io.File cached = new java.io.File(com.mitevio.helper.login.TokenHelper.getIndexImg(RuntimeEnvironment.getApplication()));
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), cached.getParentFile());
        assertTrue(cached.length() > 0);
        first.pause().stop().destroy();

        ActivityController<IndexActivity> next = Robolectric.buildActivity(IndexActivity.class).setup();
        // Clicking the cached ad opens WebActivity with the ad URL. The 6 s idle afterwards shows
        // that no timed jump to MainActivity follows.
        next.get().findViewById(R.id.index_img).performClick();
        Intent web = shadowOf(next.get()).getNextStartedActivity();
        assertEquals(com.mitevio.activity.WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.agri-portal.example/index.php?app=ad&id=1", web.getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(next.get()).getNextStartedActivity());

        // The ad page's app://me starts the app on the me page.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView view = ((PullToRefreshWebView) page.findViewById(R.id.webview)).getRefreshableView();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://me");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_body)).getCurrentItem());
    }

    @Test
    public void pushClientIdReachesTheApplication() {
        SharedPreferencesHelper.getInstance().saveData("IS_FIRST_ENTER_APP", false);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other services may be started before the push service, so they are skipped until
        // GeIntentService is found.
        while (service != null && !GeIntentService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(service);
        // Start command with flags 0 and startId 1; idling then lets the client id reach
        // BaseApplication.
        Robolectric.buildService(GeIntentService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(BaseApplication.getCid());
        assertFalse(index.isFinishing());
    }

    @Test
    public void backOnceAsksToPressAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One back press shows the press-again toast and leaves MainActivity open.
        main.onBackPressed();
        assertEquals("再点一次退出应用！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
