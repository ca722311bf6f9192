/*
 * Static setters write a config and a client into a J8WebView's package fields: environment
 * receives the ApiConfig and appConfig the ApiClient.
 */
package com.talbedor.sdk.widget.webview;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;

/**
 * Sets the injected fields of a web view.
 */
public final class J8WebViewMembersInjector {

    private J8WebViewMembersInjector() {
    }

    public static void injectApiConfig(J8WebView view, ApiConfig config) {
        view.environment = config;
    }

    public static void injectApiClient(J8WebView view, ApiClient client) {
        view.appConfig = client;
    }
}
