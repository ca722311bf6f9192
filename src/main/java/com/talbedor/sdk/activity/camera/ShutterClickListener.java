/*
 * Click listener that forwards each tap to the activity's retakePhoto and does nothing else with
 * the clicked view.
 */
package com.talbedor.sdk.activity.camera;

import android.view.View;

class ShutterClickListener implements View.OnClickListener {
    // Opaque bookkeeping counters; their parity checks guard trap statements.
    private static int counter = 1;
    private static int sentinel;
    /**
     * Activity that receives the retake request; the clicked view is never read.
     */
    final J8CameraActivity activity;

    ShutterClickListener(J8CameraActivity j8CameraActivity) {
        this.activity = j8CameraActivity;
    }

    @Override
    public void onClick(View view) {
        int enterSeed = sentinel;
        int enterCarry = enterSeed & 0x2b;
        int enterMix = enterSeed ^ 0x2b | enterCarry;
        int enterNext = (enterCarry & enterMix) + (enterMix | enterCarry);
        counter = enterNext % 128;
        int enterParity = enterNext % 2;
        // The only call with an effect outside this class; the arithmetic around it only rewrites
        // the class's static counters.
        this.activity.retakePhoto();
        int leaveSeed = sentinel;
        int leaveCarry = leaveSeed & 0x51;
        int leaveNext = ((leaveSeed | 0x51) & ~leaveCarry) + (leaveCarry << 1);
        counter = leaveNext % 128;
        if ((leaveNext % 2 == 0 ? 7 : 79) != 79) {
            int trap = 62 / 0;
        }
    }
}
