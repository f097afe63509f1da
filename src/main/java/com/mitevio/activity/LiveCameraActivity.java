/*
 * Runs the streamer's live screen. onCreate reads the push settings, live id and play details from
 * the launching Intent, pushes to the settings' rtmp url, and wires the camera preview, the
 * comment list and the viewer avatars. The camera opens only once the surface reports its size,
 * and it stops when the surface goes away. Viewer counts and avatars come from a LooperHelper poll
 * plus one call made right away. Comments arrive through the shared CommentsHelper instance, which
 * is started here and stopped in onDestroy. Tapping an avatar offers mute or black-list calls, and
 * the close button stops the push and moves to the end-of-live screen.
 */
package com.mitevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.live.LivePusher;
import com.mitevio.R;
import com.mitevio.adapter.GalleryAdapter;
import com.mitevio.adapter.LiveCommentAdapter;
import com.mitevio.base.BaseActivity;
import com.mitevio.bean.CommentBean;
import com.mitevio.bean.LiveViewResult;
import com.mitevio.bean.OlinePicBean;
import com.mitevio.bean.PlayBean;
import com.mitevio.bean.ResultBaseBean;
import com.mitevio.helper.CameraHelper;
import com.mitevio.helper.CommentsHelper;
import com.mitevio.helper.LooperHelper;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The streamer's live screen: camera preview pushed to the rtmp url, the viewers online, the
 * comments, and muting or black-listing a viewer. Ending the live opens the end-of-live screen.
 */
public class LiveCameraActivity extends BaseActivity {
    /**
     * The three extra keys are shared by startActivity, which writes them, and onCreate, which
     * reads them back, so a change must be made in both places at once.
     */
    private static final String REQUEST = "request";
    private static final String LIVE_ID = "live_id";
    private static final String PLAY_BEAN = "play_bean";
    /**
     * Passed to LooperHelper as its step between getViewInfo polls.
     */
    private static final int VIEW_INFO_STEP = 5000;

    /**
     * The push settings chosen on the preview screen.
     */
    public static class RequestBuilder implements Serializable {
        /**
         * Every field is a primitive or a String, so the builder can travel as a Serializable
         * Intent extra. Of these settings, this screen itself reads only rtmpUrl and cameraFacing.
         */
        private int bestBitrate;
        private int cameraFacing;
        private int dx;
        private int dy;
        private int site;
        private String watermarkUrl;
        private String rtmpUrl;
        private int videoResolution;
        private boolean portrait;
        private int minBitrate;
        private int maxBitrate;
        private int frameRate;
        private int initBitrate;

        /**
         * Each setter returns this, so the settings can be chained in one expression on the
         * preview screen.
         */
        public RequestBuilder bestBitrate(int bestBitrate) { this.bestBitrate = bestBitrate; return this; }

        public RequestBuilder cameraFacing(int cameraFacing) { this.cameraFacing = cameraFacing; return this; }

        public RequestBuilder dx(int dx) { this.dx = dx; return this; }

        public RequestBuilder dy(int dy) { this.dy = dy; return this; }

        public RequestBuilder site(int site) { this.site = site; return this; }

        public RequestBuilder watermarkUrl(String watermarkUrl) { this.watermarkUrl = watermarkUrl; return this; }

        public RequestBuilder rtmpUrl(String rtmpUrl) { this.rtmpUrl = rtmpUrl; return this; }

        public RequestBuilder videoResolution(int videoResolution) { this.videoResolution = videoResolution; return this; }

        public RequestBuilder portrait(boolean portrait) { this.portrait = portrait; return this; }

        public RequestBuilder minBitrate(int minBitrate) { this.minBitrate = minBitrate; return this; }

        public RequestBuilder maxBitrate(int maxBitrate) { this.maxBitrate = maxBitrate; return this; }

        public RequestBuilder frameRate(int frameRate) { this.frameRate = frameRate; return this; }

        public RequestBuilder initBitrate(int initBitrate) { this.initBitrate = initBitrate; return this; }
    }

    /**
     * The only launcher shown for this screen. onCreate copes with a null playBean, but it reads
     * fields of the builder without a null check.
     */
    public static void startActivity(Activity mActivity, RequestBuilder builder, String liveId, PlayBean playBean) {
        Intent intent = new Intent(mActivity, LiveCameraActivity.class);
        intent.putExtra(REQUEST, builder);
        intent.putExtra(LIVE_ID, liveId);
        intent.putExtra(PLAY_BEAN, playBean);
        mActivity.startActivity(intent);
    }

