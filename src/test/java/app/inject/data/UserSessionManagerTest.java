/*
 * Checks that UserSessionManager.initialize fetches the user's wallet with a signed request and
 * stores it. It also checks that a failed fetch surfaces as UserRefreshException and stores
 * nothing. setUp stores a user and token in the preferences before building the signed client,
 * then wires the manager through UserSessionModule against a MockWebServer.
 */
package app.inject.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.AppModule;
import app.api.client.AssetGroup;
import app.api.client.PreferencesFactory;
import app.api.client.ServiceFactory;
import app.api.client.UserProfile;
import app.network.auth.HttpClientFactory;
import app.network.auth.HttpClientModule;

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
public class UserSessionManagerTest {
    private final MockWebServer server = new MockWebServer();
    private AssetGroup prefs;
    private UserSessionManager manager;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before ApiConfig and the clients are built; every assertion on recorded requests
        // relies on the calls reaching this server.
        System.setProperty("jet8.api.url", server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        ApiConfig config = new ApiConfig();
        AppModule appModule = new AppModule(context, "app-7", "0123456789abcdef", config);
        prefs = PreferencesFactory.requirePreferences(appModule, context);
        UserProfile user = new UserProfile("user-1");
        user.setToken("fedcba9876543210");
        // The user is stored before the service is built, and the wallet request is expected to
        // carry its id in X-User.
        prefs.setUser(user);
        ApiClient apiClient = ServiceFactory.provideService(appModule, context, prefs);
        UserSessionModule module = new UserSessionModule();
        // The manager gets its own preferences from the module, but the test reads the wallet back
        // through prefs. What the manager stores is therefore expected to be visible there.
        manager = module.createManager(module.createPrefs(context),
                module.createApi(HttpClientFactory.provideClient(new HttpClientModule()), apiClient, config));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("jet8.api.url");
        server.shutdown();
    }

    @Test
    public void initializeFetchesTheSignedWalletAndStoresItForTheSdk() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"jet_account\":{\"id\":42},\"jets\":{\"balance\":5}}"));

        manager.initialize();

        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("/app-7/wallet", request.getPath());
        assertNotNull(request.getHeader("X-Signature"));
        assertEquals("user-1", request.getHeader("X-User"));
        // Passes only if the jet_account object from the reply was parsed and stored.
        assertNotNull(prefs.getWallet().getAccount().getValue().getJetAccount());
    }

    @Test
    public void failedFetchIsReportedAndLeavesNoWallet() {
        server.enqueue(new MockResponse().setResponseCode(500));

        assertThrows(UserRefreshException.class, () -> manager.initialize());
        // After the 500 the wallet stays unset and the server saw exactly one request, so
        // initialize does not retry.
        assertNull(prefs.getWallet());
        assertEquals(1, server.getRequestCount());
    }
}
