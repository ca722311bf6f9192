/*
 * Tells the web view's listener to close when the page asks for it, but only if a listener is set;
 * params and callback go unused.
 */
package com.talbedor.sdk.widget.webview;

class CloseBridgeHandler implements CollectionGroup.JsBridgeHandler {

    final J8WebView webView;

    CloseBridgeHandler(J8WebView webView) {
        this.webView = webView;
    }


    @Override
    public void handle(String params, CollectionGroup.BridgeCallback successCallback) {
        boolean onClose = true;
        if ((webView.getListener() == null) ? false : onClose) {
            webView.getListener().onClose();
        }
    }
}
