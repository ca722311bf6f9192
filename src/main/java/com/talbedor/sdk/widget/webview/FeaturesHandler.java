/*
 * Answers a bridge request for native features with a fixed JSON object, ignoring the incoming
 * message. The reply wraps the flags under a "features" key and is sent once through the callback.
 */
package com.talbedor.sdk.widget.webview;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class FeaturesHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;


    FeaturesHandler(J8WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String message, CollectionGroup.BridgeCallback callback) {
        Map<String, Object> features = new HashMap<>();
        features.put("nativeDrawer", true);
        features.put("hasBiometrics", false);
        features.put("isMenu", false);
        features.put("isSearch", false);
        features.put("isRoot", false);
        features.put("openCamera", 1);
        features.put("nativePublish", 2);
        features.put("openWalletAppStore", true);
        // Value types are kept as given: the flags serialize as JSON booleans, while openCamera
        // and nativePublish serialize as the numbers 1 and 2, so the page must read each key by
        // its own type.
        JSONObject fObject = new JSONObject(features);

        JSONObject environment = new JSONObject();
        try {
            environment.put("features", fObject);
            callback.respond(environment.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
