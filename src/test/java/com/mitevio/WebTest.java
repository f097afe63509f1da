package com.mitevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mitevio.activity.LiveCameraPreActivity;
import com.mitevio.activity.LoginActivity;
import com.mitevio.activity.SearchActivity;
import com.mitevio.activity.WebActivity;
import com.mitevio.base.BaseApplication;
import com.mitevio.bean.UserInfoBean;
import com.mitevio.helper.login.TokenHelper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WebTest extends AppTestBase {

    /**
     * Stores a user whose uid is "1" through TokenHelper; the pages then append it to their URLs
     * as user_id=1.
     */
    private static void logIn() {
        UserInfoBean user = new UserInfoBean();
        user.setUid("1");
        new TokenHelper(RuntimeEnvironment.getApplication()).setUserIn(user);
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned page has
     * already asked its WebView to load the url extra.
     */
    private static WebActivity openPage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * The view under R.id.webview is the pull-to-refresh wrapper; getRefreshableView returns the
     * WebView that actually loads pages and owns the clients the tests call.
     */
    private static WebView web(Activity activity) {
        return ((PullToRefreshWebView) activity.findViewById(R.id.webview)).getRefreshableView();
    }

    /** A page opens an app:// link: the app handles it, and the web view doesn't load it. */
    private static void command(Activity activity, String url) {
        WebView view = web(activity);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
    }

    /**
     * Drives the main web tab through a whole session: first load with the user id, loading
     * overlay on and off, pull-to-refresh, tab-driven back navigation, and release on destroy.
     */
    @Test
    public void webTabLoadsWithTheUserShowsLoadingRefreshesAndGoesBack() throws Exception {
        logIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        WebView view = web(main);
        // The tab's page address gets user_id=1 appended from logIn, after the existing bot=1
        // parameter.
        assertEquals("http://www.agri-portal.example/index.php?app=nongshi&bot=1&user_id=1", shadowOf(view).getLastLoadedUrl());
        // The overlay is looked up in the WebView's own parent, because several tab fragments
        // reuse the same ids and a lookup on the activity would return the first match only.
        View loading = ((View) main.findViewById(R.id.webview).getParent()).findViewById(R.id.loading_body);
        // The client's callbacks are called by hand with the last loaded URL, as the WebView would
        // call them during a real load.
        shadowOf(view).getWebViewClient().onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        // The overlay is not asserted hidden right away; waitFor polls until it is, so hiding it
        // later than inside the callback still passes.
        waitFor(() -> loading.getVisibility() == View.GONE);

        // mListener is SwipeRefreshLayout's private field, so reading it from the webview wrapper
        // only works because that view is a SwipeRefreshLayout; calling onRefresh directly plays
        // the part of a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.webview))).onRefresh();
        // One refresh must cause exactly one reload of the WebView.
        assertEquals(1, shadowOf(view).getReloadInvocations());

        // The member page (tab 3) has no pull to refresh.
        java.util.List<androidx.fragment.app.Fragment> pages = main.getSupportFragmentManager().getFragments();
        // SwipeRefreshLayout ignores pull gestures while disabled, so isEnabled is the switch that
        // turns refresh on or off per page.
        assertTrue(pages.get(1).getView().findViewById(R.id.webview).isEnabled());
        assertFalse(pages.get(3).getView().findViewById(R.id.webview).isEnabled());

        // Three entries pushed into the shadow history give the WebView earlier pages to return
        // to.
        shadowOf(view).pushEntryToHistory("http://www.agri-portal.example/index.php?app=nongshi&bot=1");
        shadowOf(view).pushEntryToHistory("http://www.agri-portal.example/index.php?app=nongshi&id=5");
        shadowOf(view).pushEntryToHistory("http://www.agri-portal.example/index.php?app=nongshi&id=6");
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_circle).performClick();
        main.findViewById(R.id.tab_circle).performClick();
        // The three tab clicks together must cause exactly two goBack calls, which use up the
        // earlier entries so canGoBack turns false.
        assertEquals(2, shadowOf(view).getGoBackInvocations());
        assertFalse(view.canGoBack());

        // Closing the app releases the web view.
        screen.pause().stop().destroy();
        // Destroying the activity must call destroy on the WebView.
        assertTrue(shadowOf(view).wasDestroyCalled());
    }

    @Test
    public void pageCommands() {
        logIn();
        WebActivity page = openPage("http://www.agri-portal.example/index.php?app=member&bot=1");
        // Even a url passed in the intent gets user_id=1 appended before loading.
        assertEquals("http://www.agri-portal.example/index.php?app=member&bot=1&user_id=1", shadowOf(web(page)).getLastLoadedUrl());

        shadowOf(web(page)).pushEntryToHistory("http://www.agri-portal.example/index.php?app=member&bot=1");
        shadowOf(web(page)).pushEntryToHistory("http://www.agri-portal.example/index.php?app=member&act=orders");
        // With history to return to, back goes back inside the WebView once and leaves the
        // activity open.
        page.onBackPressed();
        assertEquals(1, shadowOf(web(page)).getGoBackInvocations());
        assertFalse(page.isFinishing());

        // The tell_number query value becomes a tel: URI for the started dial activity.
        command(page, "app://tel?tell_number=024123");
        assertEquals("tel:024123", shadowOf(page).getNextStartedActivity().getDataString());
        // With no app under Robolectric to take this request, the command ends in the asserted
        // toast.
        command(page, "app://bankabc?TokenID=T1");
        assertEquals("没安装农行掌银，或已安装农行掌银版本不支持", ShadowToast.getTextOfLatestToast());
        command(page, "app://mavin");
        assertEquals(LiveCameraPreActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        command(page, "app://broadcast");
        assertTrue(shadowOf(page).getNextStartedActivity().getBooleanExtra("live", false));
        command(page, "app://me");
        assertTrue(shadowOf(page).getNextStartedActivity().getBooleanExtra("me", false));
        command(page, "app://home");
        assertTrue(shadowOf(page).getNextStartedActivity().getBooleanExtra("home", false));
        int asked = server.requests.size();
        command(page, "app://bangding_wx");
        assertEquals(asked, server.requests.size());

        command(page, "app://back");
        assertTrue(page.isFinishing());
        WebActivity other = openPage("http://www.agri-portal.example/index.php?app=member&bot=1");
        command(other, "app://login");
        assertEquals(LoginActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        command(page, "app://out");
        assertNull(BaseApplication.getApp().getUserInfo().getUid());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /**
     * Opens the share panel from a fenxiang command, then checks a panel button that starts
     * nothing, the one that reaches the system share sheet, and that tapping the panel closes it.
     */
    @Test
    public void sharePanelOpensClosesAndSharesThroughTheSystemSheet() {
        WebActivity page = openPage("http://www.agri-portal.example/index.php?app=article&id=1");
        command(page, "app://fenxiang?shareImg=http://img.agri-portal.example/s.png&shareTitle=标题&shareContent=内容&shareUrl=http://www.agri-portal.example/a");
        View panel = page.findViewById(R.id.shar_body);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // This button must not start any activity.
        page.findViewById(R.id.shar_body1).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        page.findViewById(R.id.shar_body3).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; its text is shareContent,
        // a newline, then shareUrl, as the share panel joins them.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("标题", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("内容\nhttp://www.agri-portal.example/a", send.getStringExtra(Intent.EXTRA_TEXT));
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Checks that the page's file input gets a readable local copy of the picked image, null on
     * cancel, and the same through the single-file openFileChooser path.
     */
    @Test
    public void fileInputGetsThePickedImagesOrNone() throws Exception {
        WebActivity page = openPage("http://www.agri-portal.example/index.php?app=nongshi&act=post");
        WebView view = web(page);
        Uri[][] got = new Uri[1][];
        // A null FileChooserParams is passed; the client must start the picker without reading it.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, value -> got[0] = value, null);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // Request code 188 is how the activity result is routed back to the waiting callback.
        assertEquals(188, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The system picker answers a content uri; the page gets a file it can read.
        Uri picked = Uri.parse("content://media/external/images/media/42");
        shadowOf(page.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("jpeg-bytes".getBytes()));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, got[0].length);
        // The bytes are read through the returned URI's path as a plain file, so the page must get
        // a local file holding the picked content, not the content URI itself.
        assertEquals("jpeg-bytes", new String(Files.readAllBytes(new File(got[0][0].getPath()).toPath())));

        // got[0] is set to an empty array first, so the null asserted afterwards proves the
        // callback ran and was handed null on cancel, rather than never being called.
        got[0] = new Uri[0];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, value -> got[0] = value, null);
        pick = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(got[0]);

        // A WebView before Android 5 asks for one file through openFileChooser.
        Uri[] one = new Uri[1];
        Object client = shadowOf(view).getWebChromeClient();
        // getMethod finds only public methods, and setAccessible lets invoke go through even when
        // the client's class itself is not public.
        java.lang.reflect.Method legacy = client.getClass().getMethod("openFileChooser", ValueCallback.class);
        legacy.setAccessible(true);
        legacy.invoke(client, (ValueCallback<Uri>) value -> one[0] = value);
        pick = shadowOf(page).getNextStartedActivityForResult();
        // The stream is registered again because the first one was read to its end by the earlier
        // copy.
        shadowOf(page.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("jpeg-bytes".getBytes()));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("jpeg-bytes", new String(Files.readAllBytes(new File(one[0].getPath()).toPath())));
    }

    /**
     * The search button refuses an empty keyword with a toast, then opens a page whose url ends in
     * act=index with the keyword URL-encoded.
     */
    @Test
    public void searchNeedsAKeywordThenOpensTheSearchPage() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_edite)).setText("玉米");
        search.findViewById(R.id.search).performClick();
        Intent web = shadowOf(search).getNextStartedActivity();
        // Uri.encode turns the keyword into percent-encoded UTF-8, so the url must carry it
        // encoded, not raw.
        assertTrue(web.getStringExtra("url").endsWith("act=index&keyword=" + android.net.Uri.encode("玉米")));
    }

    /**
     * Login must ask for the mobile number first, then the password, then follow the jump url to
     * the profile page and store the user; the title button and forgot link are checked after.
     */
    @Test
    public void loginChecksFieldsFollowsJumpUrlAndForgotPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_comit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_mobile_edit)).setText("13800000002");
        login.findViewById(R.id.login_comit).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText("123456");
        login.findViewById(R.id.login_comit).performClick();
        // Login completes off the click, so the test polls until an activity has been started
        // before reading it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.agri-portal.example/index.php?app=member&act=profile", next.getStringExtra("url"));
        // It is a web page, not an API answer.
        assertTrue(new URL(next.getStringExtra("url")).openConnection().getContentType().startsWith("text/html"));
        // The stored uid after login is "2", so it is taken from the login result, not left from
        // an earlier test.
        assertEquals("2", BaseApplication.getApp().getUserInfo().getUid());

        login.findViewById(R.id.title_right).performClick();
        assertEquals(com.mitevio.activity.RegistActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.login_2forget).performClick();
        // Forgot password opens a web page whose url asks for app=find_password.
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").contains("app=find_password"));
    }
}
