/*
 * Runs a preview on the legacy Camera API inside a SurfaceView that the fragment creates itself.
 * openCamera picks a camera, opens it and starts the preview, but the preview starts only once
 * both the camera and the surface holder exist, so whichever of openCamera or surfaceCreated comes
 * second starts it. prepareCamera takes a JPEG picture, and onPictureTaken hands the decoded
 * bitmap to deliverPicture. closeCamera stops the preview and releases the camera.
 */
package com.talbedor.sdk.activity.camera.camera1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.talbedor.sdk.activity.camera.BaseCameraFragment;

import java.io.IOException;

/**
 * Camera preview on the android.hardware.Camera API, for devices without a usable camera2 front
 * camera. Prefers the front camera; a capture is cropped square, mirrored for the front camera and
 * scaled to previewSize before it is delivered.
 */
public class CameraPreviewFragment extends BaseCameraFragment implements SurfaceHolder.Callback, Camera.PictureCallback {
    private static final String TAG = "CameraPreviewFragment";

    /**
     * Null until a camera opens, after a failed open and after closeCamera; every use checks for
     * null first.
     */
    private Camera camera;
    private int cameraId;
    private SurfaceHolder surfaceHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView surfaceView = new SurfaceView(inflater.getContext());
        surfaceView.getHolder().addCallback(this);
        return surfaceView;
    }

    @Override
    public void openCamera() {
        cameraId = 0;
        frontFacing = false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stops at the first front camera. With camera 0 on the back and camera 1 on the front,
        // cameraId becomes 1 and frontFacing true; with no front camera, camera 0 is used.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = id;
                frontFacing = true;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Camera could not be opened.", e);
            camera = null;
            return;
        }
        startPreview();
    }

    private void startPreview() {
        // Returns quietly when the surface is not created yet; surfaceCreated retries.
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Camera preview could not be started.", e);
        }
    }

    @Override
    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field lets a second closeCamera call do nothing.
            camera = null;
        }
    }

    @Override
    public void prepareCamera() {
        if (camera != null) {
            // The shutter and raw callbacks are null, so only the JPEG callback (this) receives
            // data.
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera source) {
        // Null data, or bytes that cannot be decoded, reach deliverPicture as a null bitmap.
        Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        deliverPicture(picture);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the holder is updated; the preview is not restarted for the new size.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Later startPreview calls return early until a new surface is created.
        surfaceHolder = null;
    }
}
