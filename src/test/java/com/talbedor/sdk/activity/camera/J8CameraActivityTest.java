/*
 * Tests two parts of the camera screen under Robolectric with native graphics, so bitmaps carry
 * real pixels through compress and decode. The first pair of tests registers shadow cameras with a
 * lens direction and a hardware level, then checks which preview fragment createCameraFragment
 * returns. The last test runs the activity's save task directly. It composes a blue frame with a
 * half-red PNG asset served by MockWebServer, then checks that each save gets its own file, that a
 * missing folder gives a null result, and that the expected pixels appear on each side.
 */
package com.talbedor.sdk.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.talbedor.sdk.activity.camera.camera1.CameraPreviewFragment;
import com.talbedor.sdk.activity.camera.camera2.CameraController;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import java.lang.reflect.Field;

import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.parcel.Asset;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J8CameraActivityTest {

    /**
     * Registers a camera in the shadow CameraManager with only its lens direction and hardware
     * level set, the two characteristics the fragment choice is tested on.
     */
    private static void addCamera(String id, int facing, int level) {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level);
        shadowOf(manager).addCamera(id, characteristics);
    }

    @Test
    public void frontCameraAboveLegacyGetsTheCamera2Preview() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // The back camera listed first does not decide the outcome; the FULL front camera selects
        // camera2.
        assertTrue(BaseCameraFragment.createCameraFragment(RuntimeEnvironment.getApplication()) instanceof CameraController);
    }

    @Test
    public void legacyFrontCameraGetsTheCamera1Preview() {
        addCamera("0", CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        // A front camera at LEGACY level falls back to the camera1 fragment.
        assertTrue(BaseCameraFragment.createCameraFragment(RuntimeEnvironment.getApplication()) instanceof CameraPreviewFragment);
    }

    private static File save(J8CameraActivity activity, Asset asset, Bitmap frame) throws Exception {
        // Glide's blocking load must run off the main thread; the main looper is idled meanwhile.
        Future<File> saved = Executors.newSingleThreadExecutor().submit(() -> activity.new ImageSaveTask(asset).doInBackground(frame));
        // Allows up to 1000 rounds of idling plus 10 ms each, about ten seconds; after that, get()
        // waits one more second and then throws TimeoutException.
        for (int i = 0; i < 1000 && !saved.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return saved.get(1, TimeUnit.SECONDS);
    }

    /**
     * The screen's start stops at its hidden extra key (J8CameraActivity.java:196); the photo folder
     * it would make is set here, and the save task runs as onBitmapCaptured starts it, with the
     * asset image served by MockWebServer.
     */
    @Test
    public void capturedFrameIsComposedWithTheAsset() throws Exception {
        if (Jet8Client.getClient() == null) {
            Jet8Client.init(RuntimeEnvironment.getApplication(), "app-7", "0123456789abcdef", new ApiConfig());
        }
        ActivityController<J8CameraActivity> controller = Robolectric.buildActivity(J8CameraActivity.class, new Intent());
        try {
            controller.create();
        } catch (RuntimeException stopsAtHiddenString) {
            // onCreate stops at a hidden extra key while its decoder table is blank; the test does the rest.
        }
        J8CameraActivity activity = controller.get();
        File folder = new File(activity.getExternalFilesDir(null), "Acme Photos");
        // mkdirs returns false for a folder that already exists, so this also asserts that the run
        // starts without one.
        assertTrue(folder.mkdirs());
        Field photoFolder = J8CameraActivity.class.getDeclaredField("photoFolder");
        photoFolder.setAccessible(true);
        photoFolder.set(activity, folder);

        // The asset is transparent on its left half and red on its right half.
        Bitmap overlay = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        overlay.setPixel(1, 0, Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        overlay.compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer server = new MockWebServer();
        // Three queued responses, one for each save below.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        }
        server.start();
        // A photo_size of 40x20 sets the saved image's size, as the width and height checks at the
        // end assert.
        Asset asset = new Asset(new JSONObject().put("asset_url", server.url("/asset.png").toString())
                .put("photo_size", new JSONObject("{\"width\":40,\"height\":20}")));

        Bitmap frame = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // The frame is 10x10 and square while the output is 40x20, so the pixel checks only sample
        // points well inside each half.
        frame.eraseColor(Color.BLUE);
        File first = save(activity, asset, frame);
        // A photo taken a second later is a file of its own.
        Thread.sleep(1000);
        File second = save(activity, asset, frame);
        // A photo that cannot be written is reported as a failed capture, not thrown on the task's thread.
        photoFolder.set(activity, new File(folder, "missing"));
        // The missing folder is never created, so writing fails and save returns null.
        assertNull(save(activity, asset, frame));
        server.shutdown();
        assertNotEquals(first, second);
        assertTrue(first.exists());

        // The file is written directly into photoFolder.
        assertEquals(folder, first.getParentFile());
        byte[] bytes = Files.readAllBytes(first.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(40, saved.getWidth());
        assertEquals(20, saved.getHeight());
        // The 2x1 asset stretched to 40 wide gives each of its pixels a 20-pixel column. At x=2,
        // inside the transparent left half, the blue frame shows through; x=37 lies in the red
        // right half. Both points sit far from the boundary at x=20, where scaling may blend the
        // colours.
        assertEquals(Color.BLUE, saved.getPixel(2, 10));
        assertEquals(Color.RED, saved.getPixel(37, 10));
    }
}
