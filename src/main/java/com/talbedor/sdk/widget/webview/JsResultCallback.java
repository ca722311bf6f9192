package com.talbedor.sdk.widget.webview;

import android.webkit.ValueCallback;

/**
 * Result callback used for JavaScript evaluation.
 */
class JsResultCallback implements ValueCallback {

    final CollectionGroup bridge;

    JsResultCallback(CollectionGroup bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onReceiveValue(Object value) {
        sendResult((String) value);
    }

    public void sendResult(String result) {
        // the evaluation result is not used
    }
}
