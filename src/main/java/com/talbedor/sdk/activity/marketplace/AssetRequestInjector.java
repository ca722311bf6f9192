/*
 * Dagger members injector for MarketplaceMoreFragment. The constructor keeps four providers; each
 * injectMembers call takes one value from each provider in a fixed order and passes it to a public
 * static setter that writes the matching fragment field. The static setters can also be called on
 * their own to set a single field.
 */
package com.talbedor.sdk.activity.marketplace;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.catalog.api.CatalogApi;
import dagger.MembersInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Assigns dependencies directly to MarketplaceMoreFragment fields; each method only sets one field
 * and does no checking.
 */
public final class AssetRequestInjector implements MembersInjector<MarketplaceMoreFragment> {
    /**
     * Held for the injector's lifetime; get() is called once per provider on each injectMembers
     * call.
     */
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<ApiConfig> apiConfigProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<CatalogApi> catalogApiProvider;

    public AssetRequestInjector(Provider<OkHttpClient> httpClientProvider, Provider<ApiConfig> apiConfigProvider,
            Provider<ApiClient> apiClientProvider, Provider<CatalogApi> catalogApiProvider) {
        this.httpClientProvider = httpClientProvider;
        this.apiConfigProvider = apiConfigProvider;
        this.apiClientProvider = apiClientProvider;
        this.catalogApiProvider = catalogApiProvider;
    }

    @Override
    public void injectMembers(MarketplaceMoreFragment instance) {
        // Writes httpClient, pageLoader, pageObserver and adapter in that order, with nothing
        // checked in between.
        injectHttpClient(instance, httpClientProvider.get());
        injectPageLoader(instance, apiConfigProvider.get());
        injectPageObserver(instance, apiClientProvider.get());
        injectAdapter(instance, catalogApiProvider.get());
    }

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
