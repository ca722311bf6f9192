/*
 * Holds two int arrays and passes the same arrays to every CatalogApi and ConfigStore it builds,
 * so requests and the cache's stored check values come from one source.
 */
package app.catalog.api;

import android.content.Context;

import okhttp3.OkHttpClient;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;

public class StoreFactory {
    private static int lastIndex = 0;
    private static int state = 1;
    private final int[] primaryValues;
    private final int[] secondaryValues;

    /**
     * The arrays are kept by reference, so changing them afterwards changes what later stores
     * compare against.
     */
    public StoreFactory(int[] primaryValues, int[] secondaryValues) {
        this.primaryValues = primaryValues;
        this.secondaryValues = secondaryValues;
    }

    public CatalogApi createRequest(OkHttpClient client, ApiConfig apiConfig, ApiClient apiClient) {
        CatalogApi api = new CatalogApi(client, apiConfig, apiClient, this.primaryValues, this.secondaryValues);
        state = (lastIndex + 0x57) % 128;
        return api;
    }

    /**
     * Each call builds a new ConfigStore, which reruns its check-and-clear on the preferences
     * file.
     */
    public ConfigStore createStore(Context context) {
        final ConfigStore result = new ConfigStore(context, this.primaryValues, this.secondaryValues);
        int next = state + 0x2f;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 33 / 0;
        }
        return result;
    }
}
