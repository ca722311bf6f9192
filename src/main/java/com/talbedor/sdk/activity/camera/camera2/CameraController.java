/*
 * Drives the camera2 device for a TextureView preview. openCamera picks the first front-facing
 * camera, or the first listed one if none faces front, starts a handler thread, sizes the JPEG
 * reader and requests the device. DeviceCallback then stores the device on that thread and builds
 * a capture session with the reader surface, plus the preview surface if the texture exists;
 * onSurfaceTextureAvailable rebuilds the session when the texture comes later. prepareCamera fires
 * one still into the reader. closeCamera and DeviceCallback share cameraDevice, pendingOpen and
 * the cancelled flag under the controller's monitor, so a close that comes before the open
 * completes leaves the cleanup to the callback.
 */
package com.talbedor.sdk.activity.camera.camera2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.talbedor.sdk.activity.camera.BaseCameraFragment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Camera preview on the camera2 API (chosen by createCameraFragment for a front camera above
 * LEGACY). Stills are taken as JPEG through an ImageReader; ImageListener decodes them on the
 * camera thread and PreviewCallback hands each bitmap to the main thread.
 */
public class CameraController extends BaseCameraFragment implements TextureView.SurfaceTextureListener {
    private static final String TAG = "CameraController";

    private TextureView textureView;
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private ImageReader imageReader;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    /**
     * Holds the callback of an open that has not reported back yet. It is set just before
     * manager.openCamera and cleared by onOpened, by onDisconnected, by a failed open, or by
     * closeCamera after it marks the callback cancelled.
     */
    private DeviceCallback pendingOpen;

    /**
     * Decodes each JPEG the reader receives and passes it on as a bitmap.
     */
    public static class ImageListener implements ImageReader.OnImageAvailableListener {
        /**
         * Receives the decoded bitmap, which is null when BitmapFactory cannot decode the bytes.
         */
        public interface BitmapCallback {
            void onBitmapReady(Bitmap bitmap);
        }

        private final BitmapCallback callback;

        ImageListener(BitmapCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            // acquireLatestImage drops any older queued image and returns null when none is ready,
            // so a callback that finds the queue empty does nothing.
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            try {
                // A JPEG image has a single plane whose buffer holds the compressed file;
                // remaining() sizes the copy to exactly those bytes.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                callback.onBitmapReady(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } finally {
                // Closing returns the slot to the reader; with its capacity of two, images left
                // open would make later acquires fail.
                image.close();
            }
        }
    }

