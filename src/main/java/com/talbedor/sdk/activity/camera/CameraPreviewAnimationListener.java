/*
 * Animation listener that ties the visibility of the activity's flashBlinds view to an animation:
 * it makes the view visible when the animation starts and invisible when it ends, and changes
 * nothing on repeats.
 */
package com.talbedor.sdk.activity.camera;

import android.view.View;
import android.view.animation.Animation;

class CameraPreviewAnimationListener implements Animation.AnimationListener {
    // Opaque bookkeeping counters; their parity checks guard trap statements.
    private static int counter = 1;
    private static int sentinel;
    /**
     * Activity that owns flashBlinds, the only member this listener reads.
     */
    final J8CameraActivity activity;

    CameraPreviewAnimationListener(J8CameraActivity j8CameraActivity) {
        this.activity = j8CameraActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int enterNext = sentinel + 25;
        counter = enterNext % 128;
        int enterParity = enterNext % 2;
        // INVISIBLE, so the preview stays laid out and only stops drawing.
        this.activity.flashBlinds.setVisibility(View.INVISIBLE);
        int leaveNext = counter + 45 - 1 - 1;
        sentinel = leaveNext % 128;
        if ((leaveNext % 2 != 0 ? 37 : 68) != 37) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        int enterSum = counter + 106;
        int enterNext = (enterSum & ~0) + (enterSum | 0xffffffff);
        sentinel = enterNext % 128;
        int enterParity = enterNext % 2;
        // The preview is shown before the first frame runs.
        this.activity.flashBlinds.setVisibility(View.VISIBLE);
        int leaveSum = counter + 127 - 1;
        int leaveNext = ((leaveSum | 0xffffffff) << 1) - ~leaveSum;
        sentinel = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }

    /**
     * Repeats change nothing, so the view stays visible until the animation finally ends.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
        int next = counter + 101 - 1 - 1;
        sentinel = next % 128;
        int parity = next % 2;
    }
}
