/*
 * Shows a page message to the listener as an alert. If the message is a JSON object with a "type"
 * field, it also passes the raw string to the shared MessageDispatcher.
 */
package com.talbedor.sdk.widget.webview;

import org.json.JSONException;
import org.json.JSONObject;

class MessageHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;


    MessageHandler(J8WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String message, CollectionGroup.BridgeCallback bridgeCallback) {
        if (J8WebView.getListener(webView) != null) {
            J8WebView.getListener(webView).showAlert(message);

            try {
                JSONObject json = new JSONObject(message);
                if (json.has("type") && json.getString("type") != null) {
                    MessageDispatcher.getInstance().dispatch(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
