/*
 * A Dagger factory that makes a UserApi by taking the HTTP client, API client and config from
 * their providers and passing them to module.createApi. It keeps no instance, so each get call
 * asks the module again.
 */
package app.inject.data;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserSessionFactory implements Factory<UserApi> {
    private final UserSessionModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<ApiConfig> configProvider;

    public UserSessionFactory(UserSessionModule module, Provider<OkHttpClient> clientProvider,
            Provider<ApiClient> apiClientProvider, Provider<ApiConfig> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiClientProvider = apiClientProvider;
        this.configProvider = configProvider;
    }

    public static UserSessionFactory create(UserSessionModule module, Provider<OkHttpClient> clientProvider,
            Provider<ApiClient> apiClientProvider, Provider<ApiConfig> configProvider) {
        return new UserSessionFactory(module, clientProvider, apiClientProvider, configProvider);
    }

    @Override
    public final UserApi get() {
        // The providers are read on every get, so each call uses whatever they supply at that
        // moment.
        UserApi api = module.createApi(clientProvider.get(), apiClientProvider.get(), configProvider.get());
        // A null from createApi becomes a NullPointerException here, rather than a null handed to
        // a consumer.
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
