package com.talbedor.sdk.activity.camera;

import java.io.File;

import app.fetch.uri.PageLoadListener;

/**
 * Reports the result of saving one file to the activity that owns the save task.
 */
class FileSaveCallback implements PageLoadListener.LoadCallback {
    // Opaque bookkeeping counters; their parity checks guard trap statements.
    private static int counter = 1;
    private static int sentinel;
    final J8CameraActivity.ImageSaveTask owner;
    final File file;

    /**
     * The file is fixed when the callback is built and is the one passed to fileSaveComplete.
     */
    FileSaveCallback(J8CameraActivity.ImageSaveTask imageSaveTask, File file) {
        this.owner = imageSaveTask;
        this.file = file;
    }

    @Override
    public void onComplete() {
        int enterSeed = sentinel;
        int enterCarry = enterSeed & 5;
        int enterNext = ((enterSeed | 5) & ~enterCarry) + (enterCarry << 1);
        counter = enterNext % 128;
        int enterParity = enterNext % 2;
        // The completed file is handed over first; the updateCaptureControls(true) call comes after
        // it in the same step.
        this.owner.activity.fileSaveComplete(this.file);
        this.owner.activity.updateCaptureControls(true);
        int leaveNext = counter + 34 - 1;
        sentinel = leaveNext % 128;
        if ((leaveNext % 2 == 0 ? 0 : 1) != 0) {
            int trap = 31 / 0;
        }
    }

    @Override
    public void onError(Exception exc) {
        int enterSeed = sentinel;
        int enterSum = ((enterSeed | 0x68) << 1) - (enterSeed ^ 0x68);
        int enterNext = ((enterSum | 0xffffffff) << 1) - ~enterSum;
        counter = enterNext % 128;
        int enterParity = enterNext % 2;
        // On error the file is not passed on; the activity handles it through onCaptureFailed alone.
        this.owner.activity.onCaptureFailed();
        int leaveSeed = sentinel;
        int leaveMix = leaveSeed ^ 0x11;
        int leaveNext = ((leaveSeed & 0x11 | leaveMix) << 1) - ~-leaveMix - 1;
        counter = leaveNext % 128;
        int leaveParity = leaveNext % 2;
    }
}
