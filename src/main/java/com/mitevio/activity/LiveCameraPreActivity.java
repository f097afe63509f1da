/*
 * Runs the screen before a live broadcast. On the start path it shows a camera preview, fetches
 * push details from the network and, on tap, hands them to LiveCameraActivity; on the over path,
 * chosen by the IS_OVER extra, it shows the ending panel instead. onCreate checks camera and audio
 * permissions first and calls init only once both are held, either at once or from
 * onRequestPermissionsResult after the user answers. The preview camera lives in cameraHelper: it
 * is opened when the surface changes, and stopped when the surface is destroyed, on start and in
 * onDestroy. playUrl, liveId and playbean are filled by the push-info response and read by start.
 */
package com.mitevio.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.mitevio.R;
import com.mitevio.base.BaseActivity;
import com.mitevio.bean.PlayBean;
import com.mitevio.bean.PlayResult;
import com.mitevio.dialog.LoadingDialog;
import com.mitevio.helper.CameraHelper;
import com.mitevio.helper.ImageHelper;
import com.mitevio.helper.NetDataHelper;
import com.mitevio.helper.TitleHelper;
import com.mitevio.helper.net.BackerHandler;
import com.mitevio.util.StringCheck;
import com.mitevio.util.ToastUtils;

public class LiveCameraPreActivity extends BaseActivity {

    private static final int PERMISSION_REQUEST_CODE = 1;

    private static final String IS_OVER = "over";
    private static final String URL = "";
    /**
     * Both permissions are requested together, and permissionCheck and onRequestPermissionsResult
     * treat any missing one as failure.
     */
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
    /**
     * Set true before Android M, when permissionCheck finds both granted, or when the request
     * result grants all; init runs only once it is true.
     */
    private boolean mHasPermission = false;

    @BindView(R.id.lp_startbody) RelativeLayout lp_startbody;
    @BindView(R.id.lp_overbody) RelativeLayout lp_overbody;
    @BindView(R.id.push_surface) SurfaceView push_surface;
    @BindView(R.id.l_city) LinearLayout l_city;
    @BindView(R.id.lp_city) TextView lp_city;
    @BindView(R.id.l_control) LinearLayout l_control;
    @BindView(R.id.l_start) TextView l_start;
    @BindView(R.id.l_paper) RelativeLayout l_paper;
    @BindView(R.id.lp_txt1) TextView lp_txt1;
    @BindView(R.id.lp_txt2) TextView lp_txt2;
    @BindView(R.id.lp_share) TextView lp_share;
    @BindView(R.id.l_center) RelativeLayout l_center;
    @BindView(R.id.l_img) ImageView l_img;
    @BindView(R.id.l_title) TextView l_title;

    /**
     * Read once from the IS_OVER extra; selects the ending panel and title instead of the camera
     * start panel.
     */
    private boolean isOverView;

    private LoadingDialog loading;
    private Request request;

