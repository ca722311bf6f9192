/*
 * Finishes the share flow once a FileBase64Task ends. On success, the task's String result becomes
 * the share content's image, and the content returns to the page as JSON with success true. On
 * error or cancel, a long toast is shown instead. Each path dismisses the progress dialog that
 * ShareCameraCallback opened.
 */
package com.talbedor.sdk.widget.webview;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.talbedor.sdk.activity.share.TaskCallback;

import app.parcel.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享图片后处理回调
 */
class ImageProcessCallback implements TaskCallback {

    private final ShareCameraCallback outer;
    /**  进度对话框 */
    private final ProgressDialog dialog;

    private final ShareContent result;

    ImageProcessCallback(ShareCameraCallback outer, ProgressDialog dialog, ShareContent result) {
        this.outer = outer;
        this.dialog = dialog;
        this.result = result;
    }

    public void finishWithShare(String Base64) {
        // Dismissing first means the dialog closes even when toJson or put throws.
        dialog.dismiss();
        result.setImage(Base64);
        try {
            JSONObject json = result.toJson();
            json.put("success", true);
            outer.responder.respond(json.toString());
        } catch (JSONException jsonError) {
            jsonError.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object bitmapResult) {
        // The task must yield a String; any other type throws ClassCastException here.
        finishWithShare((String) bitmapResult);
    }

    @Override
    public void onError(Exception processError) {

        int longDuration = Toast.LENGTH_LONG;
        Toast.makeText(outer.owner.webView.getContext(), "Image post-processing failed", longDuration).show();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        int longDuration = Toast.LENGTH_LONG;
        Toast.makeText(outer.owner.webView.getContext(), "Image post-processing cancelled", longDuration).show();
        dialog.dismiss();
    }
}
