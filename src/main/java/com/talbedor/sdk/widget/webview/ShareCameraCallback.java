/*
 * Receives the outcome of the camera opened by ShareBridgeHandler. On confirm it shows a progress
 * dialog and runs a FileBase64Task on the file whose path is the result's title, and
 * ImageProcessCallback sends the final reply. On cancel it replies directly with success false.
 */
package com.talbedor.sdk.widget.webview;

import android.app.ProgressDialog;

import com.talbedor.sdk.activity.camera.J8CameraActivity;
import com.talbedor.sdk.activity.share.FileBase64Task;

import app.parcel.ShareContent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享相机回调
 */
class ShareCameraCallback implements J8CameraActivity.CameraListener {
    final ShareBridgeHandler owner;

    final CollectionGroup.BridgeCallback responder;

    ShareCameraCallback(ShareBridgeHandler owner, CollectionGroup.BridgeCallback responder) {
        this.owner = owner;
        this.responder = responder;
    }

    @Override
    public void onConfirmed(ShareContent result) {
        // One dialog is shared: ImageProcessCallback dismisses it when the task ends, and
        // ProgressCancelListener cancels the task if the dialog is cancelled.
        final ProgressDialog progressDialog = ProgressDialog.show(owner.webView.getContext(), "", "Loading. Please wait...", true);
        FileBase64Task shareTask = new FileBase64Task(new ImageProcessCallback(this, progressDialog, result));
        progressDialog.setOnCancelListener(new ProgressCancelListener(this, shareTask));
        shareTask.execute(new File(result.getTitle()));
    }

    @Override
    public void onCancel() {
        try {
            JSONObject reply = new JSONObject();
            reply.put("success", false);
            responder.respond(reply.toString());
        } catch (JSONException jsonError) {
            jsonError.printStackTrace();
        }
    }

    @Override
    public void onCaptureStarted() {
        return;
    }
}
