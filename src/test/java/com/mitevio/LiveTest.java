/*
 * Drives the live screens end to end under Robolectric, against the `server` object of
 * AppTestBase. It covers the live tab of MainActivity, the viewer screen LiveDetialActivity
 * (comments, mute, black-list, follow, share, full screen), the live list, the streamer's camera
 * screens and the media downloader. Helpers log a user in through TokenHelper, open the live tab
 * and wait for its body, and build a viewer screen for a given live id. Viewer and streamer
 * controllers go into `opened` and are torn down after each test. playing() reads the player held
 * by the LivePlayHelper singleton by reflection, so tests can wait for playback to start or stop.
 */
package com.mitevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alivc.player.AliVcMediaPlayer;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.alivc.player.AlivcMediaDownloader;
import com.mitevio.activity.LiveCameraActivity;
import com.mitevio.activity.LiveCameraPreActivity;
import com.mitevio.activity.LiveDetialActivity;
import com.mitevio.activity.LiveLargeActivity;
import com.mitevio.activity.LiveListActivity;
import com.mitevio.activity.LoginActivity;
import com.mitevio.activity.WebActivity;
import com.mitevio.bean.LiveBean;
import com.mitevio.bean.PlayBean;
import com.mitevio.bean.ResultBaseBean;
import com.mitevio.bean.UserInfoBean;
import com.mitevio.helper.CameraHelper;
import com.mitevio.helper.LivePlayHelper;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.login.TokenHelper;
import com.mitevio.helper.net.BackerHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTestBase {

    /**
     * One URL serves three roles: it is the play URL handed to viewer screens, the data source
     * registered with ShadowMediaPlayer so the player can prepare it, and the file the downloader
     * test fetches.
     */
    private static final String PLAY_URL = "http://video.agri-portal.example/live1.mp4";

    /**
     * Stores a user with this uid as the logged-in one on the application context, so screens
     * opened afterwards see the login; for example, uid "2" gets the name "用户2".
     */
    private static void logIn(String uid) {
        UserInfoBean user = new UserInfoBean();
        user.setUid(uid);
        user.setName("用户" + uid);
        new TokenHelper(RuntimeEnvironment.getApplication()).setUserIn(user);
    }

    /**
     * Builds the row straight from the adapter with no convertView, so it works whether or not the
     * list has laid out children. performClick on the result runs only the listeners set on the
     * row itself, not the AdapterView's item-click listener.
     */
    private static View item(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The "live" extra opens MainActivity on page 4 (see MainTest). The wait for l_vp_body ensures
     * the live page's data has arrived before the test reads it.
     */
    private static MainActivity openLiveTab() {
        Intent live = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("live", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, live).setup().get();
        waitFor(() -> main.findViewById(R.id.l_vp_body).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Returns false while the helper has no player yet. If the private field is renamed or
     * missing, the call throws IllegalStateException, which fails the test instead of reading as
     * "not playing".
     */
    private static boolean playing() {
        try {
            Field field = LivePlayHelper.class.getDeclaredField("aliVcMediaPlayer");
            field.setAccessible(true);
            AliVcMediaPlayer player = (AliVcMediaPlayer) field.get(LivePlayHelper.getInstance());
            return player != null && player.isPlaying();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Screens that hold the process-wide comment poller and player: closed after each test. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Each recorded screen goes through pause, stop and destroy in the order it was opened. The
     * one-second idle then runs whatever the teardown posted, so it cannot act during the next
     * test.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * The media is registered as 600000 ms (600 s) long with zero preparation delay before setup,
     * because the player prepares during setup. The LiveBean and PlayBean go in under the KEY and
     * PLAY extras that the screen reads.
     */
    private LiveDetialActivity watch(String liveId) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PLAY_URL), new ShadowMediaPlayer.MediaInfo(600000, 0));
        LiveBean bean = new LiveBean();
        bean.setLive_id(liveId);
        bean.setTitle("玉米种植直播");
        bean.setNumber("12");
        PlayBean play = new PlayBean();
        play.setPlayurl(PLAY_URL);
        play.setTitle("玉米种植直播");
        play.setShare_url("http://www.agri-portal.example/index.php?app=live&id=1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetialActivity.class)
                .putExtra(LiveDetialActivity.KEY, bean).putExtra(LiveDetialActivity.PLAY, play);
        ActivityController<LiveDetialActivity> controller = Robolectric.buildActivity(LiveDetialActivity.class, intent).setup();
        // Recording the controller lets closeScreens destroy this screen even if the test fails
        // partway.
        opened.add(controller);
        return controller.get();
    }

    /** Taps the first live on the live tab and returns what the tap starts. */
    private static Intent tapFirstLive(MainActivity main) {
        item((ListView) main.findViewById(R.id.l3_girdview), 0).performClick();
        // Peeking waits without consuming the intent. getNextStartedActivity then takes it off the
        // queue, so a later tap is checked against a fresh intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Callback for NetDataHelper calls that only change server state; the tests check the effect
     * on screen, not the reply.
     */
    private static final BackerHandler<ResultBaseBean> IGNORE = new BackerHandler<ResultBaseBean>() {
        @Override
        public void nomalBack(ResultBaseBean result) {
        }

        @Override
        public void errorBack(String errorString) {
        }
    };

    @Test
    public void liveHomeShowsItsSectionsAndRefreshes() throws Exception {
        MainActivity main = openLiveTab();
        assertEquals("玉米病害防治", ((TextView) main.findViewById(R.id.lc_title)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.baoming).getVisibility());
        GridView courseware = main.findViewById(R.id.l2_girdview);
        // getCount is the adapter size; the getChildCount check below shows that the grid really
        // built views for all three items.
        assertEquals(3, courseware.getCount());
        assertEquals(3, courseware.getChildCount());
        ListView lives = main.findViewById(R.id.l3_girdview);
        assertEquals(4, lives.getCount());
        View first = item(lives, 0);
        assertEquals("直播中", ((TextView) first.findViewById(R.id.l3_txt)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) first.findViewById(R.id.l3_flow)).getChildCount());
        assertEquals("已结束", ((TextView) item(lives, 3).findViewById(R.id.l3_txt)).getText().toString());
        // lc_more leads to WebActivity, checked through the started intent.
        main.findViewById(R.id.lc_more).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        PullToRefreshScrollView scroll = main.findViewById(R.id.l_scr);
        // With the server unavailable the pull fails and the retry button appears. The finally
        // block restores availability even if the wait times out, so later steps do not meet a
        // failing server.
        server.setAvailable(false);
        try {
            pull(scroll);
            waitFor(() -> !scroll.isRefreshing()
                    && ((View) scroll.getParent()).findViewById(R.id.loading_rebutton).getVisibility() == View.VISIBLE);
        } finally {
            server.setAvailable(true);
        }
        // The retry button is looked up again under l_scr's parent. Once it is clicked with the
        // server back, loading_body must end up GONE.
        View retry = ((View) main.findViewById(R.id.l_scr).getParent()).findViewById(R.id.loading_rebutton);
        retry.performClick();
        waitFor(() -> ((View) main.findViewById(R.id.l_scr).getParent()).findViewById(R.id.loading_body).getVisibility() == View.GONE);
    }

    @Test
    public void watchingALiveNeedsLoginAndTheServersJudgement() throws Exception {
        MainActivity main = openLiveTab();
        ListView lives = main.findViewById(R.id.l3_girdview);
        // Logged out, tapping a live only shows a toast and starts LoginActivity; both are checked
        // synchronously.
        item(lives, 0).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("1");
        // Once logged in, the second live answers with a registration dialog. Its submit button
        // opens a URL carrying app=baoming&id=2.
        item(lives, 1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bm_comit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bm_comit).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").contains("app=baoming&id=2"));

        // The third live is refused by the server, so the toast only appears once the reply
        // arrives; hence the wait.
        item(lives, 2).performClick();
        waitFor(() -> "不可以观看".equals(ShadowToast.getTextOfLatestToast()));

        Intent detail = tapFirstLive(main);
        assertEquals(LiveDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(PLAY_URL, ((PlayBean) detail.getSerializableExtra(LiveDetialActivity.PLAY)).getPlayurl());
        // The media must be registered before setup, because this detail intent comes from the app
        // rather than from watch().
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PLAY_URL), new ShadowMediaPlayer.MediaInfo(600000, 0));
        opened.add(Robolectric.buildActivity(LiveDetialActivity.class, detail).setup());
        waitFor(LiveTest::playing);
    }

    @Test
    public void commentsMuteAndBlackList() throws Exception {
        logIn("2");
        // User 2 watches live 1. The comment just sent must appear at position 0 of live_list.
        LiveDetialActivity live = watch("1");
        ((EditText) live.findViewById(R.id.live_edit)).setText("请问怎么防治？");
        live.findViewById(R.id.live_send).performClick();
        ListView comments = live.findViewById(R.id.live_list);
        waitFor(() -> comments.getCount() > 0);
        assertEquals("请问怎么防治？", ((TextView) item(comments, 0).findViewById(R.id.lc_text)).getText().toString());

        // Mutes user 2 in live 1 on the server. The wait condition presses send on every check, so
        // it holds once the screen rejects a send with the mute toast.
        NetDataHelper.liveControlNoTalk("1", "2", IGNORE);
        waitFor(() -> {
            live.findViewById(R.id.live_send).performClick();
            return "你已经被禁言了!".equals(ShadowToast.getTextOfLatestToast());
        });

        // Playback is confirmed first so that the later !playing() shows the black-list stopped
        // the player.
        waitFor(LiveTest::playing);
        NetDataHelper.liveControl2Black("1", "2", IGNORE);
        waitFor(() -> live.findViewById(R.id.black_body).getVisibility() == View.VISIBLE);
        waitFor(() -> !playing());

        // The next room starts without this room's comments or black-list.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        // Lets work posted by the destroyed screen finish before the next room opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        LiveDetialActivity next = watch("3");
        // The new room, id 3, must start with an empty comment list and a hidden black-list
        // overlay.
        assertEquals(0, ((ListView) next.findViewById(R.id.live_list)).getCount());
        assertEquals(View.GONE, next.findViewById(R.id.black_body).getVisibility());
    }

    @Test
    public void followShareAndFullScreen() {
        logIn("1");
        MainActivity main = openLiveTab();
        Intent detail = tapFirstLive(main);
        // Nobody follows a live at first; a follow reaches the server, which then answers it.
        assertFalse(((LiveBean) detail.getSerializableExtra(LiveDetialActivity.KEY)).isAttention());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PLAY_URL), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ActivityController<LiveDetialActivity> controller = Robolectric.buildActivity(LiveDetialActivity.class, detail).setup();
        opened.add(controller);
        LiveDetialActivity live = controller.get();
        // live_tab2 follows; success is shown by the toast and by the icon switching to
        // R.mipmap.guanzhu_g.
        live.findViewById(R.id.live_tab2).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.guanzhu_g, shadowOf(((android.widget.ImageView) live.findViewById(R.id.live_tab2_img)).getDrawable()).getCreatedFromResId());
        // A second tap is answered without waiting, with the already-followed toast.
        live.findViewById(R.id.live_tab2).performClick();
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        // Tapping the first live again yields a LiveBean with isAttention true, so the live list
        // itself now reports the follow.
        assertTrue(((LiveBean) tapFirstLive(main).getSerializableExtra(LiveDetialActivity.KEY)).isAttention());
        // live_tab1 opens the share panel, and onBackPressed hides it while the screen stays open.
        live.findViewById(R.id.live_tab1).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.shar_body).getVisibility());
        live.onBackPressed();
        assertEquals(View.GONE, live.findViewById(R.id.shar_body).getVisibility());

        // live_tab3 starts LiveLargeActivity for a result; the test builds that screen from the
        // same intent.
        live.findViewById(R.id.live_tab3).performClick();
        Intent large = shadowOf(live).getNextStartedActivityForResult().intent;
        LiveLargeActivity full = Robolectric.buildActivity(LiveLargeActivity.class, large).setup().get();
        assertEquals("玉米种植直播", ((TextView) full.findViewById(R.id.ll_titlename)).getText().toString());
        ((EditText) full.findViewById(R.id.live_edit)).setText("全屏评论");
        full.findViewById(R.id.live_send).performClick();
        ListView comments = full.findViewById(R.id.ll_list);
        // Full screen shows the newest comment last.
        waitFor(() -> comments.getCount() > 0
                && "全屏评论".equals(((TextView) item(comments, comments.getCount() - 1).findViewById(R.id.lc_text)).getText().toString()));
        // ll_share shows shar_body in full screen as well.
        full.findViewById(R.id.ll_share).performClick();
        assertEquals(View.VISIBLE, full.findViewById(R.id.shar_body).getVisibility());
        // Full screen's 关注 finds the live followed, so it unfollows.
        full.findViewById(R.id.ll_guanzhu).performClick();
        waitFor(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void liveListRowOpensThatLive() {
        logIn("1");
        MainActivity main = openLiveTab();
        // l3_tag starts LiveListActivity, which is built from the intent MainActivity started.
        main.findViewById(R.id.l3_tag).performClick();
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.livelist);
        waitFor(() -> rows.getCount() == 3);
        // Row 0 shows the registered label and row 1 the register button. Row 2 is refused, and
        // row 0 opens the detail screen for live "1".
        assertEquals("已报名", ((TextView) item(rows, 0).findViewById(R.id.yibaoming)).getText().toString());
        assertEquals("报名", ((TextView) item(rows, 1).findViewById(R.id.baoming)).getText().toString());
        item(rows, 2).performClick();
        waitFor(() -> "不可以观看".equals(ShadowToast.getTextOfLatestToast()));
        item(rows, 0).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", ((LiveBean) detail.getSerializableExtra(LiveDetialActivity.KEY)).getLive_id());
    }

    @Test
    public void streamerGoesLiveSeesViewersMutesOneAndEnds() throws Exception {
        logIn("1");
        // Camera 0 is registered as back-facing and camera 1 as front-facing; the open-id checks
        // below depend on these indices.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        LiveCameraPreActivity pre = Robolectric.buildActivity(LiveCameraPreActivity.class).setup().get();
        // The pre screen asks for the camera permission first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(pre).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(pre.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String[] asked = shadowOf(pre).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        int[] granted = new int[asked.length];
        pre.onRequestPermissionsResult(shadowOf(pre).getLastRequestedPermission().requestCode, asked, granted);
        waitFor(() -> "我的直播".equals(((TextView) pre.findViewById(R.id.l_title)).getText().toString()));
        assertEquals(View.VISIBLE, pre.findViewById(R.id.l_control).getVisibility());

        SurfaceView preview = pre.findViewById(R.id.push_surface);
        SurfaceHolder holder = preview.getHolder();
        // Each registered surface callback receives surfaceChanged at 720x1280, which lets the
        // screen open the camera. The helper starts on id 1 (front), and l_control switches it to
        // 0 (back).
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceChanged(holder, 0, 720, 1280);
        }
        Field helperField = LiveCameraPreActivity.class.getDeclaredField("cameraHelper");
        helperField.setAccessible(true);
        CameraHelper camera = (CameraHelper) helperField.get(pre);
        assertEquals(1, camera.getOpenId());
        pre.findViewById(R.id.l_control).performClick();
        assertEquals(0, camera.getOpenId());

        // l_start starts LiveCameraActivity, recorded in opened. The streamer screen is expected
        // to show "在线 2 / 累计 15" and one viewer.
        pre.findViewById(R.id.l_start).performClick();
        Intent liveIntent = shadowOf(pre).getNextStartedActivity();
        assertEquals(LiveCameraActivity.class.getName(), liveIntent.getComponent().getClassName());
        ActivityController<LiveCameraActivity> liveController = Robolectric.buildActivity(LiveCameraActivity.class, liveIntent).setup();
        opened.add(liveController);
        LiveCameraActivity live = liveController.get();
        waitFor(() -> "在线 2 / 累计 15".equals(((TextView) live.findViewById(R.id.lc_online)).getText().toString()));
        RecyclerView viewers = live.findViewById(R.id.lc_viewers);
        assertEquals(1, viewers.getAdapter().getItemCount());

        // RecyclerView creates its children only during layout, so it is measured and laid out at
        // 720x96 before child 0 can be clicked.
        viewers.measure(0, 0);
        viewers.layout(0, 0, 720, 96);
        viewers.getChildAt(0).findViewById(R.id.iimg).performClick();
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 with id 1 picks the dialog's second choice. It must produce the toast and a
        // request with act=delimgag, viewer_id=2 and type=2.
        choice.getListView().performItemClick(null, 1, 1);
        waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("act=delimgag") && r.contains("viewer_id=2") && r.contains("type=2")));

        // Closing starts LiveCameraPreActivity with over=true and finishes the streamer screen.
        live.findViewById(R.id.lc_close).performClick();
        Intent over = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveCameraPreActivity.class.getName(), over.getComponent().getClassName());
        assertTrue(over.getBooleanExtra("over", false));
        assertTrue(live.isFinishing());
    }

    @Test
    public void mediaDownloadWritesTheFileAndReportsProgress() throws Exception {
        // A fresh temp directory keeps files from earlier runs out of the checks.
        File dir = Files.createTempDirectory("media").toFile();
        AlivcMediaDownloader downloader = new AlivcMediaDownloader();
        downloader.setSaveMp4Path(dir.getPath());
        List<String> events = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        downloader.setOnDownloadStartListener(url -> events.add("start"));
        downloader.setOnDownloadProgressListener((url, p) -> progress.add(p));
        downloader.setOnDownloadCompletionListener(url -> events.add("done"));
        downloader.setOnDownloadErrorListener((url, code, msg) -> events.add("error " + code));
        // With the name "live1", the file is saved as live1.mp4 in the chosen directory.
        downloader.startDownloadMedia(PLAY_URL, "live1", 0);
        waitFor(() -> events.contains("done"));
        // The start event must come first, progress must never decrease, and its last value must
        // be 100.
        assertEquals("start", events.get(0));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) >= progress.get(i - 1));
        File saved = new File(dir, "live1.mp4");
        assertTrue(saved.length() > 0);
        assertTrue(Files.readString(saved.toPath()).startsWith("video-bytes-"));

        // An unknown URL must end in error code 102 and leave no file behind.
        downloader.startDownloadMedia("http://video.agri-portal.example/missing.mp4", "none", 0);
        waitFor(() -> events.contains("error 102"));
        assertFalse(new File(dir, "missing.mp4").exists());
    }
}
