package com.talbedor.sdk.activity.marketplace;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.sdk.core.api.model.CatalogStore;
import app.catalog.api.ConfigStore;
import inject.MembersInjector;
import okhttp3.OkHttpClient;

/**
 * Static setters for the fragment's injected fields; each one only assigns and does no null check.
 */
public final class MarketplaceInjector implements MembersInjector<MarketplaceFragment3> {
    /**
     * Each setter overwrites the field unconditionally, so a second injection replaces the earlier
     * instance.
     */
    public static void injectHttpClient(MarketplaceFragment3 fragment, OkHttpClient httpClient) {
        fragment.httpClient = httpClient;
    }

    public static void injectApiClient(MarketplaceFragment3 fragment, ApiClient apiClient) {
        fragment.apiClient = apiClient;
    }

    public static void injectApiConfig(MarketplaceFragment3 fragment, ApiConfig apiConfig) {
        fragment.apiConfig = apiConfig;
    }

    public static void injectCatalogStore(MarketplaceFragment3 fragment, CatalogStore catalogStore) {
        fragment.catalogStore = catalogStore;
    }

    public static void injectConfigStore(MarketplaceFragment3 fragment, ConfigStore configStore) {
        fragment.configStore = configStore;
    }
}
