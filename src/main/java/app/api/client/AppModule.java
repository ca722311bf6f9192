/*
 * Supplies the objects that the factories in this package hand to Dagger: a shared-preferences
 * wrapper, the application context, the config given at construction, a new ApiClient and a new
 * BrandGroup. The factories call these package-private methods through their require helpers,
 * which reject null results.
 */
package app.api.client;

import android.content.Context;

public class AppModule {
    // Opaque-predicate state, stepped on every call
    private static int lastState;
    private static int counter = 1;

    /**
     * Kept as passed in; only getAppContext reads it, and that method hands out the application
     * context instead.
     */
    private final Context context;
    /**
     * The namespace and key are passed unchanged into every ApiClient this module builds.
     */
    private final String namespace;
    private final String key;
    private final ApiConfig config;

    /**
     * Every call builds a new AssetGroup over the same named preference file, so all instances
     * share one store.
     */
    AssetGroup providePreferences(Context context) {

        // Only this app can read or write the file.
        AssetGroup sessionPrefs = new AssetGroup(context.getSharedPreferences("_J8SharedPreference", Context.MODE_PRIVATE));
        int i4 = counter + 115;
        lastState = i4 % 128;
        int i5 = i4 % 2;
        return sessionPrefs;
    }

    /**
     * Returns the application context rather than the stored one, so long-lived holders do not pin
     * a shorter-lived context.
     */
    Context getAppContext() {

        int i = counter;
        int i2 = ((((i ^ 105) | (i & 105)) << 1) - (i ^ 105)) % 128;
        lastState = i2;
        if (i2 % 2 == 0) {
            return context.getApplicationContext();
        }
        Context applicationContext = context.getApplicationContext();
        int i3 = 97 / 0;
        return applicationContext;
    }

    /**
     * Returns the ApiConfig given to the constructor; a null there reaches
     * ConfigFactory.requireConfig, which throws.
     */
    ApiConfig getConfig() {

        int i = lastState + 60 - 1;
        counter = i % 128;
        int i1 = i % 2;
        ApiConfig apiConfig = config;
        int i2 = counter;
        int i3 = (i2 ^ 43) + ((i2 & 43) << 1);
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return apiConfig;
    }

    /**
     * Builds a new ApiClient on each call from the injected context and preferences plus the
     * namespace and key fixed at construction.
     */
    ApiClient provideService(Context context, AssetGroup sessionPrefs) {

        ApiClient apiClient = new ApiClient(context, sessionPrefs, namespace, key);
        int i3 = counter;
        int i4 = i3 & 95;
        int i5 = i4 + ((i3 ^ 95) | i4);
        lastState = i5 % 128;
        if ((i5 % 2 != 0 ? 'J' : '&') == 'J') {
            int length = ((Object[]) null).length;
        }
        return apiClient;
    }

    /**
     * str becomes the namespace and str2 the key that provideService uses.
     */
    public AppModule(Context context, String str, String str2, ApiConfig apiConfig) {
        this.context = context;
        this.namespace = str;
        this.key = str2;
        this.config = apiConfig;
    }

    /**
     * Each call creates a new BrandGroup; nothing is cached.
     */
    BrandGroup provideStorage(Context context) {

        BrandGroup themeColors = new BrandGroup(context);
        int i = lastState;
        int i2 = ((i | 17) << 1) - (i ^ 17);
        counter = i2 % 128;
        if ((i2 % 2 != 0 ? 'R' : '^') == '^') {
            ((AppModule) null).superHashCode();
        }
        return themeColors;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
