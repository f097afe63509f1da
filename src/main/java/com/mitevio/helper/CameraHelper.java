/*
 * Opens one device camera by index, sets it up for auto focus and barcode scanning, and shows its
 * preview on a SurfaceHolder. The constructor reports the camera count, and init picks the index
 * and starts the preview. changeCamera, stopCamera and surfaceChanged all work on the single open
 * Camera and return early while it is null, which is also its state after a failed open.
 */
package com.mitevio.helper;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.mitevio.util.ToastUtils;

import java.io.IOException;

public class CameraHelper {

    private Camera camera;

    private int openId = 0;
    /**
     * Read once when the object is built; every later choice of index relies on this value.
     */
    private int number = Camera.getNumberOfCameras();

    public interface CameraNumberCallBack {
        void callback(int number);
    }

    public CameraHelper(CameraNumberCallBack cameraNumberCallBack) {
        cameraNumberCallBack.callback(number);
    }

    public void init(SurfaceHolder holder) {
        // With two or more cameras the index becomes 1; with one or none it stays 0.
        if (number > 1) {
            openId = 1;
        }
        startCamera(holder);

    }


    private void startCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open(openId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtils.showToast("相机异常!");
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            params.setSceneMode(Camera.Parameters.SCENE_MODE_BARCODE);
            try {
                camera.setParameters(params);
            } catch (RuntimeException e) {
                // A camera without these modes keeps its own settings.
                e.printStackTrace();
            }
            // Turns the preview image 90 degrees clockwise.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            ToastUtils.showToast("相机异常!");
            e.printStackTrace();
        }
    }

    public void changeCamera(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        // Toggles between indices 0 and 1 only, so a third camera is never reached; with a single
        // camera, switching to 1 makes Camera.open fail, which leaves camera null.
        if (openId == 0) {
            openId = 1;
        } else {
            openId = 0;
        }
        stopCamera();
        startCamera(holder);
    }


    public void stopCamera() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
    }


    public int getOpenId() {
        return openId;
    }

    public void setOpenId(int openId) {
        this.openId = openId;
    }

    public void surfaceChanged(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            ToastUtils.showToast("相机异常!");
            e.printStackTrace();
        }
        camera.startPreview();
    }
}
