/*
 * Tests the home screen of MainActivity against the shared server. Each test opens the screen,
 * waits for its body to show, then taps modules and checks what follows. Taps that open pages are
 * checked through the next intent started for WebActivity and its url. Other checks read toasts,
 * dialogs, registered receivers and the server's list of requests. Results from CitySelectActivity
 * are passed back by hand. Waits rely on AppTestBase.waitFor idling the main looper, so delayed
 * posts run as time passes.
 */
package com.mitevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mitevio.activity.CitySelectActivity;
import com.mitevio.activity.TWebActivity;
import com.mitevio.activity.WebActivity;
import com.mitevio.base.BaseActivity;
import com.mitevio.dialog.CitySelectDialog;
import com.mitevio.helper.login.TokenHelper;
import com.mitevio.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * Set by openHome and read by nextWebUrl and logIn, so openHome must run before either.
     */
    private MainActivity main;

    private MainActivity openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The body only turns visible after the home data has loaded.
        waitFor(() -> main.findViewById(R.id.h_body).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Builds a new row from the adapter with no recycled view. It therefore shows the adapter's
     * current data and listeners even when the grid has not laid out again.
     */
    private static View item(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String nextWebUrl() {
        // getNextStartedActivity removes the intent it returns, so each call checks the next page
        // started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    /**
     * Marks a user as logged in through TokenHelper without the login screen; follow and like need
     * this.
     */
    private void logIn() {
        UserInfoBean user = new UserInfoBean();
        user.setUid("1");
        user.setName("演示用户");
        new TokenHelper(main).setUserIn(user);
    }

    @Test
    public void homeShowsTheCitysModulesAndTheirLinks() {
        openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.h_vp_body).getVisibility());
        ViewGroup dots = main.findViewById(R.id.h_vp_liner);
        // Three page dots are expected for the banner.
        assertEquals(3, dots.getChildCount());
        // The shown page's dot shows its green background, with nothing drawn over it.
        ImageView dot = dots.getChildAt(((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.h_viewpager)).getCurrentItem()).findViewById(R.id.vtag);
        // The current dot has no image drawable, so only its background resource shows.
        assertNull(dot.getDrawable());
        assertEquals(R.drawable.shape_circle_green, shadowOf(dot.getBackground()).getCreatedFromResId());
        // Grids in the scroll view lay out every cell, not just the first row.
        assertEquals(4, ((GridView) main.findViewById(R.id.h3_girdview)).getChildCount());
        // A child count equal to the adapter count of 3 shows that every cell was laid out.
        assertEquals(3, ((GridView) main.findViewById(R.id.h2_girdview)).getChildCount());
        assertEquals(5, ((GridView) main.findViewById(R.id.h1_tab)).getCount());
        assertEquals(3, ((GridView) main.findViewById(R.id.h2_girdview)).getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.h3_body).getVisibility());
        // The time text is expected as a bare date.
        assertEquals("2026-12-17", ((TextView) main.findViewById(R.id.h4_time)).getText().toString());
        assertEquals(1, ((GridView) main.findViewById(R.id.h5_girdview)).getCount());
        assertEquals(1, ((ListView) main.findViewById(R.id.h6_girdview)).getCount());
        assertEquals(1, ((GridView) main.findViewById(R.id.h7_girdview)).getCount());
        assertEquals(1, ((GridView) main.findViewById(R.id.h9_girdview)).getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.news).getVisibility());

        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.h_viewpager)).getChildAt(0).performClick();
        // Tapping the first banner page should have opened a web page whose url carries
        // app=banner.
        assertTrue(nextWebUrl().contains("app=banner"));
        item((GridView) main.findViewById(R.id.h3_girdview), 0).performClick();
        assertTrue(nextWebUrl().contains("app=article"));
        item((GridView) main.findViewById(R.id.h7_girdview), 0).performClick();
        assertTrue(nextWebUrl().contains("app=people"));
        item((GridView) main.findViewById(R.id.h9_girdview), 0).performClick();
        assertTrue(nextWebUrl().contains("app=pest"));
        main.findViewById(R.id.h9_more).performClick();
        assertTrue(nextWebUrl().contains("app=pest"));
        main.findViewById(R.id.h_bell).performClick();
        assertTrue(nextWebUrl().contains("act=bell"));
        main.findViewById(R.id.h_search).performClick();
        assertTrue(nextWebUrl().contains("app=search"));
        GridView nav = main.findViewById(R.id.h1_tab);
        item(nav, 1).performClick();
        // Position 1 carries id=2, so tab ids are counted from 1.
        assertTrue(nextWebUrl().contains("app=nav&id=2"));
        // The first quick-nav tab runs the ask-expert flow: no tool app, so the download offer.
        item(nav, 0).performClick();
        // With no tool app present, an AlertDialog offering the download appears.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // Asking again offers the download again, with one download receiver for the page.
        android.app.Dialog first = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A second tap must show a dialog that is not the first one.
        item(nav, 0).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != first);
        // This counts the application's receivers whose filter has
        // DownloadManager.ACTION_DOWNLOAD_COMPLETE, and expects two.
        assertEquals(2, shadowOf(main.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)).count());
    }

    @Test
    public void weatherBannerShowsLunarDateAndHides() {
        openHome();
        // The weather banner can show later than the body, so this waits separately.
        waitFor(() -> main.findViewById(R.id.h_weather).getVisibility() == View.VISIBLE);
        assertEquals("-5℃", ((TextView) main.findViewById(R.id.hw_txt)).getText().toString());
        assertEquals("02月04日【农历腊月十七】\n星期三*立春", ((TextView) main.findViewById(R.id.hw_data)).getText().toString());
        assertEquals(R.drawable.w0, shadowOf(((ImageView) main.findViewById(R.id.hw_img)).getDrawable()).getCreatedFromResId());
        // idleFor moves the looper clock seven seconds ahead, so a delayed hide runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, main.findViewById(R.id.h_weather).getVisibility());
    }

    @Test
    public void cityPickerReloadsHomeAndFailedAnswerOffersRetry() throws Exception {
        openHome();
        main.findViewById(R.id.h_location_txt).performClick();
        // The city picker is started for a result, so its intent and request code are read from
        // here.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CitySelectActivity.class.getName(), pick.intent.getComponent().getClassName());

        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, pick.intent).setup().get();
        ListView regions = cities.findViewById(R.id.city_list);
        // The region list loads from the server and is expected to hold two entries.
        waitFor(() -> regions.getCount() == 2);
        item(regions, 0).performClick();
        assertEquals(View.VISIBLE, cities.findViewById(R.id.city_list2).getVisibility());
        // Back from the second list returns to the first list rather than finishing.
        cities.onBackPressed();
        assertEquals(View.VISIBLE, regions.getVisibility());
        item(regions, 0).performClick();
        // Picking an entry in the second list finishes the picker.
        item((ListView) cities.findViewById(R.id.city_list2), 1).performClick();
        assertTrue(cities.isFinishing());
        // The picker's result intent is handed to main here, because the result is not passed
        // between activities automatically.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("大连市", ((TextView) main.findViewById(R.id.h_location_txt)).getText().toString());
        // The new city's region id, 12, must reach the server in a register_regsid request.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("act=register_regsid") && r.contains("regs_id=12")));
        // The weather reloads for the new city.
        waitFor(() -> "-1℃".equals(((TextView) main.findViewById(R.id.hw_txt)).getText().toString()));

        // A region without data: the answer fails, the retry button shows and reloads.
        main.findViewById(R.id.h_location_txt).performClick();
        pick = shadowOf(main).getNextStartedActivityForResult();
        cities = Robolectric.buildActivity(CitySelectActivity.class, pick.intent).setup().get();
        ListView regions2 = cities.findViewById(R.id.city_list);
        waitFor(() -> regions2.getCount() == 2);
        // The second region is the one with no data.
        item(regions2, 1).performClick();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        waitFor(() -> main.findViewById(R.id.loading_rebutton).getVisibility() == View.VISIBLE);
        // Parameter values travel URL-encoded.
        String city = "regsnm=" + android.net.Uri.encode("北京市");
        // The count is taken before the retry so that the wait sees a new request.
        long asked = server.requests.stream().filter(r -> r.contains(city)).count();
        main.findViewById(R.id.loading_rebutton).performClick();
        waitFor(() -> server.requests.stream().filter(r -> r.contains(city)).count() > asked);

    }

    @Test
    public void pullWhileTheServerIsDownClosesTheIndicatorAndRetryReloads() throws Exception {
        openHome();
        PullToRefreshScrollView scroll = main.findViewById(R.id.h_scroll);
        server.setAvailable(false);
        // The server is shared by all tests, so finally brings it back even when the wait fails.
        try {
            pull(scroll);
            waitFor(() -> !scroll.isRefreshing() && main.findViewById(R.id.loading_rebutton).getVisibility() == View.VISIBLE);
        } finally {
            server.setAvailable(true);
        }
        main.findViewById(R.id.loading_rebutton).performClick();
        // The loading cover hides once the reload succeeds.
        waitFor(() -> main.findViewById(R.id.loading_body).getVisibility() == View.GONE);
    }

    @Test
    public void expertsSwitchCallAndFollow() {
        openHome();
        logIn();
        GridView experts = main.findViewById(R.id.h2_girdview);
        assertEquals("专家a1", ((TextView) item(experts, 0).findViewById(R.id.h2_name)).getText().toString());
        // The second tab swaps the expert list.
        item((GridView) main.findViewById(R.id.h2_tab), 1).performClick();
        assertEquals("专家b1", ((TextView) item(experts, 0).findViewById(R.id.h2_name)).getText().toString());

        // Without CALL_PHONE this tap starts no activity, so the next intent read comes from the
        // tap after the grant.
        item(experts, 0).findViewById(R.id.h2_phone).performClick();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        item(experts, 0).findViewById(R.id.h2_phone).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the expert's number as a tel: url.
        assertEquals("tel:13800000001", call.getDataString());

        item(experts, 0).findViewById(R.id.h2_follow).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow label changes once the server confirms.
        assertEquals("已关注", ((TextView) item(experts, 0).findViewById(R.id.h2_follow)).getText().toString());
        // A followed expert's label takes no more taps.
        assertFalse(item(experts, 0).findViewById(R.id.h2_follow).isClickable());
    }

    @Test
    public void changeStepsThroughNewsAndReloadStillWorks() throws Exception {
        openHome();
        // Three batches: each 换一换 shows the next, one toast past the last, then the first again.
        for (String step : new String[] {"2-1", "3-1", "没有更多了", "1-1", "2-1", "3-1", "没有更多了"}) {
            // The toast is reset on each step, so null means this click raised no toast.
            ShadowToast.reset();
            main.findViewById(R.id.h3_change).performClick();
            if (step.startsWith("没有")) {
                assertEquals(step, ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(null, ShadowToast.getTextOfLatestToast());
                assertEquals("热点资讯" + step, ((TextView) item((GridView) main.findViewById(R.id.h3_girdview), 0).findViewById(R.id.ar_title)).getText().toString());
            }
        }
        PullToRefreshScrollView scroll = main.findViewById(R.id.h_scroll);
        // The register_index count is taken before the pull, so the wait sees a reload.
        long asked = server.requests.stream().filter(r -> r.contains("act=register_index")).count();
        pull(scroll);
        waitFor(() -> server.requests.stream().filter(r -> r.contains("act=register_index")).count() > asked && !scroll.isRefreshing());
        // A reload shows the first batch again.
        assertEquals("热点资讯1-1", ((TextView) item((GridView) main.findViewById(R.id.h3_girdview), 0).findViewById(R.id.ar_title)).getText().toString());
    }

    @Test
    public void likeOnAPostCountsIt() {
        openHome();
        logIn();
        ListView posts = main.findViewById(R.id.h6_girdview);
        // This uses the row on screen, not item, because the like count is checked on the shown
        // row.
        posts.getChildAt(0).findViewById(R.id.h6_zan).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The shown count must rise to 4 after the server confirms.
        waitFor(() -> "4".equals(((TextView) posts.getChildAt(0).findViewById(R.id.h6_zans)).getText().toString()));
    }

    @Test
    public void customerServiceOpensInTheX5Page() {
        openHome();
        main.findViewById(R.id.h_talk).performClick();
        // The start can come after the tap returns, and peek leaves the intent in place for the
        // next line.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent talk = shadowOf(main).getNextStartedActivity();
        assertEquals(TWebActivity.class.getName(), talk.getComponent().getClassName());
        TWebActivity page = Robolectric.buildActivity(TWebActivity.class, talk).setup().get();
        assertEquals("客服", ((TextView) page.findViewById(R.id.title_content)).getText().toString());
    }

    @Test
    public void areaDialogWalksDownToTheVillage() {
        // The dialog needs a BaseActivity as host, and MainActivity serves as one.
        BaseActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] chosen = new String[3];
        // The listener stores the id, the area name and the full path for the checks below.
        CitySelectDialog dialog = new CitySelectDialog(host, (id, area, path) -> {
            chosen[0] = id;
            chosen[1] = area;
            chosen[2] = path;
        });
        dialog.show();
        ListView list = dialog.findViewById(R.id.cs_list);
        // The first level loads from the server and holds two entries.
        waitFor(() -> list.getCount() == 2);
        for (int level = 0; level < 5; level++) {
            // Each click on position 0 moves one level down. The fifth click picks the village.
            list.performItemClick(null, 0, 0);
        }
        assertEquals("11111", chosen[0]);
        assertEquals("方巾牛村", chosen[1]);
        assertEquals("辽宁省沈阳市新民市大民屯镇方巾牛村", chosen[2]);
        // The dialog closes itself once the last level is picked.
        assertFalse(dialog.isShowing());
    }
}
