/*
 * Hosts a themed web page in a J8WebView, with a second J8WebView inside a navigation drawer, and
 * starts further instances of itself when the web content asks to open a page. The static
 * launchers put the URL, page name and flags into an Intent and start the activity with request
 * code 1. onCreate reads those extras, styles the toolbar and loads both web views through
 * buildUrl. Results travel back up the stack: an instance finishes with an action extra ("close",
 * "pop" or "popToRoot"), and its caller handles that extra in onActivityResult and may finish in
 * turn. startedFromExternal switches the whole class between a drawer-and-search page and a plain
 * page with back navigation.
 */
package com.talbedor.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talbedor.sdk.widget.webview.J8WebView;
import com.quinny898.library.persistentsearch.SearchBox;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.ColorRes;
import app.sdk.core.DrawableResources;
import app.sdk.core.MenuIds;
import app.resources.StringResources;
import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.api.client.BrandGroup;
import app.fetch.uri.DrawableTintHelper;
import app.location.LocationActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to the main web view only. The drawer web view gets the separate ActivityWebListener, so
 * the same callback name can behave differently depending on which view raised it.
 */
public final class J8WebViewActivity extends LocationActivity implements J8WebView.WebViewListener {

    DrawerLayout drawerLayout;
    /**
     * theme and environment are read for toolbar colours, the URL prefix and debugging, but this
     * class never assigns them. onCreate calls inject on the client before first reading them, so
     * that call has to stay first.
     */
    BrandGroup theme;
    ApiConfig environment;
    private Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    SearchBox searchBox;
    J8WebView webView;
    J8WebView drawerWebView;
    /**
     * Decides the navigation icon, the drawer lock mode and whether the search menu exists. It
     * also decides whether popToRoot is handled here or passed further up.
     */
    private boolean startedFromExternal = false;
    private MenuItem searchMenuItem;
    /**
     * Kept apart from searchMenuItem because showSearch can run before the menu exists;
     * onPrepareOptionsMenu applies the flag later.
     */
    private boolean searchEnabled = false;
    /**
     * Never null after onCreate, because a missing extra becomes "". That is what lets onClose
     * call isEmpty and onActivityResult call equals on it.
     */
    private String pageName;

    /**
     * Multiplier used by decodeString: each character index is multiplied by it before the XOR.
     */
    private static long decodeKey = -2581472275862571760L;

