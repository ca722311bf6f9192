/*
 * Static entry point that builds one shared component and uses it to post events, set the user,
 * and open marketplace pages. init must run first: trackEvent, getCore and setUser check the
 * component, and most other methods use it directly. openPage and openWebPage build a link with
 * buildUri, then try launchApp, which opens a separate installed package chosen by getEnvironment;
 * if that fails, a modal web view opens instead. PageTracker saves the last page and filter ids in
 * the shared preferences and starts MarketplaceLauncher, throttled by the static lastTime.
 */
package app.api.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;

import app.catalog.api.MarketplaceLauncher;
import app.catalog.api.StoreFactory;
import app.inject.data.UserSessionManager;
import app.api.util.Checks;

import com.talbedor.sdk.activity.J8WebViewActivity;
import com.talbedor.sdk.activity.marketplace.MarketplaceVisitor;
import com.talbedor.sdk.core.event.J8Event;

public class Jet8Client {
    /**
     * Set by PageTracker.trackPage through setListener; init subscribes the forwarder only while
     * this is still null.
     */
    private static MarketplaceVisitor listener;
    private static AppComponent2 client;
    /**
     * Static, so the one-second throttle in trackPage applies across all PageTracker instances,
     * not per tracker.
     */
    private static long lastTime = 0;

    /**
     * Used only by decode, where each char is XORed with its index times this key and with a
     * per-call key.
     */
    private static long cipherKey = -4785367312873400706L;
    private static char[] cipherData = {};

    public static void openPoints(Activity activity) {
        openPage(activity, "points");
    }

    public static void trackEvent(J8Event event) {
        // init must have run before events can be posted.
        Checks.checkNotNull(client, "Jet8 instance haven't instantiate yet");
        client.getEventBus().post(event);
    }

    public static UserSessionManager getCore() {
        Checks.checkNotNull(client, "Jet8 instance haven't instantiate yet");
        return client.getRepository();
    }

    public static AppComponent2 getClient() {
        return client;
    }

    public static MarketplaceVisitor getListener() {
        return listener;
    }

    /**
     * Synchronized so concurrent callers build at most one component; a later call logs at level 2
     * and keeps the existing one. The subscription step runs on every call while listener is still
     * null, not only on the first build.
     */
    public synchronized static void init(Context context, String databaseName, String jet8Api, ApiConfig config) {
        if (client == null) {
            AppComponent.Builder builder = AppComponent.builder();
            builder.setRxModule(new AppModule(context, databaseName, jet8Api, config));
            client = builder.build();
        } else {
            Logger.log("J8 Client already initiate", 2);
        }
        if (listener == null) {
            AssetGroup prefs = client.getPreferences();
            prefs.getLastAssetType().subscribe(new SourceForwarder(prefs.getLastFilterType()));
        }
    }

    /**
     * Uses the component without a check, so init must have run first.
     */
    public static PageTracker createPageTracker(Activity context, final int... pageId) {
        return new PageTracker(context, client.getPreferences(), pageId);
    }

    public static void setUser(final UserProfile user) {
        // The user is checked before the component.
        Checks.checkNotNull(user, "empty jet8 user");
        Checks.checkNotNull(client, "Jet8 instance haven't instantiate yet");
        client.getEventBus().setUser(user);
    }

    public static void openWebPage(Activity activity) {
        // The app id is added as a query parameter after the path from buildUri.
        Uri.Builder builder = buildUri(decode(4, 14, '\0').intern());
        String env = getEnvironment();
        builder.appendQueryParameter("appId", client.getService().getAppId());

        if (!launchApp(activity, builder.build(), env)) {
            J8WebViewActivity.openModal(activity, decode(5, 0, '\0').intern());
        }

    }

    public static void openPage(Activity activity, String type) {
        Uri.Builder builder = buildUri(decode(6, 18, '\0').intern());
        String env = getEnvironment();
        builder.appendQueryParameter("type", type);

        if (!launchApp(activity, builder.build(), env)) {
            J8WebViewActivity.openModal(activity, decode(12, 24, '\u3db0').intern());
        }
    }