    private RequestBuilder request;
    private String liveId;
    /**
     * Created in initCamera during onCreate; the camera itself is opened later, from the surface
     * callback.
     */
    private CameraHelper cameraHelper;
    /**
     * One pusher per screen instance. endLive and onDestroy both call stopPush on it.
     */
    private final LivePusher pusher = new LivePusher();
    private TextView lc_online;
    private ListView lc_comments;
    private LiveCommentAdapter commentAdapter;
    private GalleryAdapter galleryAdapter;
    private LooperHelper viewLooper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livecamera);
        // Read first, because initCamera's surface callback and startPush below both depend on
        // request.
        request = (RequestBuilder) getIntent().getSerializableExtra(REQUEST);
        liveId = getIntent().getStringExtra(LIVE_ID);
        PlayBean playBean = (PlayBean) getIntent().getSerializableExtra(PLAY_BEAN);
        // Without a PlayBean the title view keeps whatever text the layout gives it.
        if (playBean != null) {
            ((TextView) findViewById(R.id.lc_livetitle)).setText(playBean.getTitle());
        }
        lc_online = (TextView) findViewById(R.id.lc_online);
        lc_comments = (ListView) findViewById(R.id.lc_comments);
        commentAdapter = new LiveCommentAdapter(this, new ArrayList<CommentBean>(), true);
        lc_comments.setAdapter(commentAdapter);

        RecyclerView viewers = (RecyclerView) findViewById(R.id.lc_viewers);
        viewers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each avatar tap hands that viewer's bean to controlViewer.
        galleryAdapter = new GalleryAdapter(this, new ArrayList<OlinePicBean>(), new GalleryAdapter.Click() {
            @Override
            public void onClick(OlinePicBean olinePicBean) {
                controlViewer(olinePicBean);
            }
        });
        viewers.setAdapter(galleryAdapter);

        // This only registers the surface callback; the preview starts on surfaceChanged. The push
        // is started right after, without waiting for the camera.
        initCamera();
        // A false result only shows a toast. The screen stays open, and the comment and viewer
        // polling below still start.
        if (!pusher.startPush(request.rtmpUrl)) {
            ToastUtils.showToast("直播地址异常!");
        }
        findViewById(R.id.lc_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraHelper.changeCamera(((SurfaceView) findViewById(R.id.lc_surface)).getHolder());
            }
        });
        findViewById(R.id.lc_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endLive();
            }
        });

        // init must come before start. A null list leaves the comments already shown in place.
        CommentsHelper.getInstance().init(liveId, new CommentsHelper.CommentsCallBack() {
            @Override
            public void callback(List<CommentBean> list, boolean blackSet) {
                if (list != null) {
                    commentAdapter.setList(list);
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
        CommentsHelper.getInstance().start();
        // getViewInfo is called on every looper callback; the step value is ignored.
        viewLooper = new LooperHelper(new LooperHelper.CallBack() {
            @Override
            public void callBack(long step) {
                getViewInfo();
            }
        }, VIEW_INFO_STEP);
        viewLooper.start();
        // The first fetch is made right away, in addition to the looper's callbacks.
        getViewInfo();
    }

    private void initCamera() {
        cameraHelper = new CameraHelper(new CameraHelper.CameraNumberCallBack() {
            @Override
            public void callback(int number) {
                // For example, a device that reports one camera gets the switch button hidden; two
                // or more cameras show it.
                findViewById(R.id.lc_switch).setVisibility(number > 1 ? View.VISIBLE : View.GONE);
            }
        });
        ((SurfaceView) findViewById(R.id.lc_surface)).getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The holder is only usable once the surface exists, so camera setup waits for
                // this callback rather than running in onCreate.
                cameraHelper.init(holder);
                // The preview screen's camera is kept.
                if (cameraHelper.getOpenId() != request.cameraFacing) {
                    cameraHelper.changeCamera(holder);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera is released with the surface, for instance when the screen is hidden.
                // A later surfaceChanged sets it up again.
                cameraHelper.stopCamera();
            }
        });
    }

    private void getViewInfo() {
        NetDataHelper.getPushViewInfo(liveId, new BackerHandler<LiveViewResult>() {
            @Override
            public void nomalBack(LiveViewResult result) {
                // A null data part keeps the previous counts on screen, and likewise a null
                // picture list keeps the previous avatars.
                if (result.getData() != null) {
                    // Example: online_num 3 and online_zong 10 give "在线 3 / 累计 10".
                    lc_online.setText("在线 " + result.getData().getOnline_num() + " / 累计 " + result.getData().getOnline_zong());
                }
                if (result.getOline_pic() != null) {
                    galleryAdapter.setList(result.getOline_pic());
                    galleryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void errorBack(String errorString) {
            }
        });
    }

    /**
     * Asks whether to mute (禁言) or black-list (拉黑) the tapped viewer.
     */
    private void controlViewer(final OlinePicBean viewer) {
        // which is the index of the tapped item: 0 is the first entry, 禁言, and any other index is
        // 拉黑.
        new AlertDialog.Builder(this).setItems(new String[]{"禁言", "拉黑"}, (dialog, which) -> {
            // One handler serves both requests. It toasts the server's message on success and the
            // error text on failure.
            BackerHandler<ResultBaseBean> handler = new BackerHandler<ResultBaseBean>() {
                @Override
                public void nomalBack(ResultBaseBean result) {
                    ToastUtils.showToast(result.getMsg());
                }

                @Override
                public void errorBack(String errorString) {
                    ToastUtils.showToast(errorString);
                }
            };
            if (which == 0) {
                NetDataHelper.liveControlNoTalk(liveId, viewer.getUser_id(), handler);
            } else {
                NetDataHelper.liveControl2Black(liveId, viewer.getUser_id(), handler);
            }
        }).show();
    }

    private void endLive() {
        // The push is stopped before the end-of-live screen opens, and finish() then triggers
        // onDestroy.
        pusher.stopPush();
        LiveCameraPreActivity.startOverView(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Repeats the stop from endLive so that exits other than the close button, such as back,
        // also end the push and the polling.
        pusher.stopPush();
        viewLooper.stop();
        // The helper is a shared instance that was started in onCreate, so it is stopped here
        // along with the screen.
        CommentsHelper.getInstance().stop();
        // cameraHelper is assigned in onCreate, so this check matters only if onCreate stopped
        // before initCamera ran.
        if (cameraHelper != null) {
            cameraHelper.stopCamera();
        }
        super.onDestroy();
    }
}
