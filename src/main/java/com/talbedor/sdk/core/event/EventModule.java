/*
 * Builds the event pipeline's objects and shows the order they depend on each other. A Room
 * J8Database and a SessionManager over the shared AssetGroup come first. An EventTracker needs
 * both of them plus the network clients. An EventSender then needs the tracker and the session
 * manager. Each provider method constructs one object, rewrites the static counters scrambleIndex
 * and scrambleCounter (each kept mod 128), and returns the object. The factory classes in this
 * package call these methods.
 */
package com.talbedor.sdk.core.event;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.AssetGroup;

import okhttp3.OkHttpClient;

/**
 * Dagger module for event pipeline dependencies.
 */
public class EventModule {

    /**
     * Builds the Room database for J8Database under the name returned by xorDecode, interned so
     * that equal names share one String instance.
     */
    J8Database provideDatabase(Context context) {
        final int n0 = scrambleIndex;
        scrambleCounter = ((n0 & 0x17) + (n0 | 0x17)) % 128;
        RoomDatabase.Builder<J8Database> builder = Room.databaseBuilder(
                context,
                J8Database.class,
                xorDecode("").intern()
        );
        // Room drops and recreates the tables when the stored schema version has no migration
        // path, so the database still opens but the stored rows are lost.
        builder.fallbackToDestructiveMigration();
        J8Database db = builder.build();
        
        final int n = scrambleCounter;
        final int n2 = n & 0x45;
        final int n3 = ((n | 0x45) & ~n2) - ~-(-(n2 << 1)) - 1;
        scrambleIndex = n3 % 128;
        
        return db;
    }

    /**
     * Each call wraps the given AssetGroup in a new SessionManager; nothing is cached here.
     */
    SessionManager provideEventStore(AssetGroup prefs) {
        SessionManager sessionManager = new SessionManager(prefs);
        final int n = scrambleCounter;
        scrambleIndex = ((n ^ 0x40) + ((n & 0x40) << 1) + 0 - 1) % 128;
        return sessionManager;
    }

    /**
     * Takes the J8Database and SessionManager from the methods above, so those must be provided
     * before the tracker can be built.
     */
    EventTracker provideEventUploader(
        Context context,
        ApiConfig config,
        SessionManager store,
        OkHttpClient okHttpClient,
        ApiClient dispatcher,
        AssetGroup settings,
        J8Database db) {
        final EventTracker eventTracker = new EventTracker(context, config, store, okHttpClient, dispatcher, settings, db);
        final int n = scrambleIndex;
        final int n2 = n & ~0x49 | ~n & 0x49;
        final int n3 = (n & 0x49) << 1;
        scrambleCounter = (((n2 | n3) << 1) - (n3 ^ n2)) % 128;
        return eventTracker;
    }

    /**
     * Depends on the EventTracker from provideEventUploader, so the whole chain of database, store
     * and tracker is built before any EventSender.
     */
    EventSender provideEventManager(
        Context context,
        ApiConfig config,
        AssetGroup settings,
        SessionManager store,
        EventTracker uploader,
        ApiClient dispatcher) {
        EventSender eventSender = new EventSender(context, config, settings, store, uploader, dispatcher);
        final int n = scrambleCounter;
        final int n2 = n & 0x69;
        final int n3 = n ^ 0x69 | n2;
        final int n4 = ((n2 | n3) << 1) - (n3 ^ n2);
        scrambleIndex = n4 % 128;
        if (n4 % 2 != 0) {
            ((EventModule) null).superHashCode();
        }
        return eventSender;
    }

    /**
     * The two counters are recomputed from each other on every call in this class and feed only
     * these counters and branch conditions, never a returned object.
     */
    private static int scrambleIndex;
    private static int scrambleCounter = 1;
    /**
     * Each decoded char is cast back to 16 bits, so only the low 16 bits of this key affect the
     * output.
     */
    private static long xorKey = 1156166202111319099L;

    // Decodes a string masked with its first character and xorKey.
    private static String xorDecode(String encoded) {
        scrambleIndex = (scrambleCounter + 15) % 128;
        char[] chars = (encoded != null) ? encoded.toCharArray() : null;
        // The first char is a per-string key and is not part of the output, so the result is one
        // char shorter than the input.
        char firstChar = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; ++i) {
            scrambleIndex = (scrambleCounter + 73) % 128;
            // Output char i-1 is input char i XOR (first char times i, cut to 16 bits) XOR xorKey.
            // For example, with a first char of value 2, index 3 is masked with 6 before xorKey is
            // applied.
            decoded[i - 1] = (char) (chars[i] ^ (char) (firstChar * i) ^ xorKey);
        }
        String result = new String(decoded);
        final int n = scrambleIndex + 107;
        scrambleCounter = n % 128;
        if (n % 2 == 0) {
            ((EventModule) null).superHashCode();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
