/*
 * Drives the location picker from launch to result under Robolectric. A plain host activity starts
 * it for a result, and a MockWebServer answers the places requests, reached through the
 * "jet8.api.url" system property. The single test goes through the permission request, the denied
 * panel, the grant, the first page fetch, the load-more fetch that layout triggers, the pick and
 * the returned intent. setUp and tearDown work as a pair, so each test gets a fresh server and
 * client state and leaves no property set behind.
 */
package com.talbedor.sdk.activity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;


import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.api.client.Jet8ClientState;
import app.api.client.PermissionHelper;
import app.location.LocationClient;
import app.parcel.ShareTemplate;
import app.resources.CameraViewIds;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class J8LocationActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The property must be in place before the activity builds its client, so every request in
        // the test reaches the mock server's root.
        System.setProperty("jet8.api.url", server.url("/").toString());
        // AsyncTask work sent to the default executor runs inline on the calling thread, which
        // keeps most of the flow synchronous.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Shared client state is set up before any activity reads it, and tearDown clears it again
        // so it cannot leak into the next test.
        Jet8ClientState.initWithUser();
    }

    @After
    public void tearDown() throws Exception {
        // Teardown runs in the reverse order of setUp: it clears the state, then the property, and
        // shuts the server down last.
        Jet8ClientState.clear();
        System.clearProperty("jet8.api.url");
        server.shutdown();
    }

    /**
     * Builds one place object in which only name and distance vary. The double is concatenated as
     * text, so 120 becomes "120.0" in the JSON.
     */
    private static String place(String name, double distance) {
        return "{\"name\":\"" + name + "\",\"vicinity\":\"Main St\",\"lat\":1.5,\"lng\":2.5,\"google_id\":\"g\","
                + "\"google_place_id\":\"p\",\"google_scope\":\"s\",\"google_reference\":\"r\",\"types\":[],"
                + "\"distance\":" + distance + "}";
    }

    /**
     * Drains the main looper, lays the list out at a fixed 480 by 4000 so that every row,
     * including the load-more row, becomes a child, then drains again so work posted during layout
     * runs before the test goes on.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksForThePermissionThenListsNearbyPlacesPageByPageAndReturnsThePickedOne() throws Exception {
        // order_id 42 is the number that shows up later in the request path
        // "/app-7/order-places/42/".
        ShareTemplate template = new ShareTemplate(new JSONObject(
                "{\"order_id\":42,\"desc_min\":0,\"desc_max\":100,\"hashtags\":[]}"));
        Activity share = Robolectric.buildActivity(Activity.class).setup().get();
        J8LocationActivity.startForResult(share, template, 10001);
        // The intent built by startForResult is reused to create the real activity, so its extras
        // travel the same way they would on a real launch.
        ShadowActivity.IntentForResult started = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(10001, started.requestCode);

        // Responses are served in the order they are enqueued. The first page has two places and a
        // next_page_token of "tok2". The second page has no token, so it is the last one.
        server.enqueue(new MockResponse().setBody("{\"places\":[" + place("Cafe", 120) + "," + place("Park", 300)
                + "],\"next_page_token\":\"tok2\"}"));
        server.enqueue(new MockResponse().setBody("{\"places\":[" + place("Museum", 900) + "]}"));

        // Opened without the permission: the system's request is up once, and no denied panel yet.
        AtomicInteger requests = new AtomicInteger();
        // Returning false lets ActivityCompat continue with the normal request, so the shadow
        // still records it. The counter only shows that the request was made exactly once.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requests.incrementAndGet();
                return false;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        J8LocationActivity activity;
        try {
            activity = Robolectric.buildActivity(J8LocationActivity.class, started.intent).setup().get();
        } finally {
            // The delegate is reset in finally so it cannot reach later tests, even when building
            // the activity throws.
            ActivityCompat.setPermissionCompatDelegate(null);
        }
        assertEquals(1, requests.get());
        assertEquals(PermissionHelper.locationRequestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.findViewById(CameraViewIds.j8_camera_denypermissionview));
        String[] asked = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        // Simulates the user refusing both location permissions, which is what brings the denied
        // panel up.
        activity.onRequestPermissionsResult(PermissionHelper.locationRequestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        View denied = activity.findViewById(CameraViewIds.j8_camera_denypermissionview);
        assertEquals(View.VISIBLE, denied.getVisibility());

        // A grant hides the panel and reads the last known location off the main thread.
        Location location = new Location("test");
        location.setLatitude(1.5);
        location.setLongitude(2.5);
        // eventHandler is replaced before the grant so that the grant path reads this fixed
        // location. Only getLastLocation is overridden.
        activity.eventHandler = new LocationClient(null) {
            @Override
            public Location getLastLocation() {
                return location;
            }
        };
        activity.onRequestPermissionsResult(PermissionHelper.locationRequestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, denied.getVisibility());
        RecyclerView list = activity.findViewById(CameraViewIds.jet_8_recycle_view);
        // Polls at most 500 times with a 10 ms sleep, about five seconds in all, and stops as soon
        // as the adapter has any row.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest first = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("GET", first.getMethod());
        // lat=1.5 and lng=2.5 come from the stubbed Location, not from the place JSON.
        assertEquals("/app-7/order-places/42/?lat=1.5&lng=2.5", first.getPath());
        assertNotNull(first.getHeader("X-Signature"));

        // Three rows: Cafe and Park plus one load-more row, because the first page carried a
        // token.
        assertEquals(3, list.getAdapter().getItemCount());
        // Showing the load-more row asks for the next page.
        layOut(list);
        // The second request carries the token from the first page as next_page_token=tok2.
        RecordedRequest second = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/app-7/order-places/42/?lat=1.5&lng=2.5&next_page_token=tok2", second.getPath());
        // The count is still 3, but the rows are now Cafe, Park and Museum with no load-more row,
        // because the second page had no token.
        assertEquals(3, list.getAdapter().getItemCount());
        // Lays the list out again so the new Museum row exists as child 2 before it is clicked.
        layOut(list);

        View progression = activity.findViewById(CameraViewIds.j8_visual_progression_button);
        // The continue button stays disabled until a place has been picked.
        assertFalse(progression.isEnabled());
        // Child 2 is Museum, since rows keep the order in which the server sent them.
        list.getChildAt(2).performClick();
        assertTrue(progression.isEnabled());
        progression.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Place picked = result.getParcelableExtra("extra-location");
        assertEquals("Museum", picked.getName());
        // Exactly two requests were made, so no fetch happened after the last page.
        assertEquals(2, server.getRequestCount());
    }
}
