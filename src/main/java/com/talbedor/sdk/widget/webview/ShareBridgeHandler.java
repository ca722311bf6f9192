/*
 * Handles a share request from the page. Params must be a JSON object with a camera object and a
 * share object, plus an optional brand object. These become an Asset, a ShareTemplate and a
 * UserInfo. J8CameraActivity starts with them and a ShareCameraCallback that replies to the page.
 */
package com.talbedor.sdk.widget.webview;

import android.app.Activity;

import com.talbedor.sdk.activity.camera.J8CameraActivity;

import app.parcel.Asset;
import app.parcel.ShareTemplate;
import app.parcel.SourceParseException;
import app.parcel.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class ShareBridgeHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;

    final Activity activity;

    ShareBridgeHandler(J8WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback callback) {
        try {
            ShareCameraCallback cameraCallback = new ShareCameraCallback(this, callback);
            JSONObject json = new JSONObject(params);
            Asset cameraSettings = new Asset(json.getJSONObject("camera"));
            ShareTemplate shareTemplate = new ShareTemplate(json.getJSONObject("share"));
            UserInfo userInfo = null;
            // Without a brand key the camera starts with null user info.
            if (json.has("brand")) {
                userInfo = new UserInfo(json.getJSONObject("brand"));
            }
            J8CameraActivity.start(activity, cameraSettings, shareTemplate, userInfo, cameraCallback);
        } catch (SourceParseException | JSONException jsonError) {
            jsonError.printStackTrace();
        }
    }
}
