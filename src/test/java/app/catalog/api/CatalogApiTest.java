/*
 * Checks CatalogApi against a MockWebServer: the request it sends for a page of assets, how it
 * parses the reply, and how failures reach the caller. setUp points the jet8.api.url property at
 * the server before building the config, the signed client and the api. tearDown clears the
 * property so later tests do not inherit the address.
 */
package app.catalog.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.AssetGroup;
import app.api.client.Jet8ClientState;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogApiTest {
    private final MockWebServer server = new MockWebServer();
    private CatalogApi api;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("jet8.api.url", server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        AssetGroup prefs = new AssetGroup(context.getSharedPreferences("catalog-test", Context.MODE_PRIVATE));
        ApiConfig config = new ApiConfig();
        ApiClient apiClient = Jet8ClientState.signedClient(context, prefs, config);
        // Type codes 101 and 102 are expected in the request body as the slugs "frame" and
        // "sticker", matching ItemTypes.
        api = NetworkUProvider.provideNetworkU(new StoreFactory(new int[]{101, 102}, new int[]{301, 309}),
                new OkHttpClient(), config, apiClient);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("jet8.api.url");
        server.shutdown();
    }

    @Test
    public void postsSignedPageRequestAndParsesThePage() throws Exception {
        // The reply wraps the page under an "assets" key, which getAssets has to unwrap before
        // parsing.
        server.enqueue(new MockResponse().setBody("{\"assets\":" + AssetListTest.page(AssetListTest.asset(7, "sticker")) + "}"));

        AssetList page = api.getAssets(2);

        // The 10 second bound on takeRequest makes a request that never arrives fail the test
        // instead of hanging it.
        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/app-7/marketplace/assets", request.getPath());
        assertNotNull(request.getHeader("X-Signature"));
        assertEquals("app-7", request.getHeader("X-App-Id"));
        assertEquals("user-1", request.getHeader("X-User"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(2, body.getInt("page"));
        assertEquals("[\"frame\",\"sticker\"]", body.getJSONArray("type").toString());
        assertEquals("[[\"photo\"],[\"photo\",\"apng\"]]", body.getJSONArray("attributes").toString());
        // availability is sent as the string "true", not as a JSON boolean.
        assertEquals("true", body.getString("availability"));
        assertEquals(3, page.getLastPage());
        assertEquals(7, page.getItems().get(0).getId());
    }

    @Test
    public void httpErrorOrBadBodyReachesTheCaller() {
        // Responses are served in the order queued, so fetchBrands gets the 500 and getAssets gets
        // the HTML body. Both are expected to reach the caller as JSONException; there is no
        // separate HTTP error type.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"message\":\"Server Error\"}"));
        server.enqueue(new MockResponse().setBody("<html>"));

        assertThrows(JSONException.class, () -> api.fetchBrands(1));
        assertThrows(JSONException.class, () -> api.getAssets(1));
    }
}
