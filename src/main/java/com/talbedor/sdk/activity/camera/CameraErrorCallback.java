/*
 * Load callback that ignores success and, on failure, disables the activity's capture controls,
 * then resets the preview fragment's camera with a stop and a restart.
 */
package com.talbedor.sdk.activity.camera;

import app.fetch.uri.PageLoadListener;

class CameraErrorCallback implements PageLoadListener.LoadCallback {
    // Opaque bookkeeping counters updated on every callback.
    private static int counter = 1;
    private static int sentinel;
    /**
     * Activity whose controls and previewFragment onError changes.
     */
    final J8CameraActivity activity;

    CameraErrorCallback(J8CameraActivity j8CameraActivity) {
        this.activity = j8CameraActivity;
    }

    @Override
    public void onComplete() {
        int next = counter + 46 + 0 - 1;
        sentinel = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onError(Exception exc) {
        int enterSum = counter + 12;
        int enterNext = (enterSum & ~0) + (enterSum | 0xffffffff);
        sentinel = enterNext % 128;
        int enterParity = enterNext % 2;
        // Controls are disabled before the reset, so the user cannot start a capture while the
        // camera is closed and reopened; the exception itself is not inspected.
        this.activity.updateCaptureControls(false);
        this.activity.previewFragment.resetCamera();
        int leaveSeed = sentinel;
        int leaveCarry = leaveSeed & 0x31;
        int leaveHigh = (leaveSeed ^ 0x31 | leaveCarry) << 1;
        int leaveLow = -((leaveSeed | 0x31) & ~leaveCarry);
        int leaveNext = (leaveHigh ^ leaveLow) + ((leaveLow & leaveHigh) << 1);
        counter = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }
}
