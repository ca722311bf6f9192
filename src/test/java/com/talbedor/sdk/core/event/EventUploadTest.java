/*
 * Tests event upload. Rows go into an in-memory Room database, the module builds the tracker
 * around it, and a flush posts the stored events to "/app-7/events" on the mock server. The upload
 * runs on a HandlerThread named "com.talbedor.sdk.core.EventWorker", whose looper the test drains
 * to wait for it. The tests cover sending in order per user, giving up after repeated 5xx
 * responses, and splitting the upload into batches of 200.
 */
package com.talbedor.sdk.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.HandlerThread;

import androidx.room.Room;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.AssetGroup;
import app.api.client.Jet8ClientState;
import app.api.client.UserProfile;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * EventModule.provideDatabase names the database with a hidden string (blank table), so the
 * database is built here with Room directly; the rest runs as the graph joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private final MockWebServer server = new MockWebServer();
    private Context context;
    private UserProfile user;
    private J8Database database;
    private EventModule module;
    private ApiConfig config;
    private AssetGroup prefs;
    private ApiClient apiClient;
    private SessionManager sessions;
    private EventTracker tracker;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("jet8.api.url", server.url("/").toString());
        context = RuntimeEnvironment.getApplication();
        prefs = new AssetGroup(context.getSharedPreferences("event-test", Context.MODE_PRIVATE));
        config = new ApiConfig();
        apiClient = Jet8ClientState.signedClient(context, prefs, config);
        user = prefs.getUser();
        // Main-thread queries are allowed because the test reads and writes the table from its own
        // thread.
        database = Room.inMemoryDatabaseBuilder(context, J8Database.class).allowMainThreadQueries().build();
        module = new EventModule();
        sessions = module.provideEventStore(prefs);
        // The tracker is built from the same prefs, config, client and database as the session
        // store, so the test sees exactly what it uploads.
        tracker = module.provideEventUploader(context, config, sessions, new OkHttpClient(), apiClient, prefs, database);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("jet8.api.url");
        server.shutdown();
    }

    /**
     * Each row's JSON has user_id and a counter n, and createdAt is its timestamp. n lets a test
     * tell which rows were sent.
     */
    private void store(long createdAt, String userId, int n) throws Exception {
        database.eventDao().insert(new J8EventJson(new JSONObject().put("user_id", userId).put("n", n).toString(), createdAt));
    }

    private void flushAndWait() {
        tracker.flush(new DeviceJsonBuilder(context, user, null));
        idleWorker();
    }

    /**
     * Searches every live thread for the worker by name and drains its looper. If no such thread
     * exists, nothing happens.
     */
    private void idleWorker() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && thread.getName().equals("com.talbedor.sdk.core.EventWorker")) {
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
    }

    @Test
    public void senderFlushPostsStoredRowsInOrderAndDeletesThemWhenAccepted() throws Exception {
        // Rows are stored out of order. Only user-1's are sent, sorted by createdAt: 10 (n=1),
        // then 30 (n=3).
        store(30, "user-1", 3);
        store(10, "user-1", 1);
        store(20, "other", 2);
        // 202 counts as accepted, which lets the rows be deleted.
        server.enqueue(new MockResponse().setResponseCode(202));

        // The sender's timer flushes at once (and next in an hour); the request is awaited, then
        // the worker's delete.
        config.setTimeoutMillis(3600000);
        module.provideEventManager(context, config, prefs, sessions, tracker, apiClient);
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The worker is drained after the request arrives so the delete has run before the table
        // is checked.
        idleWorker();

        assertEquals("POST", request.getMethod());
        assertEquals("/app-7/events", request.getPath());
        assertNotNull(request.getHeader("X-Signature"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("user-1", body.getJSONArray("profiles").getJSONObject(0).getString("id"));
        JSONArray events = body.getJSONArray("events");
        assertEquals(2, events.length());
        assertEquals(1, events.getJSONObject(0).getInt("n"));
        assertEquals(3, events.getJSONObject(1).getInt("n"));
        // Only one request, since the next timer flush is an hour away.
        assertEquals(1, server.getRequestCount());
        // The table is empty afterwards, including the row that was not sent.
        assertEquals(0, database.eventDao().getEvents().size());
    }

    @Test
    public void keepsRowsAfterThreeFailedAttempts() throws Exception {
        store(10, "user-1", 1);
        for (int i = 0; i < 3; i++) {
            // Three 500 responses: the flush tries three times, then keeps the row.
            server.enqueue(new MockResponse().setResponseCode(500));
        }

        // Flushes directly, without the event manager's timer.
        flushAndWait();

        assertEquals(3, server.getRequestCount());
        assertEquals(1, database.eventDao().getEvents().size());
    }

    @Test
    public void uploadsTheNextBatchWhenAFullBatchWasRead() throws Exception {
        // 201 rows with createdAt 0 to 200 and n equal to it. The first batch takes n 0 to 199,
        // and the second carries only n=200.
        for (int i = 0; i < 201; i++) {
            store(i, "user-1", i);
        }
        // One response per batch, because both batches go out in a single flush.
        server.enqueue(new MockResponse().setResponseCode(200));
        server.enqueue(new MockResponse().setResponseCode(200));

        flushAndWait();

        assertEquals(200, new JSONObject(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8()).getJSONArray("events").length());
        JSONArray second = new JSONObject(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8()).getJSONArray("events");
        assertEquals(1, second.length());
        assertEquals(200, second.getJSONObject(0).getInt("n"));
        assertEquals(0, database.eventDao().getEvents().size());
    }
}
