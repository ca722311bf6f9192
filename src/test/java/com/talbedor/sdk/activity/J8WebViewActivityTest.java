/*
 * Robolectric tests of J8WebViewActivity's listener methods. setUp builds the activity, finds its
 * main web view, search box, drawer layout and drawer web view, and registers the activity as
 * bridge and listener on both pages. Each test then triggers one event and reads the
 * J8Bridge.receive call that the receiving page last evaluated, as an event name and a JSON
 * string. The progress bar test instead checks the bar's visibility across page start and finish.
 */
package com.talbedor.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.resources.CameraViewIds;

import com.quinny898.library.persistentsearch.SearchBox;
import com.talbedor.sdk.widget.webview.J8WebView;
import com.talbedor.sdk.widget.webview.J8WebViewBridgeTest;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The web page screen's start stops at its hidden extra keys (J8WebViewActivity.java:323, the
 * decoder's table is blank), so these tests run onCreate up to there and then join the two pages
 * as the lines after it do, to drive the screen's own listener methods.
 */
@RunWith(RobolectricTestRunner.class)
public class J8WebViewActivityTest {

    private J8WebViewActivity activity;

    @Before
    public void setUp() {
        // The client is initialised only when absent, because it stays set across tests in the
        // same process.
        if (Jet8Client.getClient() == null) {
            ApiConfig config = new ApiConfig();
            config.setEnvironment("dev");
            Jet8Client.init(RuntimeEnvironment.getApplication(), "webview-test", "key", config);
        }
        ActivityController<J8WebViewActivity> controller = Robolectric.buildActivity(J8WebViewActivity.class);
        try {
            controller.create();
        } catch (RuntimeException stopsAtHiddenString) {
            // onCreate stops at its first hidden extra key; the lines after it are joined by hand below.
        }
        // controller.get() still returns the activity, and its views are found by id below.
        activity = controller.get();
        activity.webView = activity.findViewById(CameraViewIds.jet_8_web_view);
        // With the activity as bridge and listener, page calls and page events on the main view
        // reach it.
        activity.webView.registerBridge(activity);
        activity.webView.setListener(activity);
        activity.searchBox = activity.findViewById(CameraViewIds.jet_8_persistent_search_view);
        activity.drawerLayout = activity.findViewById(CameraViewIds.jet_8_navigation_drawer_layout);
        activity.drawerWebView = activity.findViewById(CameraViewIds.jet_8_navigation_drawer_web_view);
        activity.drawerWebView.registerBridge(activity);
        // The drawer page uses the activity's inner ActivityWebListener instead of the activity
        // itself.
        activity.drawerWebView.setListener(activity.new ActivityWebListener());
    }

    /** The two string arguments of the last window.J8Bridge.receive(...) call on the page. */
    private static String[] received(J8WebView page) throws Exception {
        // If no receive call is found, the failure message is the last JavaScript the page
        // evaluated.
        String[] call = J8WebViewBridgeTest.lastCall(page, "receive");
        assertNotNull(shadowOf(page).getLastEvaluatedJavascript(), call);
        return call;
    }

    @Test
    public void locationUpdatesReachThePageAsCoords() throws Exception {
        Location location = new Location("gps");
        location.setLatitude(51.5);
        location.setLongitude(-0.125);
        // The page gets a "coords" event with success true and the coordinates, and the activity
        // keeps the location for getLocation.
        activity.onLocationChanged(location);

        String[] event = received(activity.webView);
        assertEquals("coords", event[0]);
        JSONObject coords = new JSONObject(event[1]);
        assertTrue(coords.getBoolean("success"));
        assertEquals(51.5, coords.getJSONObject("coordinates").getDouble("latitude"), 0);
        assertEquals(location, activity.getLocation());
    }

    @Test
    public void textAndVoiceSearchReachThePage() throws Exception {
        // A toolbar menu click makes the search box visible.
        new ToolbarMenuListener(activity).onMenuItemClick(null);
        assertEquals(View.VISIBLE, activity.searchBox.getVisibility());
        EditText input = findEditText(activity.searchBox);
        input.setText("sneakers");
        ((LinearLayout) activity.searchBox).getChildAt(0).performClick();
        assertEquals(View.GONE, activity.searchBox.getVisibility());
        assertTrue(Arrays.equals(new String[]{"search", "{\"text\":\"sneakers\"}"}, received(activity.webView)));

        Intent voice = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("boots")));
        // A voice recognition result goes the same way, the recognised "boots" becoming the search
        // text.
        activity.onActivityResult(SearchBox.VOICE_RECOGNITION_CODE, Activity.RESULT_OK, voice);
        assertTrue(Arrays.equals(new String[]{"search", "{\"text\":\"boots\"}"}, received(activity.webView)));
    }

    @Test
    public void pageBroadcastReachesTheDrawerPage() throws Exception {
        // showAlert's JSON reaches the drawer page unchanged as a "broadcastReceive" event.
        activity.showAlert("{\"type\":\"wallet\"}");
        assertTrue(Arrays.equals(new String[]{"broadcastReceive", "{\"type\":\"wallet\"}"}, received(activity.drawerWebView)));
    }

    @Test
    public void modalProgressBarShowsWhileThePageLoads() {
        ProgressBar bar = activity.findViewById(CameraViewIds.jet_8_progress_bar);
        // Only the client and the bar are exercised: page start shows the bar and page finish
        // hides it again.
        ProgressWebViewClient client = new ProgressWebViewClient(activity, bar);
        client.onPageStarted(activity.webView, "https://example.org/", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        client.onPageFinished(activity.webView, "https://example.org/");
        assertEquals(View.GONE, bar.getVisibility());
    }

    private static EditText findEditText(SearchBox box) {
        // Returns the first EditText among the box's direct children.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                return (EditText) box.getChildAt(i);
            }
        }
        throw new AssertionError("no text field");
    }
}
