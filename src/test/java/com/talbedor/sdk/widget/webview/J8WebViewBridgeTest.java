/*
 * Drives J8WebView's JavaScript bridge the way a page would. setUp initialises the global
 * Jet8Client only if none exists, builds a resumed activity and a page with the bridge registered,
 * and attaches a listener that records each call. post calls the interface registered as
 * J8NativeBridge directly with a fresh callback id. It then reads the page's last evaluated script
 * to find the respond call for that id. The tests check which listener method each message
 * reaches, the JSON answers to queries, in-app and external navigation, broadcasts to other
 * attached pages and the default handler's toast.
 */
package com.talbedor.sdk.widget.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.widget.LinearLayout;

import app.api.client.ApiConfig;
import app.api.client.Jet8Client;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Messages the page sends through the bridge, each reaching its handler, and the answers it gets. */
@RunWith(RobolectricTestRunner.class)
public class J8WebViewBridgeTest {

    private Activity activity;
    private J8WebView webView;
    private final RecordingListener listener = new RecordingListener();
    private int callbackCount;

    @Before
    public void setUp() {
        // Jet8Client is process-wide, so a client left by an earlier test is reused rather than
        // initialised again.
        if (Jet8Client.getClient() == null) {
            ApiConfig config = new ApiConfig();
            config.setEnvironment("dev");
            Jet8Client.init(RuntimeEnvironment.getApplication(), "webview-test", "key", config);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = newPage();
        webView.setListener(listener);
    }

    private J8WebView newPage() {
        J8WebView page = new J8WebView(activity);
        // Without this, getJavascriptInterface in post finds no J8NativeBridge object and the cast
        // call fails.
        page.registerBridge(activity);
        return page;
    }

    /** Posts a message as the page does; returns the answer the page gets, or null. */
    private String post(J8WebView page, String name, String data) throws Exception {
        // Ids run cb1, cb2 and so on; JUnit makes a new instance per test, so numbering restarts
        // in each test. A fresh id keeps an earlier answer from being taken for this one.
        String id = "cb" + (++callbackCount);
        CollectionGroup bridge = (CollectionGroup) shadowOf(page).getJavascriptInterface("J8NativeBridge");
        bridge.postMessage(name, data, id);
        String[] call = lastCall(page, "respond");
        // Null when the message evaluated no respond call, or when the last respond belongs to
        // another id.
        return call != null && call[0].equals(id) ? call[1] : null;
    }

    /** The two string arguments of the last window.J8Bridge.method(...) call evaluated on the page. */
    public static String[] lastCall(J8WebView page, String method) throws Exception {
        String js = shadowOf(page).getLastEvaluatedJavascript();
        String prefix = "window.J8Bridge && window.J8Bridge." + method + "(";
        if (js == null || !js.startsWith(prefix)) {
            return null;
        }
        // Cuts out the text between the opening parenthesis and the final character and parses it
        // as a JSON array. For respond("cb3", "{\"success\":false}") this gives cb3 and the
        // unescaped JSON. It works only when the script ends with the closing parenthesis.
        JSONArray args = new JSONArray("[" + js.substring(prefix.length(), js.length() - 1) + "]");
        return new String[]{args.getString(0), args.getString(1)};
    }

    @Test
    public void eachMessageReachesItsListenerMethod() throws Exception {
        post(webView, "title", "{\"title\":\"Wallet\"}");
        post(webView, "close", "{}");
        post(webView, "pop", "{}");
        post(webView, "popToRoot", "{\"page\":1}");
        post(webView, "hideNavigationItems", "{}");
        post(webView, "isSearch", "{}");
        post(webView, "openShop", "{}");
        post(webView, "broadcast", "hello");
        // The list follows message order. popToRoot hands its raw data to showMessage, and the
        // plain-text broadcast goes to showAlert.
        assertEquals(Arrays.asList("showTitle:Wallet", "onClose", "onPop", "showMessage:{\"page\":1}", "onMenu",
                "showSearch", "hideLoading", "showAlert:hello"), listener.calls);
    }

    @Test
    public void queriesAreAnswered() throws Exception {
        // The listener's location is still null here, so the answer reports failure.
        assertEquals("{\"success\":false}", post(webView, "coords", "{}"));
        listener.location = new Location("gps");
        listener.location.setLatitude(48.5);
        listener.location.setLongitude(2.25);
        JSONObject coords = new JSONObject(post(webView, "coords", "{}"));
        assertTrue(coords.getBoolean("success"));
        // A delta of 0 works because 48.5 and 2.25 are exact in binary and round-trip unchanged
        // through JSON text.
        assertEquals(48.5, coords.getJSONObject("coordinates").getDouble("latitude"), 0);
        assertEquals(2.25, coords.getJSONObject("coordinates").getDouble("longitude"), 0);

        assertFalse(new JSONObject(post(webView, "isRoot", "{}")).getBoolean("isRoot"));
        // root backs isSearchVisible in RecordingListener, so the isRoot answer follows that
        // method's result.
        listener.root = true;
        assertTrue(new JSONObject(post(webView, "isRoot", "{}")).getBoolean("isRoot"));
        assertTrue(new JSONObject(post(webView, "isMenu", "{}")).getBoolean("isMenu"));

        JSONObject features = new JSONObject(post(webView, "info", "{}")).getJSONObject("features");
        assertTrue(features.getBoolean("nativeDrawer"));
        assertEquals(2, features.getInt("nativePublish"));
    }

    @Test
    public void navigateOpensAppPagesInTheScreenAndLinksOutside() throws Exception {
        // The URL key is one of the code's hidden strings: the handler's own decoder gives it.
        Method decode = UrlBridgeHandler.class.getDeclaredMethod("decodeString", short.class, int.class, int.class, int.class, byte.class);
        // decodeString is found with getDeclaredMethod, which also returns non-public methods, so
        // access is opened before invoking it.
        decode.setAccessible(true);
        // The null receiver works only because decodeString is static.
        String key = (String) decode.invoke(null, (short) 42, -114, -181668280, 69870348, (byte) 0);

        String page = new JSONObject().put(key, "/wallet").toString();
        post(webView, "navigate", page);
        // A relative path opens no activity; the whole JSON data goes to showMessage.
        assertEquals(Arrays.asList("showMessage:" + page), listener.calls);

        String link = "https://example.org/offer";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Gives the shadow package manager an activity for the link's VIEW intent, so a lookup for
        // that intent finds one.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        post(webView, "navigate", new JSONObject().put(key, link).toString());
        // Returns null if nothing was started, and the next line then fails.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());
        // Still only the in-app entry: the external link added nothing to the listener.
        assertEquals(1, listener.calls.size());
    }

    @Test
    public void broadcastWithTypeReachesEveryAttachedPage() throws Exception {
        J8WebView other = newPage();
        LinearLayout root = new LinearLayout(activity);
        root.addView(webView);
        root.addView(other);
        // Both pages sit under one root set as the content view, so both are attached to the
        // activity.
        activity.setContentView(root);

        post(webView, "broadcast", "{\"type\":\"points\"}");
        assertTrue(Arrays.equals(new String[]{"broadcastReceive", "{\"type\":\"points\"}"}, lastCall(other, "receive")));

        post(webView, "broadcast", "{\"text\":\"no type\"}");
        // The other page's last script is still the typed broadcast, so the message without a type
        // reached it with nothing newer.
        assertTrue(Arrays.equals(new String[]{"broadcastReceive", "{\"type\":\"points\"}"}, lastCall(other, "receive")));
    }

    @Test
    public void unknownMessageGoesToTheDefaultHandler() throws Exception {
        // The unknown message evaluates no respond call for its id, and its raw data is shown as a
        // toast.
        assertNull(post(webView, "unknown", "raw text"));
        assertEquals("raw text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageHeadersLeaveTheClientHeadersAlone() {
        // Without a user token the client hands out its own header map: the page's copy is changed, not it.
        assertTrue(webView.appConfig.signRequest("").containsKey("X-App-Id"));
        assertFalse(webView.appConfig.signRequest("").containsKey("X-App"));
    }

    /**
     * Records each call as its name, or as name:argument, in call order. getLocation and
     * isSearchVisible return the fields the tests set.
     */
    private static final class RecordingListener implements J8WebView.WebViewListener {
        final List<String> calls = new ArrayList<>();
        Location location;
        boolean root;

        @Override public void showMessage(String message) { calls.add("showMessage:" + message); }
        @Override public void showTitle(String title) { calls.add("showTitle:" + title); }
        @Override public Location getLocation() { return location; }
        @Override public void showSearch() { calls.add("showSearch"); }
        @Override public void onPop() { calls.add("onPop"); }
        @Override public void onRootReached() { calls.add("onRootReached"); }
        @Override public void onMenu() { calls.add("onMenu"); }
        @Override public boolean isSearchVisible() { return root; }
        @Override public void onClose() { calls.add("onClose"); }
        /**
         * Records nothing, so a loading indicator shown during a message does not enter the lists
         * compared for equality.
         */
        @Override public void showLoading(String message) { }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showAlert(String message) { calls.add("showAlert:" + message); }
    }
}
