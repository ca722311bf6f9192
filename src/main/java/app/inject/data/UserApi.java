/*
 * Builds a GET request for the app's wallet, copies the client's headers onto it, runs it
 * synchronously and parses a JSON object body into SubscriptionData.
 */
package app.inject.data;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.parcel.SubscriptionData;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the signed-in user's wallet: GET {base}{appId}/wallet with the signed headers.
 */
public class UserApi {
    private final OkHttpClient client;
    private final ApiClient apiClient;
    private final ApiConfig config;

    public UserApi(OkHttpClient client, ApiClient apiClient, ApiConfig config) {
        this.client = client;
        this.apiClient = apiClient;
        this.config = config;
    }

    /**
     * Returns the wallet, or null when the server sends no body. A response other than 2xx
     * throws IOException.
     */
    public SubscriptionData fetchSubscription() throws IOException, JSONException, ParseException {
        // The parts are joined with no separator, so the base must end with one: base ".../v1/"
        // with app id 42 gives ".../v1/42/wallet".
        Request.Builder builder = new Request.Builder().url(config.getUrl() + apiClient.getAppId() + "/wallet");
        // Null-valued entries are skipped because OkHttp's header() rejects null values. header()
        // also replaces an earlier value of the same name.
        for (Map.Entry<String, String> header : apiClient.getHeaders().entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // execute() blocks the calling thread. try-with-resources closes the response on every
        // path, including the throw.
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Wallet request failed with HTTP " + response.code());
            }
            String body = response.body() == null ? "" : response.body().string();
            // A missing or blank body yields null. A non-blank body that is not a JSON object
            // throws JSONException.
            if (body.trim().isEmpty()) {
                return null;
            }
            return new SubscriptionData(new JSONObject(body));
        }
    }
}
