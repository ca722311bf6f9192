package app.api.client;

import android.content.Context;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Test helper: Jet8Client keeps the SDK graph in a static field that outlives one test's application. */
public final class Jet8ClientState {
    private static final String SECRET = "0123456789abcdef";

    private Jet8ClientState() {
    }

    /** Drops the SDK graph, as a new process would have none. */
    public static void clear() throws Exception {
        // Reads the private static field "client" by reflection. Renaming that field breaks this
        // helper only at run time.
        Field field = Jet8Client.class.getDeclaredField("client");
        field.setAccessible(true);
        // The receiver is null because the field is static.
        field.set(null, null);
    }

    /**
     * Builds a test's own SDK graph for app-7 with a stored user-1: another test class's graph has
     * its own app id and an API client that read the stored user when it was made.
     */
    public static void initWithUser() throws Exception {
        // Cleared first so that init builds a new graph for this test's application.
        clear();
        Jet8Client.init(RuntimeEnvironment.getApplication(), "app-7", SECRET, new ApiConfig());
        Jet8Client.getClient().getPreferences().setUser(user());
    }

    /** Stores user-1 in the given preferences and returns app-7's signing API client over them. */
    public static ApiClient signedClient(Context context, AssetGroup prefs, ApiConfig config) {
        // The user is stored before provideService builds the client, which reads the stored user
        // when it is made.
        prefs.setUser(user());
        return ServiceFactory.provideService(new AppModule(context, "app-7", SECRET, config), context, prefs);
    }

    private static UserProfile user() {
        UserProfile user = new UserProfile("user-1");
        user.setToken("fedcba9876543210");
        return user;
    }
}
