/*
 * Builds one OkHttpClient at construction, with the signature-checking interceptor and redirects
 * followed, and returns that same instance from createClient.
 */
package app.network.auth;

import okhttp3.OkHttpClient;

/**
 * Module for providing HTTP client dependencies
 */
public class HttpClientModule {

    private final OkHttpClient client;

    public HttpClientModule() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .followRedirects(true)
                .build();
    }

    OkHttpClient createClient() {
        return client;
    }
}
