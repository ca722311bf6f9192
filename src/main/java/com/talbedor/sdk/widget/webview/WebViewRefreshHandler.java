/*
 * Handles the refresh request by calling the listener's onPop. Nothing happens without a listener,
 * and the responder is never used.
 */
package com.talbedor.sdk.widget.webview;

class WebViewRefreshHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;


    WebViewRefreshHandler(J8WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback bridgeCallback) {
        if (J8WebView.getListener(webView) != null) {
            J8WebView.getListener(webView).onPop();
        }
    }
}
