/*
 * Handles the close request by asking the listener to hide the loading indicator. Nothing happens
 * without a listener, and no reply is sent.
 */
package com.talbedor.sdk.widget.webview;

class WebViewCloseHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;


    WebViewCloseHandler(J8WebView webView) {
        this.webView = webView;
    }

    @Override
    public void handle(String params, CollectionGroup.BridgeCallback responder) {
        if (J8WebView.getListener(webView) != null) {
            J8WebView.getListener(webView).hideLoading();
        }
    }
}
