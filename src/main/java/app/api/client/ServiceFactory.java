/*
 * Produces ApiClient instances for Dagger from a context provider, a preferences provider and the
 * module. get() goes through getService to the three-argument static provideService, which
 * resolves both providers. It passes their values to the overload that takes a plain Context and
 * AssetGroup, and that overload calls the module and rejects null. No client is cached, so each
 * request gets a new ApiClient from the module.
 */
package app.api.client;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ApiClient> {
    // Opaque-predicate state, stepped on every call
    private static int lastState;
    private static int counter = 1;

    /**
     * Resolved once per request; if it is wired to PreferencesFactory, every client gets its own
     * AssetGroup over the same preference file.
     */
    private final Provider<AssetGroup> preferencesProvider;
    private final AppModule module;
    /**
     * Resolved per request before preferencesProvider, since Java evaluates the call's arguments
     * left to right.
     */
    private final Provider<Context> contextProvider;

    @Override
    public final ApiClient get() {

        int i = lastState;
        int i2 = ((i | 13) << 1) - (i ^ 13);
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? (char) 16 : (char) 'A') != 16) {
            return getService();
        }
        ApiClient service = getService();
        ((ServiceFactory) null).superHashCode();
        return service;
    }

    /**
     * Argument order matters: provider is the context and provider2 the preferences, matching
     * create.
     */
    public ServiceFactory(AppModule appModule, Provider<Context> provider, Provider<AssetGroup> provider2) {
        this.module = appModule;
        this.contextProvider = provider;
        this.preferencesProvider = provider2;
    }

    /**
     * Instance bridge that passes the stored module and both providers to the static
     * provideService.
     */
    public final ApiClient getService() {

        int i = lastState;
        int i2 = (i & 59) + (i | 59);
        counter = i2 % 128;
        int i3 = i2 % 2;
        ApiClient provideService = provideService(this.module, this.contextProvider, this.preferencesProvider);
        int i4 = counter;
        int i5 = (i4 ^ 87) + ((i4 & 87) << 1);
        lastState = i5 % 128;
        int i6 = i5 % 2;
        return provideService;
    }

    public static ServiceFactory create(AppModule appModule, Provider<Context> provider, Provider<AssetGroup> provider2) {

        ServiceFactory serviceFactory = new ServiceFactory(appModule, provider, provider2);
        int i = lastState;
        int i2 = (i & 114) + (i | 114) + 0 - 1;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 'R' : (char) 29) == 29) {
            return serviceFactory;
        }
        ((ServiceFactory) null).superHashCode();
        return serviceFactory;
    }

    /**
     * The Provider overload; both get() calls happen here, each once per invocation.
     */
    public static ApiClient provideService(AppModule appModule, Provider<Context> provider, Provider<AssetGroup> provider2) {
        int i = lastState;
        int i2 = (i ^ 49) + ((i & 49) << 1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        ApiClient provideService = provideService(appModule, provider.get(), provider2.get());
        int i4 = lastState;
        int i5 = (i4 & 83) + (i4 | 83);
        counter = i5 % 128;
        int i6 = i5 % 2;
        return provideService;
    }

    /**
     * The resolved-value overload, callable directly when the context and preferences are already
     * at hand; Java picks it over the Provider overload by parameter types.
     */
    public static ApiClient provideService(AppModule appModule, Context context, AssetGroup sessionPrefs) {
        int i = counter;
        int i2 = (i & 83) + (i | 83);
        lastState = i2 % 128;
        int i3 = i2 % 2;
        ApiClient apiClient = appModule.provideService(context, sessionPrefs);
        Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
        int i4 = counter;
        int i5 = ((i4 | 87) << 1) - (i4 ^ 87);
        lastState = i5 % 128;
        int i6 = i5 % 2;
        return apiClient;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
