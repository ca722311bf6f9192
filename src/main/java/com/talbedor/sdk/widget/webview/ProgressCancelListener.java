/*
 * Cancels the running FileBase64Task when the progress dialog shown by ShareCameraCallback is
 * cancelled, so the image processing stops.
 */
package com.talbedor.sdk.widget.webview;

import android.content.DialogInterface;

import com.talbedor.sdk.activity.share.FileBase64Task;

class ProgressCancelListener implements DialogInterface.OnCancelListener {

    private final ShareCameraCallback owner;

    private final FileBase64Task shareTask;

    ProgressCancelListener(ShareCameraCallback owner, FileBase64Task shareTask) {
        this.owner = owner;
        this.shareTask = shareTask;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        shareTask.cancel(true);
    }

}
