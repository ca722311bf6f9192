/*
 * Click handler for the capture button: it disables the button, starts the activity's flash
 * animation on flashBlinds and asks the preview fragment to acquire the camera for a capture.
 */
package com.talbedor.sdk.activity.camera;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    // Opaque bookkeeping counters; their parity checks guard trap statements.
    private static int counter = 1;
    private static int sentinel;
    final J8CameraActivity activity;

    CaptureClickListener(J8CameraActivity j8CameraActivity) {
        this.activity = j8CameraActivity;
    }

    @Override
    public void onClick(View view) {
        int enterSeed = counter;
        int enterNext = (enterSeed ^ 0x19) + ((enterSeed & 0x19) << 1);
        sentinel = enterNext % 128;
        if (enterNext % 2 != 0) {
        }
        // Disabled first so that a second tap cannot start another capture; nothing here enables
        // the button again, and FileSaveCallback does that later through
        // updateCaptureControls(true).
        this.activity.captureButton.setEnabled(false);
        this.activity.flashBlinds.startAnimation(this.activity.flashAnimation);
        // acquireCamera logs acquire_resource and runs the fragment's prepareCamera.
        this.activity.previewFragment.acquireCamera();
        int leaveSeed = sentinel;
        int leaveMix = leaveSeed ^ 0x77;
        int leaveNext = ((leaveSeed & 0x77 | leaveMix) << 1) - ~-leaveMix - 1;
        counter = leaveNext % 128;
        if ((leaveNext % 2 == 0 ? 90 : 22) != 22) {
            ((CaptureClickListener) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
