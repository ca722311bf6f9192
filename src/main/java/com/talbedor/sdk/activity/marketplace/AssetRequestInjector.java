package com.talbedor.sdk.activity.marketplace;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.catalog.api.CatalogApi;
import okhttp3.OkHttpClient;

/**
 * Assigns dependencies directly to MarketplaceFragment2 fields; each method only sets one field
 * and does no checking.
 */
public final class AssetRequestInjector implements f.b<MarketplaceFragment2> {

    /**
     * Overwrites any client already set on the fragment.
     */
    public static void injectHttpClient(MarketplaceFragment2 v, OkHttpClient httpClient) {
        v.httpClient = httpClient;
    }

    public static void injectPageLoader(MarketplaceFragment2 v, ApiConfig pageLoader) {
        v.pageLoader = pageLoader;
    }

    public static void injectPageObserver(MarketplaceFragment2 v, ApiClient pageObserver) {
        v.pageObserver = pageObserver;
    }

    public static void injectAdapter(MarketplaceFragment2 v, CatalogApi adapter) {
        v.adapter = adapter;
    }
}
