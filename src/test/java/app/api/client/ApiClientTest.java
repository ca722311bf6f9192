/*
 * Tests request signing against a MockWebServer. Headers come from ApiClient.signRequest, the
 * request goes through the OkHttp client from HttpClientFactory, and the server hands back what it
 * received. The X-Signature header is then unwrapped and its hash compared with an HMAC computed
 * here from the same secret and token. One case runs under a locale with non-Latin digits. Another
 * checks that a request without a user token is refused by the client before it reaches the
 * server.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.network.auth.HttpClientFactory;
import app.network.auth.HttpClientModule;
import app.network.auth.MissingSignatureException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static final String SECRET = "0123456789abcdef";
    private static final String TOKEN = "fedcba9876543210";

    private final MockWebServer server = new MockWebServer();
    private Context context;
    /**
     * Shared by every ApiClient this test builds, so the user stored here is the one signRequest
     * signs for.
     */
    private AssetGroup prefs;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // Started before any test calls server.url.
        server.start();
        context = RuntimeEnvironment.getApplication();
        prefs = PreferencesFactory.requirePreferences(new AppModule(context, "app-7", SECRET, new ApiConfig()), context);
        client = HttpClientFactory.provideClient(new HttpClientModule());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ApiClient apiClient() {
        // Builds a fresh ApiClient on each call, always on the same prefs.
        return ServiceFactory.provideService(new AppModule(context, "app-7", SECRET, new ApiConfig()), context, prefs);
    }

    private Request post(Map<String, String> headers, String body) {
        Request.Builder builder = new Request.Builder().url(server.url("/app-7/events"))
                .post(RequestBody.create(body, MediaType.get("application/json")));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // OkHttp's header() rejects a null value, so unsigned entries are left out; the
            // no-token test builds its request this way, without an X-Signature.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }

    /** Signs body as user-1 with a token, posts it, and returns the request the server received. */
    private RecordedRequest sendSignedAsUser(String body) throws Exception {
        UserProfile user = new UserProfile("user-1");
        user.setToken(TOKEN);
        prefs.setUser(user);
        // The 202 response lets execute return normally, and closing the response frees its
        // connection.
        server.enqueue(new MockResponse().setResponseCode(202));
        client.newCall(post(apiClient().signRequest(body), body)).execute().close();
        // takeRequest returns null if nothing arrives within ten seconds, and the callers then
        // fail on the null request.
        return server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** X-Signature: base64 of {"": iv, "payload": AES-CBC(secret+token) of {"date", "hash"}}. */
    private static JSONObject signedPayload(RecordedRequest request) throws Exception {
        JSONObject signature = new JSONObject(new String(
                Base64.getDecoder().decode(request.getHeader("X-Signature")), StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The AES key is the secret followed by the token as UTF-8 bytes, so its length must be a
        // valid AES key size.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec((SECRET + TOKEN).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Base64.getDecoder().decode(signature.getString(""))));
        return new JSONObject(new String(
                cipher.doFinal(Base64.getDecoder().decode(signature.getString("payload"))), StandardCharsets.UTF_8));
    }

    private static String hmacHex(String body) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec((SECRET + TOKEN).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // BigInteger drops leading zero bytes, so %064x pads the hex back to 64 digits; a MAC
        // starting 0x00 0x1f would otherwise print as "1f..." and lose two characters. Hex
        // formatting is not localized, so the Thai-digit locale leaves this string unchanged.
        return String.format("%064x", new BigInteger(1, mac.doFinal(body.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void signsTheBodyWithHmacInsideAnAesPayload() throws Exception {
        String body = "{\"events\":[1,2,3]}";
        RecordedRequest request = sendSignedAsUser(body);
        assertEquals("app-7", request.getHeader("X-App-Id"));
        assertEquals("user-1", request.getHeader("X-User"));
        assertEquals("android-sdk/2.7.2", request.getHeader("User-Agent"));
        assertEquals("2.7.2", request.getHeader("X-Api-Version"));
        JSONObject payload = signedPayload(request);
        // Comparing against a hash computed here checks both the HMAC key and that the hash is
        // sent as full-length lowercase hex.
        assertEquals(hmacHex(body), payload.getString("hash"));
        // The body the server received is unchanged by signing.
        assertEquals(body, request.getBody().readUtf8());
    }

    @Test
    public void aHashWithALeadingZeroByteAndALocaleWithOtherDigitsAreSignedInFull() throws Exception {
        Locale before = Locale.getDefault();
        // The u-nu-thai extension asks formatters for Thai digits. The default locale is JVM-wide,
        // so it is restored in the finally block.
        Locale.setDefault(Locale.forLanguageTag("th-TH-u-nu-thai"));
        try {
            // The HMAC of this body starts with a zero byte.
            String body = "{\"events\":[69]}";
            JSONObject payload = signedPayload(sendSignedAsUser(body));
            assertEquals(hmacHex(body), payload.getString("hash"));
            // In Java, \d matches only ASCII digits, so the date must be written with 0-9 and a
            // numeric zone offset such as +0700.
            assertTrue(payload.getString("date"), payload.getString("date").matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}[+-]\\d{4}"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void requestWithoutUserTokenIsRefusedBeforeItLeaves() {
        Map<String, String> headers = apiClient().signRequest("{}");
        // Without a token no signature is produced, so the map holds no X-Signature value.
        assertNull(headers.get("X-Signature"));

        assertThrows(MissingSignatureException.class, () -> client.newCall(post(headers, "{}")).execute());
        // Zero recorded requests shows that the refusal happens in the client and is not a server
        // response.
        assertEquals(0, server.getRequestCount());
    }
}
