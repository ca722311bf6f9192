/*
 * Checks UdepApiClient's API-key check against a local MockWebServer. setUp starts the server and
 * puts its address in the jet8.api.url property. It then builds the client through UdepModule from
 * a plain OkHttpClient, a signed client state on private test preferences and a default ApiConfig.
 * The test queues three responses and inspects the first request sent.
 */
package com.talbedor.sdk.core.udep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.api.client.ApiConfig;
import app.api.client.AssetGroup;
import app.api.client.Jet8ClientState;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UdepApiClientTest {
    private final MockWebServer server = new MockWebServer();
    private UdepApiClient client;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("jet8.api.url", server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        AssetGroup prefs = new AssetGroup(context.getSharedPreferences("udep-test", Context.MODE_PRIVATE));
        ApiConfig config = new ApiConfig();
        UdepModule module = new UdepModule();
        client = module.provideUdepRepository(module.provideUdepService(new OkHttpClient(),
                Jet8ClientState.signedClient(context, prefs, config), config));
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that later tests in the same JVM do not see this server's address after it
        // shuts down.
        System.clearProperty("jet8.api.url");
        server.shutdown();
    }

    @Test
    public void consentCheckPassesOnlyOn2xx() throws Exception {
        // Queued responses are served in order, one per request, so the three checks below get
        // 204, 403 and 302 in turn.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(403));
        server.enqueue(new MockResponse().setResponseCode(302));

        assertTrue(client.checkApiKey("key-1", 5));
        // If no request arrives within ten seconds, this returns null and the next line fails
        // instead of the test hanging.
        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/key-1/me/udep?brand_id=5", request.getPath());
        assertEquals("app-7", request.getHeader("X-App-Id"));
        assertFalse(client.checkApiKey("key-1", 5));
        assertFalse(client.checkApiKey("key-1", 5));
    }
}
