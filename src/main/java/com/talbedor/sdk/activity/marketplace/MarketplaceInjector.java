/*
 * Fills five fields of a MarketplaceFragment3 from Dagger providers. The constructor only stores
 * the providers. Each injectMembers call then takes one value from each provider and passes it to
 * a public static setter that assigns one field. Callers can also use the setters directly to
 * inject a single field.
 */
package com.talbedor.sdk.activity.marketplace;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.catalog.api.CatalogApi;
import app.catalog.api.ConfigStore;
import dagger.MembersInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Static setters for the fragment's injected fields; each one only assigns and does no null check.
 */
public final class MarketplaceInjector implements MembersInjector<MarketplaceFragment3> {
    /**
     * Providers stay unresolved until injectMembers runs, so building the injector obtains no
     * instances.
     */
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<ApiConfig> apiConfigProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<CatalogApi> catalogApiProvider;
    private final Provider<ConfigStore> configStoreProvider;

    public MarketplaceInjector(Provider<OkHttpClient> httpClientProvider, Provider<ApiConfig> apiConfigProvider,
            Provider<ApiClient> apiClientProvider, Provider<CatalogApi> catalogApiProvider, Provider<ConfigStore> configStoreProvider) {
        this.httpClientProvider = httpClientProvider;
        this.apiConfigProvider = apiConfigProvider;
        this.apiClientProvider = apiClientProvider;
        this.catalogApiProvider = catalogApiProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public void injectMembers(MarketplaceFragment3 instance) {
        injectHttpClient(instance, httpClientProvider.get());
        injectApiConfig(instance, apiConfigProvider.get());
        injectApiClient(instance, apiClientProvider.get());
        injectCatalogApi(instance, catalogApiProvider.get());
        injectConfigStore(instance, configStoreProvider.get());
    }

    /**
     * Each setter overwrites the field unconditionally, so a second injection replaces the earlier
     * instance.
     */
    public static void injectHttpClient(MarketplaceFragment3 fragment, OkHttpClient httpClient) {
        fragment.httpClient = httpClient;
    }

    /**
     * The ApiClient value is stored in the field named sessionStore.
     */
    public static void injectApiClient(MarketplaceFragment3 fragment, ApiClient apiClient) {
        fragment.sessionStore = apiClient;
    }

    /**
     * The ApiConfig value is stored in imageLoader.
     */
    public static void injectApiConfig(MarketplaceFragment3 fragment, ApiConfig apiConfig) {
        fragment.imageLoader = apiConfig;
    }

    /**
     * The CatalogApi value is stored in assetClient.
     */
    public static void injectCatalogApi(MarketplaceFragment3 fragment, CatalogApi catalogApi) {
        fragment.assetClient = catalogApi;
    }

    /**
     * The ConfigStore value is stored in assetCache.
     */
    public static void injectConfigStore(MarketplaceFragment3 fragment, ConfigStore configStore) {
        fragment.assetCache = configStore;
    }
}
