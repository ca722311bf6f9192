/*
 * Supplies OkHttpClient through the Dagger Factory interface by calling
 * HttpClientModule.createClient on each get. The module builds its client only once, so every call
 * returns that same instance, which includes the X-Signature check. A null client fails the
 * not-null check.
 */
package app.network.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final HttpClientModule module;

    public HttpClientFactory(HttpClientModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(HttpClientModule module) {
        return new HttpClientFactory(module);
    }

    public static OkHttpClient provideClient(HttpClientModule module) {
        return provideClientChecked(module);
    }

    public static OkHttpClient provideClientChecked(HttpClientModule module) {
        OkHttpClient instance = module.createClient();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public final OkHttpClient get() {
        return client();
    }

    public final OkHttpClient client() {
        return provideClient(module);
    }
}
