package com.talbedor.sdk.activity.camera;

import android.view.View;

/**
 * Forwards taps on the next button to the activity's onConfirmCapture; both branches make that call
 * exactly once.
 */
class SwitchCameraClickListener implements View.OnClickListener {
    // Opaque bookkeeping counters; their parity checks guard trap statements.
    private static int counter = 1;
    private static int sentinel;
    final J8CameraActivity activity;

    SwitchCameraClickListener(J8CameraActivity j8CameraActivity) {
        this.activity = j8CameraActivity;
    }

    @Override
    public void onClick(View view) {
        // The branch below depends only on this counter's parity, not on the tapped view.
        int enterSeed = counter;
        int enterNext = (enterSeed & 0x39) + (enterSeed | 0x39);
        sentinel = enterNext % 128;
        if ((enterNext % 2 != 0 ? 1 : 0) != 0) {
            this.activity.onConfirmCapture();
            int length = ((Object[]) null).length;
        } else {
            this.activity.onConfirmCapture();
        }
        int leaveSeed = counter;
        int leaveCarry = leaveSeed & 0x75;
        int leaveNext = ((leaveSeed ^ 0x75 | leaveCarry) << 1) - ~-((leaveSeed | 0x75) & ~leaveCarry) - 1;
        sentinel = leaveNext % 128;
        if ((leaveNext % 2 != 0 ? 59 : 84) != 59) {
            return;
        }
        int length = ((Object[]) null).length;
    }
}
