/*
 * Finishes an image-processing task started for a share. On success it dismisses the progress
 * dialog, stores the processed image in the share content and replies to the page with that
 * content as JSON plus "success": true. On error or cancel it shows a toast and dismisses the
 * dialog without replying, so the page gets no answer.
 */
package com.talbedor.sdk.widget.webview;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.ShareContent;
import com.talbedor.sdk.activity.share.TaskCallback;

/**
 * Callback that reports the processed share image back to the web layer
 * and dismisses the progress dialog.
 */
class ShareImageCallback implements TaskCallback {
  final CameraResultHandler shareHost;
  final ProgressDialog progressDialog;
  final ShareContent shareTask;
    
    ShareImageCallback(CameraResultHandler taskRouter, 
        ProgressDialog progress, ShareContent task) {
        this.shareHost = taskRouter;
        this.progressDialog = progress;
        this.shareTask = task;
    }

    public void onShareResult(String image) {
        // The dialog is dismissed before the JSON is built, so it closes even if building the
        // reply throws.
        progressDialog.dismiss();

        shareTask.setImage(image);

        try {
            JSONObject json = shareTask.toJson();
            json.put("success", true);
            shareHost.responder.respond(json.toString());
        } catch (JSONException e) {
            Log.e("J8Demo", "Error when parsing json");
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The task result is cast to String, so it must be the processed image as a string.
        onShareResult((String)result);
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(shareHost.bridge.webView.getContext(), "Image post-processing failed", Toast.LENGTH_LONG).show();
        progressDialog.dismiss();
    }

    @Override
    public void onCancel() {
        Toast.makeText(shareHost.bridge.webView.getContext(), "Image post-processing cancelled", Toast.LENGTH_LONG).show();
        progressDialog.dismiss();
    }
}
