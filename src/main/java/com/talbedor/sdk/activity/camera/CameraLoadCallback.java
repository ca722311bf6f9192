/*
 * Load callback for the asset shown over the camera. Success hides the progress bar, shows the
 * asset image and starts the camera preview. Failure hides the progress bar, prints the
 * exception's stack trace when there is one and shows a short error toast. Both callbacks read the
 * activity's progressBar directly, so the view must exist before either runs.
 */
package com.talbedor.sdk.activity.camera;

import android.view.View;
import android.widget.Toast;

import app.resources.StringResources;
import app.fetch.uri.PageLoadListener;

class CameraLoadCallback implements PageLoadListener.LoadCallback {
    // Opaque bookkeeping counters; their parity checks guard trap statements.
    private static int counter = 1;
    private static int sentinel;
    /**
     * Owner of the views that this callback changes.
     */
    final J8CameraActivity activity;

    CameraLoadCallback(J8CameraActivity j8CameraActivity) {
        this.activity = j8CameraActivity;
    }

    @Override
    public void onComplete() {
        int enterSeed = sentinel;
        int enterCarry = enterSeed & 0x2f;
        int enterMix = -(-(enterSeed ^ 0x2f | enterCarry));
        int enterNext = (enterCarry ^ enterMix) + ((enterMix & enterCarry) << 1);
        counter = enterNext % 128;
        int enterParity = enterNext % 2;
        // GONE, so the loading indicator gives up its layout space on both outcomes.
        this.activity.progressBar.setVisibility(View.GONE);
        // The loaded asset shows, and the camera preview starts under it.
        this.activity.assetImageView.setVisibility(View.VISIBLE);
        this.activity.showCameraPreview();
        int leaveSeed = sentinel;
        int leaveCarry = leaveSeed & 0x41;
        int leaveHigh = (leaveSeed ^ 0x41 | leaveCarry) << 1;
        int leaveLow = -((leaveSeed | 0x41) & ~leaveCarry);
        int leaveNext = ((leaveHigh | leaveLow) << 1) - (leaveLow ^ leaveHigh);
        counter = leaveNext % 128;
        if ((leaveNext % 2 == 0 ? 80 : 69) != 69) {
            ((CameraLoadCallback) null).superHashCode();
        }
    }

    @Override
    public void onError(Exception exc) {
        int enterSeed = counter;
        int enterMix = enterSeed ^ 0x45;
        int one = 1;
        int enterCarry = -(-((enterSeed & 0x45) << 1));
        int enterNext = (enterMix ^ enterCarry) + ((enterCarry & enterMix) << 1);
        sentinel = enterNext % 128;
        int enterParity = enterNext % 2;
        // Hidden before any other step, so the indicator goes away on the error path even if
        // reporting the error fails later.
        this.activity.progressBar.setVisibility(View.GONE);
        // A null exception skips only the stack trace; the toast is still shown.
        if ((exc != null ? 1 : 0) != 0) {
            int traceSeed = counter;
            int traceNext = (traceSeed ^ 0x62) + ((traceSeed & 0x62) << 1) - 1;
            sentinel = traceNext % 128;
            int traceParity = traceNext % 2;
            exc.printStackTrace();
            int checkSeed = sentinel;
            int checkCarry = checkSeed & 0x37;
            int checkMix = -(-(checkSeed ^ 0x37 | checkCarry));
            int checkNext = (checkCarry ^ checkMix) + ((checkMix & checkCarry) << 1);
            counter = checkNext % 128;
            if ((checkNext % 2 != 0 ? 0 : one) != 0) {
                ((CameraLoadCallback) null).superHashCode();
            }
        }
        // The activity is the toast's Context; unlike onComplete, this path neither shows the
        // asset nor starts the camera preview.
        Toast.makeText(this.activity, StringResources.error_fail_load_asset, Toast.LENGTH_SHORT).show();
        int leaveNext = sentinel + 81;
        counter = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
