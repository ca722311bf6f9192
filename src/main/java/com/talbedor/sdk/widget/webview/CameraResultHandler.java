/*
 * Receives the outcome of the camera opened by CameraBridgeHandler and answers the page through
 * the stored callback. On confirm it shows a progress dialog and runs a FileBase64Task on the file
 * whose path is the result's title. The dialog's cancel listener cancels that task. On cancel it
 * replies with success false.
 */
package com.talbedor.sdk.widget.webview;

import android.app.ProgressDialog;

import com.talbedor.sdk.activity.camera.J8CameraActivity;
import com.talbedor.sdk.activity.share.FileBase64Task;

import app.parcel.ShareContent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class CameraResultHandler implements J8CameraActivity.CameraListener {

    final CameraBridgeHandler bridge;

    final CollectionGroup.BridgeCallback responder;

    CameraResultHandler(CameraBridgeHandler bridge, CollectionGroup.BridgeCallback responder) {
        this.bridge = bridge;
        this.responder = responder;
    }

    @Override
    public void onConfirmed(ShareContent result) {
        // The dialog is created before the task because both the task's callback and the cancel
        // listener must hold the same dialog.
        final ProgressDialog progressDialog = ProgressDialog.show(bridge.webView.getContext(), "", "Loading. Please wait...", true);
        FileBase64Task shareTask = new FileBase64Task(new ShareImageCallback(this, progressDialog, result));
        progressDialog.setOnCancelListener(new ShareCancelListener(this, shareTask));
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
