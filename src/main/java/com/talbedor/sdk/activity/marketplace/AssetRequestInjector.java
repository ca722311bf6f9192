package com.talbedor.sdk.activity.marketplace;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.catalog.api.CatalogApi;
import okhttp3.OkHttpClient;

/**
 * Assigns dependencies directly to MarketplaceMoreFragment fields; each method only sets one field
 * and does no checking.
 */
public final class AssetRequestInjector {

    /**
     * Overwrites any client already set on the fragment.
     */
    public static void injectHttpClient(MarketplaceMoreFragment v, OkHttpClient httpClient) {
        v.httpClient = httpClient;
    }

    public static void injectPageLoader(MarketplaceMoreFragment v, ApiConfig pageLoader) {
        v.pageLoader = pageLoader;
    }

    public static void injectPageObserver(MarketplaceMoreFragment v, ApiClient pageObserver) {
        v.pageObserver = pageObserver;
    }

    public static void injectAdapter(MarketplaceMoreFragment v, CatalogApi adapter) {
        v.adapter = adapter;
    }
}