    /**
     * Replaced by the push URL from getInfoFromNet; start refuses to go on while it is empty.
     */
    private String playUrl = URL;
    private String liveId;
    private PlayBean playbean;

    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, LiveCameraPreActivity.class));
    }

    /**
     * Opens the same screen with IS_OVER set, so the ending panel shows instead of the camera
     * preview.
     */
    public static void startOverView(Activity mActivity) {
        Intent intent = new Intent(mActivity, LiveCameraPreActivity.class);
        intent.putExtra(IS_OVER, true);
        mActivity.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isOverView = intent.getBooleanExtra(IS_OVER, false);
        setContentView(R.layout.activity_livepush);
        ButterKnife.bind(this);
        loading = new LoadingDialog(this);
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialogInterface) {
                if (request != null) {
                    request.cancel();
                }
            }
        });


        TitleHelper titleHelper = new TitleHelper(this);
        if (isOverView) {
            titleHelper.setTitleContent("结束直播");
        } else {
            titleHelper.setTitleContent("录制直播");
        }
        titleHelper.setOnRightImgOnClick(R.mipmap.close, new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        titleHelper.showLeft();

        // Before Android M permissions are granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck();
        } else {
            mHasPermission = true;
        }
        // Without permissions, init waits for onRequestPermissionsResult, which calls it once
        // everything is granted.
        if (!mHasPermission) return;
        init();
    }

    private void init() {
        if (isOverView) {
            lp_overbody.setVisibility(View.VISIBLE);
            lp_startbody.setVisibility(View.GONE);
            initOverView();
        } else {
            lp_overbody.setVisibility(View.GONE);
            lp_startbody.setVisibility(View.VISIBLE);
            // The camera is prepared while push info is fetched; until the response arrives,
            // playUrl, liveId and playbean are not yet set for start.
            initCamera();
            getInfoFromNet();
            l_start.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    startLive();
                }
            });
            l_control.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    reverseCamera();
                }
            });
        }
    }

    private void initOverView() {
        lp_share.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
    }

    private void initCamera() {
        // The callback reports how many cameras the helper found, and the switch control shows
        // only for more than one: 2 shows it, 1 hides it.
        cameraHelper = new CameraHelper(new CameraHelper.CameraNumberCallBack() {
            @Override public void callback(int number) {
                if (number > 1) {
                    l_control.setVisibility(View.VISIBLE);
                } else {
                    l_control.setVisibility(View.GONE);
                }
            }
        });

        final SurfaceHolder holder = push_surface.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The camera is opened on each surfaceChanged rather than on surfaceCreated, so it
                // starts only once the surface has a size.
                cameraHelper.init(holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releases the camera whenever the preview surface goes away, for example when the
                // screen is left.
                cameraHelper.stopCamera();
            }
        });
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    private void reverseCamera() {
        // Asks the helper to change camera on the same preview surface; start later passes
        // cameraHelper.getOpenId as the camera facing.
        cameraHelper.changeCamera(push_surface.getHolder());
    }

    private void startLive() {
        start();
    }

    private void getInfoFromNet() {
        loading.show();
        request = NetDataHelper.getPushInfo(new BackerHandler<PlayResult>() {
            @Override public void nomalBack(PlayResult playResult) {
                loading.dismiss();
                // A response without data leaves playUrl, liveId, playbean and the button text as
                // they were.
                if (playResult != null && playResult.getData() != null) {
                    playbean = playResult.getData();
                    String pushurl = playResult.getData().getPushurl();
                    String liveId = playResult.getData().getLive_id();
                    setPrePlay(pushurl, liveId);

                    l_title.setText(playbean.getTitle());
                    ImageHelper.display(playbean.getShare_img(), l_img, R.mipmap.img_defult, R.mipmap.img_defult);
                    // Alpha runs from 0 to 255, so 100 makes the centre background about 39%
                    // opaque.
                    l_center.getBackground().setAlpha(100);
                }
            }

            @Override public void errorBack(String msg) {
                loading.dismiss();
                ToastUtils.showToast(msg);
            }
        });
    }

    private void setPrePlay(String pushurl, String liveId) {
        l_start.setText("开始直播");
        playUrl = pushurl;
        this.liveId = liveId;
    }

    CameraHelper cameraHelper;

    /**
     * Passes the push URL, the open camera id, liveId and playbean to LiveCameraActivity with
     * fixed stream settings, then stops the preview camera and closes this screen.
     */
    private void start() {
        if (StringCheck.isEmptyString(playUrl)) {
            ToastUtils.showToast("直播地址异常!");
            return;
        }
        LiveCameraActivity.startActivity(this,
                new LiveCameraActivity.RequestBuilder().bestBitrate(600).cameraFacing(cameraHelper.getOpenId()).dx(0).dy(0)
                        .site(0).watermarkUrl(null).rtmpUrl(playUrl).videoResolution(2).portrait(false).minBitrate(500)
                        .maxBitrate(800).frameRate(30).initBitrate(600), liveId, playbean);
        cameraHelper.stopCamera();
        finish();
    }

    private void permissionCheck() {
        // A granted permission counts 0 and a denied one is negative, so the sum stays 0 only when
        // both are granted; camera granted and audio denied gives -1 and triggers the request.
        int check = 0;
        for (String permission : permissionManifest) {
            check += PermissionChecker.checkSelfPermission(this, permission);
        }
        if (check != PermissionChecker.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
        } else {
            mHasPermission = true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M) @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An interrupted request delivers empty arrays, which grant nothing.
            boolean hasAllPermission = grantResults.length > 0;
            StringBuilder sb = new StringBuilder();
            // Each denied permission adds its own line to the toast and clears hasAllPermission;
            // camera and audio both denied gives two lines.
            for (int i = 0; i < permissions.length; i++) {
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_DENIED) {
                    if (Manifest.permission.CAMERA.equals(permissions[i])) {
                        sb.append(getString(R.string.no_camera_permission) + "\n");
                    } else if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                        sb.append(getString(R.string.no_record_audio_permission));
                    }
                    hasAllPermission = false;
                }
            }
            // The toast appears only if at least one denial added text.
            if (!StringCheck.isEmptyString(sb.toString().trim())) {
                ToastUtils.showToast(sb.toString());
            }
            mHasPermission = hasAllPermission;
            // On any denial init is skipped, so no preview starts and the start button gets no
            // handler.
            if (mHasPermission) {
                init();
            }
        }
    }

    /**
     * Camera and dialog are released before super.onDestroy; cameraHelper is still null if init
     * never ran or took the over path.
     */
    @Override protected void onDestroy() {
        if (cameraHelper != null) {
            cameraHelper.stopCamera();
        }
        if (loading != null) {
            loading.onDestory();
        }
        super.onDestroy();
    }
}