    // Opens the installed app only when the wallet holds a linked account.
    private static boolean launchApp(Activity activity, Uri data, String env) {
        PackageManager manager = activity.getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(env);
        // The conditions short-circuit, so each later getWallet chain runs only once the earlier
        // parts are non-null. A missing package (null launch intent), no wallet, an empty account
        // or no jet account all fall back to the caller's web view.
        if (intent == null || client.getPreferences().getWallet() == null
                || !client.getPreferences().getWallet().getAccount().hasValue()
                || client.getPreferences().getWallet().getAccount().getValue().getJetAccount() == null) {
            return false;
        } else {
            // ACTION_VIEW with the built URI lets the target app route to the page; request code 1
            // is what the caller's onActivityResult receives.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(data);
            activity.startActivityForResult(intent, 1);
            return true;
        }
    }

    static void setListener(MarketplaceVisitor visitor) {
        listener = visitor;
    }

    /**
     * The string is matched exactly, "prod" and "beta" each have a branch, and any other value
     * takes the third. The result is used as a package name in launchApp.
     */
    private static String getEnvironment() {
        String test = client.getConfig().getEnvironment();
        if (test.equals("prod")) {
            return decode(22, 67, '\u9d3e').intern();
        }

        if (test.equals("beta")) {
            return decode(34, 89, '\u77c6').intern();
        }

        return decode(28, 123, '\uda0e').intern();
    }

    private static Uri.Builder buildUri(String path) {
        Uri.Builder builder = new Uri.Builder();
        ApiConfig config = client.getConfig();

        // Same three-way choice of environment as getEnvironment, applied here to the URI scheme.
        if (config.getEnvironment().equals("prod")) {
            builder.scheme(decode(10, 151, '\u4c24').intern());
        } else if (!config.getEnvironment().equals("beta")) {
            builder.scheme(decode(15, 182, '\0').intern());
        } else {
            builder.scheme(decode(21, 161, '\0').intern());
        }

        builder.authority(decode(7, 197, '\0').intern());
        // The path is one segment; callers add query parameters to the returned builder.
        builder.appendPath(path);

        return builder;
    }

    public static final class PageTracker {
        private Uri uri = null;
        /**
         * Starts empty, so trackPage passes a non-null filter array when setIds is never called.
         */
        private int[] ids = new int[]{};
        private final int[] pageIds;
        private AssetGroup session;
        private boolean fullscreen = false;
        private final Activity activity;

        private PageTracker(Activity activity, final AssetGroup session, final int... pageIds) {
            this.activity = activity;
            this.pageIds = pageIds;
            this.session = session;

            TypedArray array = null;
            try {
                // Either the fullscreen or the no-title theme attribute marks the tracker
                // fullscreen; any exception falls back to false, and the finally block recycles
                // the array.
                array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen, android.R.attr.windowNoTitle});

                fullscreen = array.getBoolean(0, false) ||
                        array.getBoolean(1, false);
            } catch (Exception e) {
                fullscreen = false;
            } finally {
                if (array != null) array.recycle();
            }

        }

        /**
         * A null argument keeps the previous ids; returns this for chaining, and the array is
         * stored as given.
         */
        public final PageTracker setIds(int... ids) {
            if (ids == null) {
                return this;
            }

            this.ids = ids;
            return this;
        }

        public final void trackPage(int entityId) {
            long nowBack = System.currentTimeMillis();
            // Ignores repeated calls within one second.
            if (nowBack - lastTime >= 1000) {
                // Example: a call at 4500 ms runs and sets lastTime to 4500; a call at 5000 ms is
                // skipped (500 < 1000) and leaves lastTime unchanged; a call at 5600 ms runs. The
                // preferences are saved before the marketplace is built and launched.
                session.setLastAssetType(pageIds);
                session.setLastFilterType(ids);
                setListener(getClient().provideMarketplace(new StoreFactory(pageIds, ids)));
                new MarketplaceLauncher(activity, uri, pageIds, ids, fullscreen, entityId)
                        .launch();
                lastTime = nowBack;
            }
        }
    }

    // Decodes an obfuscated string from cipherData.
    private static String decode(int length, int offset, char key) {
        // Reads cipherData[offset] through cipherData[offset + length - 1]; the char cast keeps
        // the low 16 bits of each XOR.
        char[] copy = new char[length];
        for (int i = 0; i < length; i++) {
            copy[i] = (char) (cipherData[offset + i] ^ (long) i * cipherKey ^ (long) key);
        }
        return new String(copy);
    }
}
