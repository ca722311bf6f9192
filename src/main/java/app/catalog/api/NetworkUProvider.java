/*
 * Supplies a CatalogApi for dependency injection. Each get call pulls the current OkHttpClient,
 * ApiConfig and ApiClient from their providers and passes them, with the StoreFactory fixed at
 * construction, to provideNetworkU. That method asks the factory to build the API object. A null
 * result is rejected by Preconditions.checkNotNull with the @Provides message, so a caller never
 * receives null.
 */
package app.catalog.api;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Provides instance of {@link CatalogApi}.
 */
public final class NetworkUProvider implements Factory<CatalogApi>
{
	private final StoreFactory factory;
	private final Provider<OkHttpClient> clientProvider;
	private final Provider<ApiConfig> configProvider;
	private final Provider<ApiClient> userClientProvider;

	public NetworkUProvider(StoreFactory factory, Provider<OkHttpClient> clientProvider, Provider<ApiConfig> configProvider, Provider<ApiClient> userClientProvider) {
		this.factory = factory;
		this.clientProvider = clientProvider;
		this.configProvider = configProvider;
		this.userClientProvider = userClientProvider;
	}

	@Override
	public CatalogApi get() {
		// Providers are resolved again on every get, so whether two calls share a client or config
		// depends on how those providers are bound.
		return provideNetworkU(factory, clientProvider.get(), configProvider.get(), userClientProvider.get());
	}

	/**
	 * Provides instance of {@link CatalogApi}.
	 *
	 * @param factory    API interface factory.
	 * @param client     HTTP client.
	 * @param config     API configuration.
	 * @param userClient User API client.
	 */
	public static CatalogApi provideNetworkU(StoreFactory factory, OkHttpClient client, ApiConfig config, ApiClient userClient) {
        // The guardState and guardIndex arithmetic only rewrites the two static counters. None of
        // it feeds the value that is returned.
        int current = guardState;
        int i = current & 0x25;
        int i1 = current ^ 0x25 | i;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        guardIndex = i2 % 128;
        int i3 = i2 % 2;
    CatalogApi value;
    value = Preconditions.checkNotNull(factory.createRequest(client, config, userClient), "Cannot return null from a non-@Nullable @Provides method");
        int current1 = guardState;
        int i4 = current1 & 0x3f;
        int i5 = ((current1 | 0x3f) & ~i4) + (i4 << 1);
        guardIndex = i5 % 128;
        int i6 = i5 % 2;
    return value;
	}

    /**
     * Static, so shared by all calls. guardState starts at 0 and guardIndex starts at 1.
     */
    private static int guardState;
    private static int guardIndex = 1;
}
