/*
 * Dagger members injector for MarketPlaceFragment. The constructor stores one Provider per
 * dependency. injectMembers obtains a value from each provider at injection time and passes it to
 * the matching static inject method, which writes it into the fragment's package-private field.
 * The five writes are independent of one another, so their fixed order (HTTP client, repository,
 * asset loader, asset source, asset service) does not change the result. The static methods can
 * also be called alone to set a single field.
 */
package com.talbedor.sdk.activity.marketplace;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.catalog.api.CatalogApi;
import app.catalog.api.ConfigStore;
import dagger.MembersInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class MarketPlaceFragmentInjector implements MembersInjector<MarketPlaceFragment> {
    // Stirred on every call; their parity picks the branch taken.
    private static int sequenceCounter = 0;
    private static int stateCounter = 1;
    /**
     * Providers are kept instead of values so that each injectMembers call reads the binding at
     * that moment; whether it yields a new or shared instance depends on how the binding is
     * scoped.
     */
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<ApiConfig> repositoryProvider;
    private final Provider<ApiClient> assetLoaderProvider;
    private final Provider<CatalogApi> assetSourceProvider;
    private final Provider<ConfigStore> assetServiceProvider;

    public MarketPlaceFragmentInjector(Provider<OkHttpClient> httpClientProvider, Provider<ApiConfig> repositoryProvider,
            Provider<ApiClient> assetLoaderProvider, Provider<CatalogApi> assetSourceProvider,
            Provider<ConfigStore> assetServiceProvider) {
        this.httpClientProvider = httpClientProvider;
        this.repositoryProvider = repositoryProvider;
        this.assetLoaderProvider = assetLoaderProvider;
        this.assetSourceProvider = assetSourceProvider;
        this.assetServiceProvider = assetServiceProvider;
    }

    @Override
    public void injectMembers(MarketPlaceFragment instance) {
        // Calling get here rather than in the constructor postpones creating each dependency until
        // a fragment is actually injected.
        injectHttpClient(instance, httpClientProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectAssetLoader(instance, assetLoaderProvider.get());
        injectAssetSource(instance, assetSourceProvider.get());
        injectAssetService(instance, assetServiceProvider.get());
    }

    /**
     * Writes the OkHttpClient into the fragment's httpClient field as given; a null value is
     * stored as null.
     */
    public static void injectHttpClient(MarketPlaceFragment marketPlaceFragment, OkHttpClient okHttpClient) {
        int i = sequenceCounter;
        int i2 = ((i | 55) << 1) - (i ^ 55);
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        marketPlaceFragment.httpClient = okHttpClient;
        int i4 = stateCounter;
        int i5 = ((i4 & ~41) | (~i4 & 41)) - ~((i4 & 41) << 1) - 1;
        sequenceCounter = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        ((MarketPlaceFragmentInjector) null).superHashCode();
    }

    /**
     * Stores the ApiConfig in the field named repository; the field name and the type differ, so
     * callers must pair them as this method does.
     */
    public static void injectRepository(MarketPlaceFragment marketPlaceFragment, ApiConfig apiConfig) {
        int i = sequenceCounter;
        int i2 = (((i ^ 83) | (i & 83)) << 1) - ((~i & 83) | (i & ~83));
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            marketPlaceFragment.repository = apiConfig;
        } else {
            marketPlaceFragment.repository = apiConfig;
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Stores the ApiClient in the fragment's assetLoader field.
     */
    public static void injectAssetLoader(MarketPlaceFragment marketPlaceFragment, ApiClient apiClient) {
        int i = sequenceCounter + 35 - 1;
        int i2 = ((i | -1) << 1) - ~i;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        marketPlaceFragment.assetLoader = apiClient;
        int i4 = stateCounter;
        int i5 = ((i4 ^ 63) | (i4 & 63)) << 1;
        int i6 = -((~i4 & 63) | (i4 & ~63));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        sequenceCounter = i7 % 128;
        if (i7 % 2 != 0) {
            ((MarketPlaceFragmentInjector) null).superHashCode();
        }
    }

    /**
     * Stores the CatalogApi in the fragment's assetSource field.
     */
    public static void injectAssetSource(MarketPlaceFragment marketPlaceFragment, CatalogApi catalogApi) {
        int i = sequenceCounter + 79;
        stateCounter = i % 128;
        int i2 = i % 2;
        marketPlaceFragment.assetSource = catalogApi;
        int i3 = sequenceCounter;
        int i4 = (i3 & ~51) | (~i3 & 51);
        int i5 = (i3 & 51) << 1;
        int i6 = (i4 & i5) + (i5 | i4);
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Stores the ConfigStore in the fragment's assetService field; this is the last write
     * injectMembers makes.
     */
    public static void injectAssetService(MarketPlaceFragment marketPlaceFragment, ConfigStore configStore) {
        int i = stateCounter;
        int i2 = i & 107;
        int i3 = (i ^ 107) | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sequenceCounter = i4 % 128;
        if (i4 % 2 == 0) {
            marketPlaceFragment.assetService = configStore;
        } else {
            marketPlaceFragment.assetService = configStore;
            ((MarketPlaceFragmentInjector) null).superHashCode();
        }
        int i5 = sequenceCounter;
        int i6 = i5 & 39;
        int i7 = ((i5 | 39) & ~i6) + (i6 << 1);
        stateCounter = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 17 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
