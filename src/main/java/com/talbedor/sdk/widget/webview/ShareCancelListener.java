/*
 * Cancels the FileBase64Task started by CameraResultHandler when its progress dialog is cancelled,
 * which stops the image work for the camera bridge flow.
 */
package com.talbedor.sdk.widget.webview;

import android.content.DialogInterface;

import com.talbedor.sdk.activity.share.FileBase64Task;

class ShareCancelListener implements DialogInterface.OnCancelListener {

    private final CameraResultHandler owner;

    private final FileBase64Task shareTask;

    ShareCancelListener(CameraResultHandler owner, FileBase64Task shareTask) {
        this.owner = owner;
        this.shareTask = shareTask;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        shareTask.cancel(true);
    }

}