    /**
     * Static package-level bridge that passes a bitmap to the given controller's deliverPicture.
     */
    static void notifyBitmap(CameraController controller, Bitmap bitmap) {
        controller.deliverPicture(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, and registering this fragment as its listener is what lets
        // onSurfaceTextureAvailable attach the preview once the texture exists.
        textureView = new TextureView(inflater.getContext());
        textureView.setSurfaceTextureListener(this);
        return textureView;
    }

    @Override
    public void openCamera() {
        CameraManager manager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
        // Each open gets a fresh handler thread, and the reader, device and session callbacks all
        // run on it through cameraHandler.
        cameraThread = new HandlerThread("CameraController");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                return;
            }
            // Falls back to the first listed camera when none faces front; frontFacing records
            // which case was taken.
            String cameraId = ids[0];
            frontFacing = false;
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    frontFacing = true;
                    break;
                }
            }
            // The reader takes the largest JPEG size the camera supports; deliverPicture crops and scales it.
            Size jpegSize = Collections.max(Arrays.asList(manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG)),
                    (a, b) -> Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight()));
            // jpegSize is the size of greatest area, compared as long products so large sizes
            // cannot overflow int. For example, 4000x3000 (12,000,000) wins over 4032x2268
            // (9,144,576) even though the second is wider. The reader holds at most two images at
            // once.
            imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(new ImageListener(new PreviewCallback(this)), cameraHandler);
            // Set before the open call so that a closeCamera arriving before onOpened can find it
            // and cancel it.
            pendingOpen = new DeviceCallback(cameraThread);
            manager.openCamera(cameraId, pendingOpen, cameraHandler);
        } catch (CameraAccessException | SecurityException e) {
            // A failed open produces no callback, so clearing this lets closeCamera quit the
            // thread itself instead of waiting on one.
            pendingOpen = null;
            Log.e(TAG, "Camera could not be opened.", e);
        }
    }

    /**
     * Receives the open result on the camera thread. It keeps its own thread reference because
     * closeCamera nulls cameraThread before a cancelled open reports back, and the callback must
     * still end that thread.
     */
    private final class DeviceCallback extends CameraDevice.StateCallback {
        private final HandlerThread thread;
        /**
         * Written by closeCamera and read here, both under the controller's monitor.
         */
        private boolean cancelled;

        DeviceCallback(HandlerThread thread) {
            this.thread = thread;
        }

        @Override
        public void onOpened(CameraDevice device) {
            synchronized (CameraController.this) {
                if (cancelled) {
                    // The close already ran, so nothing else holds this device; it is closed at
                    // once and the thread that served the open is stopped.
                    device.close();
                    thread.quitSafely();
                    return;
                }
                pendingOpen = null;
                cameraDevice = device;
                // Runs while still holding the monitor, so closeCamera cannot release the reader
                // between storing the device and building the session.
                createSession();
            }
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            synchronized (CameraController.this) {
                device.close();
                if (cancelled) {
                    thread.quitSafely();
                    return;
                }
                pendingOpen = null;
                // Clearing the device makes prepareCamera and onSurfaceTextureAvailable skip it;
                // the device itself was closed above in every case.
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice device, int error) {
            Log.e(TAG, "Camera error " + error);
            // The error code is only logged, and the device is then handled exactly as on a
            // disconnect.
            onDisconnected(device);
        }
    }

    /**
     * Returns null until the view exists and its texture is available; otherwise each call wraps
     * the texture in a new Surface.
     */
    private Surface previewSurface() {
        SurfaceTexture texture = textureView == null ? null : textureView.getSurfaceTexture();
        return texture == null ? null : new Surface(texture);
    }

    private void createSession() {
        final Surface preview = previewSurface();
        List<Surface> outputs = new ArrayList<>();
        // The reader surface is always an output, so stills can be captured even while no preview
        // surface exists.
        outputs.add(imageReader.getSurface());
        if (preview != null) {
            outputs.add(preview);
        }
        try {
            cameraDevice.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // Stored even without a preview so that prepareCamera can still capture. The
                    // repeating preview request needs both a preview surface and a device that a
                    // disconnect has not cleared.
                    captureSession = session;
                    if (preview == null || cameraDevice == null) {
                        return;
                    }
                    try {
                        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        builder.addTarget(preview);
                        // The repeating request feeds only the preview; the reader gets images
                        // just from prepareCamera's single captures.
                        session.setRepeatingRequest(builder.build(), null, cameraHandler);
                    } catch (CameraAccessException e) {
                        Log.e(TAG, "Preview could not be started.", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    // captureSession keeps its earlier value, so for a first session prepareCamera
                    // stays a no-op.
                    Log.e(TAG, "Capture session could not be configured.");
                }
            }, cameraHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Capture session could not be created.", e);
        }
    }

    @Override
    public void prepareCamera() {
        // Does nothing until the device is open and a session is configured, so a call made before
        // then takes no picture.
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Only the reader is targeted, so the result reaches ImageListener; no capture
            // callback is passed.
            builder.addTarget(imageReader.getSurface());
            captureSession.capture(builder.build(), null, cameraHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Capture failed.", e);
        }
    }

    @Override
    public synchronized void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (cameraThread != null) {
            // A non-null pendingOpen means the device has not been delivered yet, so cameraDevice
            // was null above and only the callback can close it.
            if (pendingOpen != null) {
                // The open callback closes the device and ends its thread.
                pendingOpen.cancelled = true;
                pendingOpen = null;
            } else {
                // quitSafely lets messages that are already due run and then stops the looper.
                cameraThread.quitSafely();
            }
            cameraThread = null;
        }
    }

    /**
     * When the camera is not open yet, the createSession in onOpened picks up the texture through
     * previewSurface.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The camera opened first: a new session adds the preview surface.
        if (cameraDevice != null) {
            createSession();
        }
    }

    /**
     * A resize needs no action; the session keeps the surface it was built with.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
