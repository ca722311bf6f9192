/*
 * Fetches a page of places for one order from the API and returns it through a callback.
 * createTask builds the request URL from the configured base URL, the app id and the query map,
 * then wraps it in an AsyncTask. The download and parsing run in doInBackground, and the callback
 * fires afterwards in onPostExecute. Failures are stored in the task's error reference during the
 * background step and handed to onError when it finishes.
 */
package com.talbedor.sdk.activity.location;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class OrderPlacesLoader {
    private final OkHttpClient client;
    private final String baseUrl;
    private final ApiClient headerProvider;

    public OrderPlacesLoader(OkHttpClient client, ApiConfig apiConfig, ApiClient headerProvider) {
        this.client = client;
        this.headerProvider = headerProvider;
        this.baseUrl = apiConfig.getUrl() + headerProvider.getAppId();
    }

    public PlacesFetchTask createTask(Map<String, Object> queryParams, PlacesCallback callback) {
        StringBuilder sb = new StringBuilder();
        // Map values are appended through their string form, so a missing order_id, lat or lng
        // appears as the text null; for example, order_id 42, lat 1.5 and lng 2 give
        // baseUrl/order-places/42/?lat=1.5&lng=2.
        sb.append(baseUrl).append("/order-places/")
                .append(queryParams.get("order_id"))
                .append("/?lat=")
                .append(queryParams.get("lat"))
                .append("&lng=")
                .append(queryParams.get("lng"));

        // The cast requires next_page_token to be a String when it is present; the parameter is
        // added only when it is non-null.
        String token = (String) queryParams.get("next_page_token");
        if (token != null) {
            sb.append("&next_page_token=").append(token);
        }
        return new PlacesFetchTask(sb.toString(), callback);
    }

    class PlacesFetchTask extends AsyncTask<Void, Void, PlacesPage> {
        private final PlacesCallback callback;
        private final String url;
        /**
         * Carries the exception from the background thread to deliverResult.
         */
        private final AtomicReference<Exception> error = new AtomicReference<>();

        private PlacesFetchTask(final String url, final PlacesCallback callback) {
            this.callback = callback;
            this.url = url;
        }

        @Override
        protected PlacesPage doInBackground(Void... params) {
            return loadResult(params);
        }

        protected PlacesPage loadResult(Void... params) {
            try {
                final String s = downloadBody(url);
                // A missing or empty body counts as a server error
                if (s == null || s.isEmpty()) {
                    error.set(new JSONException("error from server"));
                } else {
                    return new PlacesPage(s);
                }
            } catch (IOException | JSONException e) {
                error.set(e);
            }
            // A null result tells deliverResult to report the stored error instead.
            return null;
        }

        private String downloadBody(String url) throws IOException {
            Request request = new Request.Builder()
                    .url(url)
                    .headers(Headers.of(headerProvider.signRequest("")))
                    .build();

            String body = null;
            Response response = client.newCall(request).execute();
            // Any status other than 200 leaves body null, which loadResult treats as a server
            // error; the response is closed either way once any body has been read.
            if (response.code() == 200) {
                body = response.body().string();
            }
            response.close();
            return body;
        }

        @Override
        protected void onPostExecute(final PlacesPage result) {
            deliverResult(result);
        }

        protected void deliverResult(PlacesPage result) {
            // With no callback, the result and any error are dropped.
            if (callback != null) {
                if (result != null) {
                    callback.onResult(result);
                } else {
                    // getAndSet also clears the stored error once it has been reported.
                    callback.onError(error.getAndSet(null));
                }
            }

        }
    }

    /**
     * For a finished task with a callback, exactly one of these is called.
     */
    public interface PlacesCallback {
        void onResult(PlacesPage result);

        void onError(Exception error);
    }
}
