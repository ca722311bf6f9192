/*
 * Opens the camera for a page script: the JSON params become an Asset of camera settings, and
 * J8CameraActivity starts with no share template or user info. A CameraResultHandler tied to the
 * page's callback receives the outcome.
 */
package com.talbedor.sdk.widget.webview;

import android.app.Activity;

import com.talbedor.sdk.activity.camera.J8CameraActivity;

import app.parcel.Asset;

import org.json.JSONException;
import org.json.JSONObject;

class CameraBridgeHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;

    final Activity activity;

    CameraBridgeHandler(J8WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback successCallback) {
        try {
            CameraResultHandler cameraResultHandler = new CameraResultHandler(this, successCallback);
            JSONObject json = new JSONObject(params);
            Asset cameraSettings = new Asset(json);
            J8CameraActivity.start(activity, cameraSettings, null, null, cameraResultHandler);
        } catch (JSONException jsonError) {
            // Malformed params are only logged, so the camera does not open and the page gets no
            // reply.
            jsonError.printStackTrace();
        }
    }
}
