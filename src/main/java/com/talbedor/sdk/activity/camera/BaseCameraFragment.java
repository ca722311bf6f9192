/*
 * Base for camera preview fragments: subclasses supply prepareCamera, openCamera and closeCamera,
 * and this class decides when they run. onResume calls startCamera and onPause calls stopCamera,
 * and the shared previewing flag makes each of them act only on a change of state, so an open is
 * never repeated without a close in between. Captured pictures come back through deliverPicture,
 * which crops, mirrors and scales them before deliverBitmap hands them to the BitmapCallback taken
 * from the host context in onAttach. createCameraFragment picks the concrete subclass, camera2 or
 * camera1, from the device's API level and camera characteristics.
 */
package com.talbedor.sdk.activity.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicBoolean;

import app.api.client.Jet8Client;
import com.talbedor.sdk.activity.camera.camera1.CameraPreviewFragment;
import com.talbedor.sdk.activity.camera.camera2.CameraController;
import com.talbedor.sdk.core.event.J8Event;

public abstract class BaseCameraFragment extends Fragment {
    // Opaque bookkeeping counters; their parity checks guard trap statements.
    private static int counter = 1;
    /**
     * Receiver of finished bitmaps; onAttach sets it only when the host context implements
     * BitmapCallback and leaves it unchanged otherwise, so on a fresh fragment it stays null and
     * deliverBitmap then drops every result.
     */
    private BitmapCallback listener;
    private static int sentinel;
    /**
     * True from the moment startCamera has called openCamera until the next stopCamera; it keeps
     * repeated resumes from opening the camera twice and repeated pauses from closing it twice.
     */
    private final AtomicBoolean previewing = new AtomicBoolean(false);
    /**
     * Side length in pixels of the square bitmap that deliverPicture produces; a subclass may
     * change it before a capture.
     */
    protected int previewSize = 640;
    /**
     * Set by openCamera; a capture from the front camera is mirrored.
     */
    protected boolean frontFacing;

    /**
     * Implemented by the host Context passed to onAttach to receive each processed capture;
     * deliverBitmap never calls it with null.
     */
    public interface BitmapCallback {
        void onBitmapCaptured(Bitmap bitmap);
    }

    /**
     * Releases the camera; within this class only stopCamera calls it, and only when previewing
     * was true.
     */
    public abstract void closeCamera();

    /**
     * Opens the camera and its preview; within this class only startCamera calls it, and only
     * while previewing is false.
     */
    public abstract void openCamera();

    /**
     * Prepares a capture; acquireCamera runs it right after logging the acquire_resource event.
     */
    public abstract void prepareCamera();

    /**
     * Records the host as the BitmapCallback when it implements that interface; super.onAttach
     * runs first on every path, before the context is inspected.
     */
    @Override
    public void onAttach(Context context) {
        int enterSeed = sentinel;
        int enterNext = ((enterSeed | 0x27) << 1) - (enterSeed ^ 0x27);
        counter = enterNext % 128;
        int branch = enterNext % 2 == 0 ? 74 : 56;
        int zero = 0;
        attach: {
            if (branch != 74) {
                super.onAttach(context);
                if ((context instanceof BitmapCallback ? 47 : 57) != 47) {
                    break attach;
                }
            } else {
                super.onAttach(context);
                boolean isCallback = context instanceof BitmapCallback;
                int length = ((Object[]) null).length;
                if ((isCallback ? 1 : 0) == 0) {
                    break attach;
                }
            }
            // Reached only when the context is a BitmapCallback, so this cast cannot fail.
            this.listener = (BitmapCallback) context;
            int storeSeed = sentinel;
            int storeNext = (storeSeed & 0x2d) + (storeSeed | 0x2d);
            counter = storeNext % 128;
            if ((storeNext % 2 == 0 ? 1 : zero) != 0) {
                ((BaseCameraFragment) null).superHashCode();
            }
        }
        int leaveSeed = sentinel;
        int leaveNext = (leaveSeed ^ 7) + ((leaveSeed & 7) << 1);
        counter = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int enterNext = counter + 43 - 1 - 1;
        sentinel = enterNext % 128;
        int enterParity = enterNext % 2;
        super.onCreate(bundle);
        int leaveNext = counter + 96 + 0 - 1;
        sentinel = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }

