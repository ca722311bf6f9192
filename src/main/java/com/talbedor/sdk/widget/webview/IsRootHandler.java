package com.talbedor.sdk.widget.webview;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class IsRootHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;


    IsRootHandler(J8WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback responder) {
        if (J8WebView.getListener(webView) != null) {
            // The screen answers isSearchVisible() with its root flag: search and the drawer exist
            // only on the root page.
            boolean isRoot = J8WebView.getListener(webView).isSearchVisible();

            Map<String, Object> data = new HashMap<>();
            data.put("isRoot", isRoot);
            JSONObject result = new JSONObject(data);

            responder.respond(result.toString());
        }
    }
}