    /**
     * close drawer
     */
    private void closeNavigationDrawer() {
        // Checks the START gravity first, so closeDrawer is only requested while the drawer is
        // open. drawerLayout stays null until onCreate assigns it.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(drawerWebView);
        }
    }

    /**
     * setup search box
     */
    final void setupSearchBox() {
        // Reached through handleMenuClick. Wires the menu and query listeners and voice input,
        // then reveals the box from the toolbar search item, which is only inflated when
        // startedFromExternal is true.
        searchBox.setMenuListener(new SearchOpenListener(this));
        searchBox.enableVoiceRecognition(this);

        searchBox.setSearchListener(new SearchListener(this));

        searchBox.revealFromMenuItem(CameraViewIds.jet_8_action_persistent_search, this);
    }


    @Override
    public final void showSearch() {
        // Sets the flag even if the menu has not been built yet; the next onPrepareOptionsMenu
        // applies it.
        searchEnabled = true;
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(true);
        }
    }

    @Override
    public final void onPop() {

    }

    @Override
    public final void onRootReached() {
        // Calls no setResult itself, so the caller's onActivityResult gets no action extra from
        // this step.
        finish();
    }

    @Override
    public final void onClose() {
        Intent intent = new Intent();
        // A named page reports "pop" with its name, so the caller sharing that name also finishes.
        // An unnamed page reports "close", which makes the caller run onClose and carry the chain
        // upward.
        if (!pageName.isEmpty()) {
            intent.putExtra(decodeString('\0', 13, 112).intern(), "pop");
            intent.putExtra(decodeString('\0', 10, 9).intern(), pageName);
        } else {
            intent.putExtra(decodeString('\0', 13, 112).intern(), "close");
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onMenu() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public final boolean isSearchVisible() {
        // Besides returning the flag, this reapplies the drawer lock mode: unlocked for external
        // starts, locked closed otherwise. This replaces the unconditional lock set in onCreate.
        if (startedFromExternal) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        return startedFromExternal;
    }

    /**
     * open page in a new activity
     *
     * @param activity Calling Activity
     * @param pageName Name of page
     * @param url      URL to display
     */
    public static void openPage(Activity activity, String pageName, String url) {
        // Request code 1 is the code onActivityResult matches to route close, pop and popToRoot
        // results; every launcher in this class uses it. The flag extra is set to false, which is
        // also its default in onCreate.
        Intent intent = new Intent(activity, J8WebViewActivity.class);
        intent.putExtra(decodeString('\u30cc', 9, 0).intern(), url);
        intent.putExtra(decodeString('\0', 10, 9).intern(), pageName);
        intent.putExtra(decodeString('\ueaaf', 10, 30).intern(), false);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * launch page
     *
     * @param activity Calling Activity
     * @param pageName page name
     * @param url      page url
     */
    public static void launchPage(Activity activity, String pageName, String url) {
        // Same as openPage except that the flag extra is omitted. onCreate then defaults
        // startedFromExternal to false, so the effect is the same.
        Intent intent = new Intent(activity, J8WebViewActivity.class);
        intent.putExtra(decodeString('\u30cc', 9, 0).intern(), url);
        intent.putExtra(decodeString('\0', 10, 9).intern(), pageName);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * open modal page
     *
     * @param activity Calling Activity
     * @param url      Modal webpage to show
     */
    public static void openModal(Activity activity, String url) {
        // Sets the extra that onCreate reads into startedFromExternal to true and passes no page
        // name. The new page therefore shows the menu icon and search menu, its pageName is "",
        // and its isModal extra stays unset.
        Intent intent = new Intent(activity, J8WebViewActivity.class);
        intent.putExtra(decodeString('\u30cc', 9, 0).intern(), url);
        intent.putExtra(decodeString('\ueaaf', 10, 30).intern(), true);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * open browser with URL
     *
     * @param activity Calling Activity
     * @param url      url to launch
     */
    public static void openInBrowser(Activity activity, String url) {
        Uri siteUrl = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, siteUrl);

        // resolveActivity returns null when no installed app handles ACTION_VIEW for this Uri. A
        // toast is shown in that case instead of letting startActivity throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, StringResources.jet_8_install_browser, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * launch page with title
     *
     * @param activity Calling activity
     * @param pageName page name
     * @param url      web page url
     * @param title    activity title
     */
    public static void launchWithTitle(Activity activity, String pageName, String url, String title) {
        Intent intent = new Intent(activity, J8WebViewActivity.class);
        intent.putExtra(decodeString('\u30cc', 9, 0).intern(), url);
        intent.putExtra(decodeString('\0', 10, 9).intern(), pageName);
        // The title extra makes onCreate call showLoading with this title instead of "Loading...".
        intent.putExtra(decodeString('\uf53b', 11, 19).intern(), title);
        intent.putExtra(decodeString('\ueaaf', 10, 30).intern(), false);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * launch page with mode (new activity or modal)
     *
     * @param activity Calling activity
     * @param pageName page name
     * @param url      web page url
     * @param mode     isModal, true if modal, false if pushed activity
     */
    public static void launchWithMode(Activity activity, String pageName, String url, boolean mode) {
        Intent intent = new Intent(activity, J8WebViewActivity.class);
        intent.putExtra(decodeString('\u30cc', 9, 0).intern(), url);
        intent.putExtra(decodeString('\0', 10, 9).intern(), pageName);
        // mode lands in the extra that onCreate reads as isModal. When true, the new page hides
        // its action bar and attaches a progress-bar WebViewClient.
        intent.putExtra(decodeString('\u27db', 11, 40).intern(), mode);
        intent.putExtra(decodeString('\ueaaf', 10, 30).intern(), false);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * build URL from the environment config
     *
     * @param path path appended to the base url
     * @return url to show
     */
    private StringBuilder buildUrl(String path) {
        // Returns the builder rather than a String, so callers must call toString. path is
        // appended as given: "/x" yields prefix + "/x", and a null path appends the text "null".
        StringBuilder url = new StringBuilder();

        // Any environment other than "prod" takes the 24-character slice at index 88; "prod" takes
        // the 20-character slice at 68. getEnvironment must not return null here.
        if (!environment.getEnvironment().equals("prod")) {
            if (environment.getEnvironment().equals("beta")) {
                url.append(decodeString('\u5e7f', 24, 88).intern());
            } else {
                url.append(decodeString('\u5e7f', 24, 88).intern());
            }
        } else {
            url.append(decodeString('\0', 20, 68).intern());
        }

        url.append(path);

        return url;
    }

    @Override
    public final void showMessage(String message) {
        closeNavigationDrawer();
        // A non-external page opens nothing itself. It hands the message upward as "popToRoot" and
        // finishes, and each caller repeats this in onActivityResult until an external-started
        // instance passes it to handleMessage.
        if (!startedFromExternal) {
            Intent intent = new Intent();
            intent.putExtra(decodeString('\0', 13, 112).intern(), "popToRoot");
            intent.putExtra(decodeString('\0', 10, 125).intern(), message);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            handleMessage(message, false);
        }
    }

    @Override
    protected final void showLocation(Location location) {

        try {
            // Sends {"success": true, "coordinates": {latitude, longitude}} to the page under
            // "coords". A JSONException is only printed, and the page then receives nothing.
            JSONObject locationObject = new JSONObject();
            locationObject.put("success", true);
            JSONObject coords = new JSONObject();
            coords.put("latitude", location.getLatitude());
            coords.put("longitude", location.getLongitude());
            locationObject.put("coordinates", coords);
            webView.sendJson("coords", locationObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Location getLocation() {
        return LocationActivity.getLastLocation();
    }

    @Override
    public final void showLoading(String title) {
        toolbar.setTitle(title);

        // The icon matches what onOptionsItemSelected does with the home button. The menu icon
        // opens the drawer for external starts; otherwise the back icon calls onBackPressed. The
        // icon is tinted with the theme text colour.
        Drawable icon;
        if (startedFromExternal) {
            icon = getResources().getDrawable(DrawableResources.j8_ic_menu_black);
        } else {
            icon = getResources().getDrawable(DrawableResources.j8_ic_back_black);
        }
        DrawableTintHelper.setTint(icon, theme.getTextColor());
        toolbar.setNavigationIcon(icon);
    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showTitle(String title) {
        // Loads the message's URL in this same web view instead of starting a new activity.
        handleMessage(title, true);
    }

    @Override
    public final void showAlert(String text) {
        // Alerts from the main page are forwarded into the drawer page as a "broadcastReceive"
        // JSON string.
        drawerWebView.sendJsonString("broadcastReceive", text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Jet8Client.getClient().inject(this);

        setContentView(CameraLayouts.jet_8_webview_activity);

        // Read before any view setup, because the lock mode, icons and menu below all depend on
        // it.
        startedFromExternal = getIntent().getBooleanExtra(decodeString('\ueaaf', 10, 30).intern(), false);

        webView = findViewById(CameraViewIds.jet_8_web_view);
        webView.registerBridge(this);
        webView.setListener(this);
        toolbar = findViewById(CameraViewIds.jet_8_toolbar_web_view);
        searchBox = findViewById(CameraViewIds.jet_8_persistent_search_view);

        // Needs theme, so it must come after the inject call.
        toolbar.setBackgroundColor(theme.getPrimaryColor());
        toolbar.setTitleTextColor(theme.getTextColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation exists only from Lollipop. The search box sits above the toolbar (40
            // against 32).
            toolbar.setElevation(32f);
            searchBox.setElevation(40f);
        }

        // Called after styling, so the getSupportActionBar calls below return this toolbar.
        setSupportActionBar(toolbar);

        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));

        drawerLayout = findViewById(CameraViewIds.jet_8_navigation_drawer_layout);
        if (startedFromExternal) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        drawerWebView = findViewById(CameraViewIds.jet_8_navigation_drawer_web_view);
        drawerWebView.registerBridge(this);
        drawerWebView.setListener(new ActivityWebListener());

        // Registered as the drawer listener so the toggle follows open and close. onPostCreate and
        // onConfigurationChanged keep its indicator in step.
        drawerToggle = new DrawerToggle(this, this, drawerLayout, StringResources.jet_8_nav_drawer_open, StringResources.jet_8_nav_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);

        pageName = getIntent().getStringExtra(decodeString('\0', 10, 9).intern());
        if (pageName == null) {
            pageName = "";
        }

        boolean isModal = getIntent().getBooleanExtra(decodeString('\u27db', 11, 40).intern(), false);
        if (isModal && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (getIntent().hasExtra(decodeString('\uf53b', 11, 19).intern())) {
            showLoading(getIntent().getStringExtra(decodeString('\uf53b', 11, 19).intern()));
        } else {
            showLoading("Loading...");
        }

        // Leaves the drawer locked closed whatever mode was chosen above. isSearchVisible later
        // reapplies the lock mode from startedFromExternal.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                !environment.getEnvironment().equals("prod")) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The URL extra goes through buildUrl, so launchers supply only the path.
        webView.loadUrl(buildUrl(getIntent().getStringExtra(decodeString('\u30cc', 9, 0).intern())).toString());

        if (isModal) {
            ProgressBar progressBar = findViewById(CameraViewIds.jet_8_progress_bar);
            Drawable wrapDrawable = progressBar.getIndeterminateDrawable();
            // SRC_IN recolours the indeterminate spinner. The progress WebViewClient replaces the
            // main view's client only on modal pages.
            wrapDrawable.setColorFilter(getResources().getColor(ColorRes.jet_8_wallet_color), PorterDuff.Mode.SRC_IN);
            webView.setWebViewClient(new ProgressWebViewClient(this, progressBar));
        }

        // The drawer always loads the same fixed path from the table, under the same environment
        // prefix as the main page.
        drawerWebView.loadUrl(buildUrl(decodeString('\ud784', 17, 51).intern()).toString());
        drawerWebView.setHorizontalScrollBarEnabled(false);

        // Rebuilds the options menu now that startedFromExternal is known.
        invalidateOptionsMenu();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Non-external pages keep the default menu. Only external pages inflate the search item,
        // which stays hidden until showSearch.
        if (!startedFromExternal) {
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(MenuIds.jet_8_web_view_search, menu);
        searchMenuItem = menu.findItem(CameraViewIds.jet_8_action_persistent_search);
        searchMenuItem.setVisible(false);
        Drawable menuIcon = searchMenuItem.getIcon();

        if (menuIcon != null) {
            DrawableTintHelper.setTint(menuIcon, theme.getTextColor());
        }
        return true;
    }

    @Override
    protected final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after the restore step, so the toggle's indicator matches the drawer's
        // actual state.
        drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home opens the drawer web view on external starts, matching the menu icon chosen
                // in showLoading; otherwise it behaves as back.
                if (startedFromExternal) {
                    drawerLayout.openDrawer(drawerWebView);
                } else {
                    onBackPressed();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        if (!startedFromExternal) {
            return super.onPrepareOptionsMenu(menu);
        }

        // Looks the item up again on each call, so visibility always follows searchEnabled for the
        // current menu.
        searchMenuItem = menu.findItem(CameraViewIds.jet_8_action_persistent_search);
        searchMenuItem.setVisible(searchEnabled);
        return true;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; any other result code leaves this instance as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // "close" carries the close on through onClose, and "popToRoot" forwards the
                    // message through showMessage. "pop" finishes this instance only when the
                    // child named the same page. Example: A with page "p" opens B through
                    // openPage, passing "p". B's onClose returns pop with "p", which equals A's
                    // pageName, so A finishes too.
                    if (data.hasExtra(decodeString('\0', 13, 112).intern())) {
                        switch (data.getStringExtra(decodeString('\0', 13, 112).intern())) {
                            case "close":
                                onClose();
                                break;
                            case "popToRoot":
                                String message = data.getStringExtra(decodeString('\0', 10, 125).intern());
                                showMessage(message);
                                break;
                            case "pop":
                                String pageNameToPop = data.getStringExtra(decodeString('\0', 10, 9).intern());
                                if (pageNameToPop != null && pageName.equals(pageNameToPop)) {
                                    onRootReached();
                                }
                                break;
                        }

                    }
                    break;
                // Request code 1234 carries RecognizerIntent results. The first entry of the list
                // is sent as the search text, and an empty list shows a failure toast instead.
                case 1234:
                    if (!data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
                        return;
                    }
                    List<String> results = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (!results.isEmpty()) {

                        // Hides the soft keyboard of the focused view. HIDE_IMPLICIT_ONLY leaves
                        // alone a keyboard that the user opened explicitly.
                        View view = this.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                        }
                        String wholeString = results.get(0);

                        webView.sendKeyValue("search", "text", wholeString);
                    } else {
                        Toast.makeText(this, StringResources.jet_8_failed_voice_input, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Static package-level accessors to one instance's main web view, search box and current
     * search text. handleMenuClick is the entry point to setupSearchBox.
     */
    static J8WebView getBridge(J8WebViewActivity activity) {
        return activity.webView;
    }

    static SearchBox getController(J8WebViewActivity activity) {
        return activity.searchBox;
    }

    static String getPendingQuery(J8WebViewActivity activity) {
        return activity.searchBox.getSearchText();
    }

    static void handleMenuClick(J8WebViewActivity activity) {
        activity.setupSearchBox();
    }

    private void handleMessage(String message, boolean isTitle) {
        try {
            // message must be a JSON object string; invalid JSON is only printed. Nothing happens
            // unless the object has the URL key from the table.
            JSONObject messageJSON = new JSONObject(message);
            if (messageJSON.has(decodeString('\u1a89', 3, 135).intern())) {
                String webUrl = messageJSON.getString(decodeString('\u1a89', 3, 135).intern());
                if (webUrl != null) {
                    // In title mode the URL gets the environment prefix and loads in place, and
                    // the toolbar title is set if one is given. Otherwise a new activity starts
                    // with the bare path: "mode":"modal" goes to launchWithMode and ignores any
                    // title, a title goes to launchWithTitle, and anything else goes to openPage.
                    // New pages inherit this pageName, which ties them to this instance for "pop".
                    if (isTitle) {
                        String auth = buildUrl(webUrl).toString();
                        if (messageJSON.has("title")) {
                            toolbar.setTitle(messageJSON.getString("title"));
                        }
                        webView.loadUrl(auth);
                    } else {
                        if (messageJSON.has("mode") && messageJSON.getString("mode").equals("modal")) {
                            launchWithMode(this, pageName, webUrl, true);
                        } else {
                            if (messageJSON.has("title")) {
                                launchWithTitle(this, pageName, webUrl, messageJSON.getString("title"));
                            } else {
                                openPage(this, pageName, webUrl);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener for the drawer web view. Most callbacks only close the drawer. showMessage also
     * opens the requested page as a new activity, and showAlert echoes the text back into the
     * drawer page.
     */
    public class ActivityWebListener implements J8WebView.WebViewListener {


        @Override
        public void showMessage(String message) {
            closeNavigationDrawer();
            // Calls handleMessage directly rather than the outer showMessage, so a message from
            // the drawer never starts the popToRoot hand-off.
            handleMessage(message, false);
        }

        @Override
        public void showTitle(String title) {
            closeNavigationDrawer();
        }

        @Override
        public void showAlert(String text) {
            closeNavigationDrawer();
            drawerWebView.sendJsonString("broadcastReceive", text);
        }

        @Override
        public void showLoading(String title) {
            closeNavigationDrawer();
        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showSearch() {
            closeNavigationDrawer();
        }

        @Override
        public void onPop() {
            closeNavigationDrawer();
        }

        @Override
        public Location getLocation() {
            return LocationActivity.getLastLocation();
        }

        @Override
        public void onRootReached() {
            closeNavigationDrawer();
        }

        @Override
        public boolean isSearchVisible() {
            // Always false, and unlike the outer version it leaves the drawer lock mode untouched.
            return false;
        }

        @Override
        public void onClose() {
            closeNavigationDrawer();
        }

        @Override
        public void onMenu() {

        }
    }

    /**
     * Character table read by decodeString.
     */
    private static char[] encodedChars = {};

    /**
     * decode a string from the encoded character table
     */
    private static String decodeString(char salt, int length, int startIndex) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is encodedChars[startIndex + i] XOR (i * decodeKey) XOR salt. The
            // value is computed as a long and cut to its low 16 bits by the char cast. At i = 0
            // the product is zero, so the first char is the table entry XOR salt. startIndex +
            // length must stay within encodedChars, or the read throws
            // ArrayIndexOutOfBoundsException.
            buffer[i] = (char) (int) (encodedChars[startIndex + i] ^ i * decodeKey ^ salt);
        }
        return new String(buffer);
    }
}