    /**
     * Releases the camera on every pause so it is not held while the fragment is in the
     * background; if the preview never started, stopCamera finds previewing false and does
     * nothing.
     */
    @Override
    public void onPause() {
        int seed = sentinel;
        int mix = seed ^ 3;
        int high = (seed & 3 | mix) << 1;
        int low = -mix;
        int next = ((high | low) << 1) - (high ^ low);
        counter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            stopCamera();
            super.onPause();
            int length = ((Object[]) null).length;
        } else {
            stopCamera();
            super.onPause();
        }
    }

    /**
     * Restarts the camera after super.onResume; because startCamera checks previewing, a resume
     * while the preview is already running opens nothing.
     */
    @Override
    public void onResume() {
        int enterSeed = sentinel;
        int enterNext = ((enterSeed | 0x47) << 1) - (enterSeed ^ 0x47);
        counter = enterNext % 128;
        int enterParity = enterNext % 2;
        super.onResume();
        startCamera();
        int leaveSeed = counter;
        int leaveNext = (leaveSeed ^ 0x4f) + ((leaveSeed & 0x4f) << 1);
        sentinel = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }

    /**
     * Entry point for a capture request: logs acquire_resource, then runs the subclass's
     * prepareCamera; it does not read or change previewing, so it does not open a camera that is
     * not previewing.
     */
    public final void acquireCamera() {
        Jet8Client.trackEvent(new J8Event("acquire_resource"));
        prepareCamera();
        int seed = counter;
        int carry = seed & 0x11;
        int next = carry - ~(seed ^ 0x11 | carry) - 1;
        sentinel = next % 128;
        int parity = next % 2;
    }

    /**
     * Opens the camera only while previewing is false, logging start_camera first.
     */
    protected void startCamera() {
        int enterSum = counter + 51 - 1;
        int enterNext = (enterSum & ~0) + (enterSum | 0xffffffff);
        sentinel = enterNext % 128;
        int enterParity = enterNext % 2;
        if (!this.previewing.get()) {
            Jet8Client.trackEvent(new J8Event("start_camera"));
            openCamera();
            // Set only after openCamera returns, so if openCamera throws, the flag stays false and
            // a later startCamera tries again.
            this.previewing.set(true);
            int startSeed = sentinel;
            int startCarry = startSeed & 0x63;
            int startNext = ((startSeed ^ 0x63 | startCarry) << 1) - ~-((startSeed | 0x63) & ~startCarry) - 1;
            counter = startNext % 128;
            int startParity = startNext % 2;
        }
        int leaveSeed = counter;
        int leaveNext = ((leaveSeed | 0x52) << 1) - (leaveSeed ^ 0x52) - 1;
        sentinel = leaveNext % 128;
        if ((leaveNext % 2 != 0 ? 0 : 1) != 1) {
            ((BaseCameraFragment) null).superHashCode();
        }
    }

    /**
     * Closes the camera only if it was previewing, logging stop_camera before closeCamera.
     */
    public void stopCamera() {
        int enterSeed = counter;
        int enterMix = enterSeed & ~0x2f | ~enterSeed & 0x2f;
        int enterCarry = (enterSeed & 0x2f) << 1;
        int enterNext = ((enterMix | enterCarry) << 1) - (enterCarry ^ enterMix);
        sentinel = enterNext % 128;
        // getAndSet(false) both clears the flag and returns its old value, so a second stopCamera
        // in a row skips closeCamera; both arms of the conditional make the same call, and the
        // flag is already false if closeCamera then throws.
        if ((enterNext % 2 != 0 ? 0 : 1) != 1 ? this.previewing.getAndSet(false) : this.previewing.getAndSet(false)) {
            Jet8Client.trackEvent(new J8Event("stop_camera"));
            closeCamera();
            int stopSeed = counter;
            int stopMix = stopSeed ^ 0x3d;
            int stopCarry = -(-((stopSeed & 0x3d) << 1));
            int stopNext = (stopMix ^ stopCarry) + ((stopCarry & stopMix) << 1);
            sentinel = stopNext % 128;
            int stopParity = stopNext % 2;
        }
        int leaveSeed = counter;
        int leaveMix = leaveSeed & ~0x25 | ~leaveSeed & 0x25;
        int leaveCarry = (leaveSeed & 0x25) << 1;
        int leaveNext = (leaveMix & leaveCarry) + (leaveCarry | leaveMix);
        sentinel = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }

    /**
     * Stop must come before start: startCamera ignores the call while previewing is true, so the
     * reverse order would leave the old session open and open nothing new; from a stopped state
     * stopCamera does nothing and this works as a plain start.
     */
    protected void restartCamera() {
        int enterSeed = sentinel;
        int enterSum = (enterSeed & 0x60) + (enterSeed | 0x60);
        int enterNext = ((enterSum | 0xffffffff) << 1) - ~enterSum;
        counter = enterNext % 128;
        int enterParity = enterNext % 2;
        stopCamera();
        startCamera();
        int leaveSeed = sentinel;
        int leaveNext = (leaveSeed & ~0x21 | ~leaveSeed & 0x21) - ~-(-((leaveSeed & 0x21) << 1)) - 1;
        counter = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }

    /**
     * Public way to run restartCamera; CameraErrorCallback calls it to recover the preview after a
     * failed load.
     */
    public void resetCamera() {
        int sum = sentinel + 56;
        int next = ~sum + ((sum & ~0) << 1);
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            restartCamera();
            int trap = 46 / 0;
        } else {
            restartCamera();
        }
    }

    /**
     * Delivers the center square of a capture, mirrored for the front camera, scaled to previewSize.
     */
    protected final void deliverPicture(Bitmap picture) {
        // A null capture is passed on as null, which deliverBitmap discards without calling the
        // listener.
        if (picture == null) {
            deliverBitmap(null);
            return;
        }
        // Example with previewSize 640 and a 1280x720 picture: side is 720, the crop starts at x
        // (1280 - 720) / 2 = 280 and y (720 - 720) / 2 = 0, and scale is 640 / 720, about 0.889,
        // giving a 640x640 bitmap.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Matrix matrix = new Matrix();
        // The float cast keeps the ratio fractional; integer division would give 0 for any side
        // larger than previewSize, and the bitmap would have no size.
        float scale = (float) previewSize / side;
        // A negative x scale flips the square horizontally for the front camera while the y scale
        // stays positive, so the image is mirrored but not turned upside down.
        matrix.postScale(frontFacing ? -scale : scale, scale);
        // The last argument true asks createBitmap to filter while scaling, which smooths the
        // downscaled result.
        deliverBitmap(Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side, matrix, true));
    }

    /**
     * Forwards a non-null bitmap to listener on the calling thread; a null bitmap or a missing
     * listener ends the call with nothing delivered and no error.
     */
    public void deliverBitmap(Bitmap bitmap) {
        int enterSeed = sentinel;
        int enterNext = ((enterSeed ^ 0x13 | enterSeed & 0x13) << 1) - (~enterSeed & 0x13 | enterSeed & ~0x13);
        counter = enterNext % 128;
        int enterParity = enterNext % 2;
        if (bitmap == null) {
            int skipSeed = counter;
            int skipNext = ((skipSeed | 0x57) << 1) - (skipSeed ^ 0x57);
            sentinel = skipNext % 128;
            if ((skipNext % 2 != 0 ? 40 : 23) != 40) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        if ((this.listener != null ? 0 : 1) == 0) {
            int notifyNext = sentinel + 83;
            counter = notifyNext % 128;
            if ((notifyNext % 2 == 0 ? 1 : 0) != 1) {
                this.listener.onBitmapCaptured(bitmap);
            } else {
                this.listener.onBitmapCaptured(bitmap);
                int trap = 30 / 0;
            }
        }
        int leaveSeed = sentinel;
        int leaveHigh = (leaveSeed ^ 0x31 | leaveSeed & 0x31) << 1;
        int leaveLow = -(~leaveSeed & 0x31 | leaveSeed & ~0x31);
        int leaveNext = (leaveHigh & leaveLow) + (leaveLow | leaveHigh);
        counter = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }

    // Uses the camera2 fragment for a front-facing camera that is not LEGACY level, else falls back to camera1.
    public static BaseCameraFragment createCameraFragment(Context context) {
        // Empty arguments bundle, attached below to whichever fragment is chosen.
        Bundle bundle = new Bundle();
        BaseCameraFragment fragment;
        chosen: {
            // camera2 needs API 21 or later, so older devices take the else branch and get
            // CameraPreviewFragment without any probing.
            if ((Build.VERSION.SDK_INT >= 21 ? 8 : 92) != 92) {
                int enterSeed = sentinel;
                int enterCarry = enterSeed & 0x59;
                int enterNext = enterCarry - ~-(-(enterSeed ^ 0x59 | enterCarry)) - 1;
                counter = enterNext % 128;
                int enterParity = enterNext % 2;
                // camera is the value of Context.CAMERA_SERVICE.
                CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
                fallback: {
                    String[] cameraIdList;
                    int cameraCount;
                    // If the id list cannot be read, break fallback skips the scan, and the
                    // camera1 fragment is created after the fallback block.
                    try {
                        cameraIdList = cameraManager.getCameraIdList();
                        cameraCount = cameraIdList.length;
                    } catch (Exception e) {
                        break fallback;
                    }
                    int listSeed = counter;
                    int listCarry = listSeed & 0x23;
                    int listNext = listCarry + (listSeed ^ 0x23 | listCarry);
                    sentinel = listNext % 128;
                    int listBranch = listNext % 2 != 0 ? 67 : 77;
                    int zero = 0;
                    if (listBranch != 77) {
                        int trap = 42 / 0;
                    }
                    // Ids are scanned in order, and the first front-facing camera decides the
                    // result alone, even if a later camera would qualify for camera2.
                    int index = 0;
                    while (true) {
                        found: {
                            noCamera2: {
                                // Running out of ids without a front camera falls out through
                                // noCamera2, sets fragment to null and so picks camera1.
                                if ((index < cameraCount ? 52 : 68) != 68) {
                                    int loopSeed = counter;
                                    int loopNext = (loopSeed & 0x51) + (loopSeed | 0x51);
                                    sentinel = loopNext % 128;
                                    int loopParity = loopNext % 2;
                                    nextCamera: {
                                        Integer hardwareLevel;
                                        try {
                                            CameraCharacteristics characteristics;
                                            checkLevel: {
                                                Integer lensFacing;
                                                if ((loopParity != 0 ? 0 : 1) != 1) {
                                                    characteristics = cameraManager.getCameraCharacteristics(cameraIdList[index]);
                                                    lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                                                    int trap = 57 / 0;
                                                    if ((lensFacing != null ? 0 : 1) != 0) {
                                                        break checkLevel;
                                                    }
                                                } else {
                                                    characteristics = cameraManager.getCameraCharacteristics(cameraIdList[index]);
                                                    lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                                                    // A camera with no LENS_FACING value skips the
                                                    // facing test and is judged by its hardware level,
                                                    // like a front camera.
                                                    if ((lensFacing != null ? 0 : 1) == 1) {
                                                        break checkLevel;
                                                    }
                                                }
                                                // 0 is LENS_FACING_FRONT; any other facing moves on
                                                // to the next id.
                                                if ((lensFacing.intValue() == 0 ? 47 : 77) != 47) {
                                                    break nextCamera;
                                                }
                                            }
                                            hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                                            // A camera that reports no hardware level is treated
                                            // as unable to use camera2.
                                            if ((hardwareLevel != null ? 45 : 7) == 7) {
                                                break noCamera2;
                                            }
                                        } catch (Exception e) {
                                            // Any failure while reading characteristics leaves the
                                            // loop; execution resumes after the fallback block,
                                            // which creates the camera1 fragment.
                                            break;
                                        }
                                        int levelSeed = counter;
                                        int levelSum = (levelSeed ^ 0x5c) + ((levelSeed & 0x5c) << 1);
                                        int levelNext = ~levelSum + ((levelSum & ~0) << 1);
                                        sentinel = levelNext % 128;
                                        int levelParity = levelNext % 2;
                                        try {
                                            // 2 is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY, which
                                            // gets camera1; every other reported level gets the
                                            // camera2 CameraController.
                                            if (2 == hardwareLevel.intValue()) {
                                                break noCamera2;
                                            }
                                            fragment = new CameraController();
                                        } catch (Exception e) {
                                            break;
                                        }
                                        int pickSeed = counter;
                                        int pickMix = pickSeed ^ 3;
                                        int pickCarry = -(-((pickSeed & 3) << 1));
                                        int pickNext = (pickMix ^ pickCarry) + ((pickCarry & pickMix) << 1);
                                        sentinel = pickNext % 128;
                                        int pickParity = pickNext % 2;
                                        break found;
                                    }
                                    // This step and the arithmetic after it net to index + 1: from
                                    // index 0 it goes 24, then 23, then 22, and (22 ^ 20) + 1 + 2
                                    // * (22 | ~20) = 3 - 2 = 1.
                                    index += 24;
                                    int stepBase = index - 1;
                                    int stepLow = ((stepBase | 0xffffffff) << 1) - ~stepBase;
                                    int stepHigh = (stepLow ^ 0xffffffeb | stepLow & ~0x14) << 1;
                                    int stepMask = -(~0x14 & ~stepLow | stepLow & 0x14);
                                    index = (stepMask | stepHigh) + (stepHigh & stepMask);
                                    int stepSeed = counter;
                                    int stepCarry = (stepSeed ^ 0x1d | stepSeed & 0x1d) << 1;
                                    int stepMix = -(~stepSeed & 0x1d | stepSeed & ~0x1d);
                                    int stepNext = (stepCarry & stepMix) + (stepMix | stepCarry);
                                    sentinel = stepNext % 128;
                                    int stepParity = stepNext % 2;
                                    continue;
                                }
                            }
                            // Reached through noCamera2: null marks that the camera1 fragment must
                            // be built below.
                            fragment = null;
                        }
                        // Skipped when the found block produced a CameraController.
                        if (fragment == null) {
                            try {
                                fragment = new CameraPreviewFragment();
                            } catch (Exception e) {
                                break;
                            }
                            int retrySeed = sentinel;
                            int retryCarry = retrySeed & 0x3d;
                            int retryMix = (retrySeed | 0x3d) & ~retryCarry;
                            int retryShift = retryCarry << 1;
                            int retryNext = (retryMix & retryShift) + (retryMix | retryShift);
                            counter = retryNext % 128;
                            if ((retryNext % 2 != 0 ? 1 : zero) != 1) {
                                int length = ((Object[]) null).length;
                            }
                        }
                        int doneNext = sentinel + 1;
                        counter = doneNext % 128;
                        int doneParity = doneNext % 2;
                        // Leaves both the loop and the probing with the fragment already chosen.
                        break chosen;
                    }
                }
                // Reached only through break fallback or a break out of the loop after an
                // exception, so every failure while probing ends in camera1.
                fragment = new CameraPreviewFragment();
            } else {
                fragment = new CameraPreviewFragment();
                int legacySeed = sentinel;
                int legacyCarry = legacySeed & 0x53;
                int legacyMix = legacySeed ^ 0x53 | legacyCarry;
                int legacyNext = ((legacyCarry | legacyMix) << 1) - (legacyMix ^ legacyCarry);
                counter = legacyNext % 128;
                int legacyParity = legacyNext % 2;
            }
        }
        // Both creation paths meet here, so every returned fragment carries the same empty bundle.
        fragment.setArguments(bundle);
        int leaveSeed = sentinel;
        int leaveSum = ((leaveSeed | 0x58) << 1) - (leaveSeed ^ 0x58);
        int leaveNext = ~leaveSum + ((leaveSum & ~0) << 1);
        counter = leaveNext % 128;
        if ((leaveNext % 2 == 0 ? 75 : 65) != 75) {
            return fragment;
        }
        int length = ((Object[]) null).length;
        return fragment;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
