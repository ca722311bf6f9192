/*
 * Builds the user session objects: a manager wired to prefs and an API, prefs backed by a private
 * SharedPreferences file, and an API over the given HTTP client and config.
 */
package app.inject.data;

import android.content.Context;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;

import okhttp3.OkHttpClient;

/**
 * Module for providing user session dependencies
 */
public class UserSessionModule {

    public UserSessionManager createManager(UserPrefs prefs, UserApi api) {
        return new UserSessionManager(prefs, api);
    }

    public UserPrefs createPrefs(Context context) {
        // Each call uses the same preferences name, so separate UserPrefs instances share their
        // stored data.
        UserPrefs prefs = new UserPrefs(
                context.getSharedPreferences("_J8SharedPreference", Context.MODE_PRIVATE));
        return prefs;
    }

    public UserApi createApi(OkHttpClient client, ApiClient apiClient, ApiConfig apiConfig) {
        return new UserApi(client, apiClient, apiConfig);
    }
}
