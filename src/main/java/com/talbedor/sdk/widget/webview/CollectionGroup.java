package com.talbedor.sdk.widget.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JavaScript bridge of a web view. The page calls {@code window.J8NativeBridge.postMessage(name, data,
 * callbackId)}; the handler registered under the name (else the default handler) gets the data on the UI
 * thread, and its callback answers the page with {@code window.J8Bridge.respond(callbackId, data)}.
 * {@link #send} calls {@code window.J8Bridge.receive(name, data)} on the page.
 */
public final class CollectionGroup {

    public interface JsBridgeHandler {
        void handle(String data, BridgeCallback callback);
    }

    public interface BridgeCallback {
        void respond(String data);
    }

    static final String INTERFACE_NAME = "J8NativeBridge";

    private final Activity activity;
    private final WebView webView;
    private final JsBridgeHandler defaultHandler;
    private final Map<String, JsBridgeHandler> handlers = new HashMap<>();

    public CollectionGroup(Activity activity, WebView webView, JsBridgeHandler defaultHandler) {
        this.activity = activity;
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        // Required for the page's script to reach the bridge at all.
        webView.getSettings().setJavaScriptEnabled(true);
        // Seen by the page as window.J8NativeBridge; only @JavascriptInterface methods can be
        // called.
        webView.addJavascriptInterface(this, INTERFACE_NAME);
    }

    public void register(String name, JsBridgeHandler handler) {
        // A second registration under the same name replaces the first.
        handlers.put(name, handler);
    }

    public void send(String name, String data) {
        // Like evaluate, this must be called on the UI thread.
        evaluate("window.J8Bridge && window.J8Bridge.receive(" + JSONObject.quote(name) + "," + JSONObject.quote(data) + ")");
    }

    @JavascriptInterface
    public void postMessage(final String name, final String data, final String callbackId) {
        // The page calls in on a WebView background thread. Handlers and evaluateJavascript run on
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or unregistered name goes to the default handler.
                JsBridgeHandler handler = name == null ? null : handlers.get(name);
                (handler != null ? handler : defaultHandler).handle(data, new BridgeCallback() {
                    @Override
                    public void respond(String response) {
                        // Without a callbackId the page expects no answer, so none is sent.
                        if (callbackId != null) {
                            // JSONObject.quote turns both values into JavaScript string literals.
                            // The J8Bridge check avoids a script error on pages that lack it.
                            evaluate("window.J8Bridge && window.J8Bridge.respond(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(response) + ")");
                        }
                    }
                });
            }
        });
    }

    private void evaluate(String script) {
        webView.evaluateJavascript(script, new JsResultCallback(this));
    }
}
