/*
 * Handles the page's back request by asking the listener to show search. With no listener it
 * returns quietly, and it never replies to the page.
 */
package com.talbedor.sdk.widget.webview;

class WebViewBackHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;


    WebViewBackHandler(J8WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback responder) {
        if (J8WebView.getListener(webView) == null) {

            return;
        }

        J8WebView.getListener(webView).showSearch();
    }
}
