/*
 * Passes a page-supplied title to the listener's showTitle, but only when a listener is set and
 * the JSON params have a title key.
 */
package com.talbedor.sdk.widget.webview;

import org.json.JSONException;
import org.json.JSONObject;

class TitleBridgeHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;

    TitleBridgeHandler(J8WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback successCallback) {
        if ((webView.getListener() == null) ? false : true) {
            try {
                JSONObject json = new JSONObject(params);
                // A missing title key is skipped silently; malformed JSON is only logged.
                if ((json.has("title") ? false : true) == false) {
                    webView.getListener().showTitle(json.getString("title"));
                }
            } catch (JSONException jsonError) {
                jsonError.printStackTrace();
            }
        }
    }
}
