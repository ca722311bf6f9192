/*
 * Persists client state in one SharedPreferences instance: a user profile and a wallet as JSON
 * strings, a push token, a session id with start and stop times as epoch milliseconds, and three
 * string sets for unique keys and the last asset and filter types. Each setter writes one key
 * through an editor and apply(), so the getters see the new value in memory at once while the disk
 * write happens in the background. Getters return null, an empty list or EventChannel.empty() when
 * their key is absent. The two static counters are shared by all instances rather than held per
 * object.
 */
package app.api.client;

import android.content.SharedPreferences;

import app.fetch.uri.EventChannel;
import app.parcel.SubscriptionData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

final public class AssetGroup {
    // Counters whose parity decides the branches below; some branches throw on purpose.
    private static int opSeed;
    private static int opIndex;

    /**
     * Only opSeed gets an explicit start value here; opIndex keeps Java's default of 0.
     */
    private static void opInit() {
        opSeed = 1;
    }

    static {
        opInit();
    }

    /**
     * Backing store for every key used below; the class holds no other instance data, so two
     * instances over the same preferences read and write the same values.
     */
    private final SharedPreferences preferences;

    public AssetGroup(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Removes every entry in the backing preferences, not only the keys this class writes, so
     * anything else stored in the same file is dropped as well.
     */
    public final void clear() {
        opIndex = (opSeed + 61) % 128;
        this.preferences.edit().clear().apply();
        opIndex = (opSeed + 23) % 128;
    }

    public final void setSessionStopTime(Date date) {
        opSeed = (opIndex + 37) % 128;
        // Stored as epoch milliseconds; getSessionStopTime treats 0 as unset, so a Date at exactly
        // the epoch reads back as null.
        this.preferences.edit().putLong("sessionStopTime", date.getTime()).apply();
        opSeed = (opIndex + 101) % 128;
        if (opSeed % 2 != 0) {
            return;
        }
        Object missing = null;
        missing.hashCode();
    }

    public final UserProfile getUser() {
        opSeed = (opIndex + 65) % 128;
        // The presence check lets a missing key return null without any parsing; a present but
        // unparseable string also ends in null through the catch.
        if (this.preferences.contains("user")) {
            opIndex = (opSeed + 51) % 128;
            UserProfile user;
            try {
                if (opIndex % 2 != 0) {
                    user = UserProfile.fromJson(this.preferences.getString("user", null));
                    Object missing = null;
                    missing.hashCode();
                } else {
                    user = UserProfile.fromJson(this.preferences.getString("user", null));
                }
            } catch (JSONException e) {
                // Unreadable user data is treated as absent.
                opIndex = (opSeed + 97) % 128;
                return null;
            }
            opIndex = (opSeed + 73) % 128;
            if (opIndex % 2 == 0) {
                return user;
            }
            int failure = 42 / 0;
            return user;
        } else {
            opIndex = (opSeed + 97) % 128;
            return null;
        }
    }

    public final void setUser(UserProfile user) {
        opIndex = (opSeed + 45) % 128;
        // The profile is kept as its JSON text, which getUser turns back into an object with
        // UserProfile.fromJson.
        this.preferences.edit().putString("user", user.toJson()).apply();
        opIndex = (opSeed + 55) % 128;
        if (opIndex % 2 != 0) {
            int failure = 19 / 0;
        }
    }

    public final String getPushToken() {
        opIndex = (opSeed + 63) % 128;
        boolean hasToken;
        if (opIndex % 2 == 0) {
            hasToken = this.preferences.contains("pushToken");
        } else {
            hasToken = this.preferences.contains("pushToken");
            Object missing = null;
            missing.hashCode();
        }
        // The read below runs only once the key is known to exist, so its null default is reached
        // only by the absent-key path above.
        if (hasToken) {
            opIndex = (opSeed + 17) % 128;
            String token = this.preferences.getString("pushToken", null);
            opSeed = (opIndex + 121) % 128;
            return token;
        }
        opSeed = (opIndex + 113) % 128;
        if (opSeed % 2 != 0) {
            return null;
        }
        Object missing = null;
        missing.hashCode();
        return null;
    }

    public final String getSessionId() {
        opSeed = (opIndex + 21) % 128;
        String sessionId;
        if (opSeed % 2 == 0) {
            // No presence check is made, so the null default is what comes back when no id was
            // ever saved.
            sessionId = this.preferences.getString("sessionId", null);
            Object missing = null;
            missing.hashCode();
        } else {
            sessionId = this.preferences.getString("sessionId", null);
        }
        opSeed = (opIndex + 47) % 128;
        if (opSeed % 2 != 0) {
            return sessionId;
        }
        int failure = 12 / 0;
        return sessionId;
    }

    public final Date getSessionStartTime() {
        opIndex = (opSeed + 39) % 128;
        long time = this.preferences.getLong("sessionStartTime", 0L);
        // Zero is both the default for a missing key and the unset marker, and negative values,
        // meaning dates before 1970, also give null; a stored 1000 yields a Date one second after
        // the epoch.
        if (time > 0L) {
            Date date = new Date(time);
            opIndex = (opSeed + 111) % 128;
            if (opIndex % 2 != 0) {
                Object missing = null;
                missing.hashCode();
            }
            return date;
        }
        opIndex = (opSeed + 69) % 128;
        if (opIndex % 2 == 0) {
            return null;
        }
        int failure = 99 / 0;
        return null;
    }

    public final Date getSessionStopTime() {
        opSeed = (opIndex + 69) % 128;
        // Same rule as the start time: only a stored value above 0 becomes a Date, anything else
        // returns null.
        long time = this.preferences.getLong("sessionStopTime", 0L);
        if (time > 0L) {
            Date date = new Date(time);
            opSeed = (opIndex + 73) % 128;
            if (opSeed % 2 == 0) {
                int failure = 9 / 0;
            }
            return date;
        }
        opIndex = (opSeed + 119) % 128;
        return null;
    }

    public final ArrayList<String> getUniqueKeyList() {
        opSeed = (opIndex + 111) % 128;
        Set<String> keys;
        if (opSeed % 2 != 0) {
            keys = this.preferences.getStringSet("uniqueKeyList", null);
        } else {
            keys = this.preferences.getStringSet("uniqueKeyList", null);
            Object missing = null;
            missing.hashCode();
        }
        // A missing set gives a fresh empty list rather than null, so callers can iterate without
        // a null check.
        if (keys == null) {
            ArrayList<String> list = new ArrayList<>();
            opSeed = (opIndex + 83) % 128;
            return list;
        }
        // Copied into a new list in the set's iteration order, which need not match the order that
        // was passed to setUniqueKeyList.
        ArrayList<String> list = new ArrayList<>(keys);
        opSeed = (opIndex + 79) % 128;
        if (opSeed % 2 != 0) {
            return list;
        }
        int failure = 31 / 0;
        return list;
    }

    public final SubscriptionData getWallet() {
        opSeed = (opIndex + 47) % 128;
        boolean hasWallet;
        if (opSeed % 2 != 0) {
            // Checked first so the wallet string is only read and parsed when the key is present.
            hasWallet = this.preferences.contains("Wallet");
        } else {
            hasWallet = this.preferences.contains("Wallet");
            int failure = 71 / 0;
        }
        if (hasWallet) {
            try {
                // The wallet is stored as a JSON object string and rebuilt through the
                // SubscriptionData constructor; malformed JSON lands in the catch and the method
                // falls through to return null.
                SubscriptionData wallet = new SubscriptionData(new JSONObject(this.preferences.getString("Wallet", null)));
                opIndex = (opSeed + 107) % 128;
                if (opIndex % 2 == 0) {
                    return wallet;
                }
                Object missing = null;
                missing.hashCode();
                return wallet;
            } catch (JSONException e) {
                // Unreadable wallet data is treated as absent.
            }
        }
        opSeed = (opIndex + 33) % 128;
        if (opSeed % 2 != 0) {
            return null;
        }
        int failure = 73 / 0;
        return null;
    }

    public final void setSessionStartTime(Date date) {
        opSeed = (opIndex + 27) % 128;
        if (opSeed % 2 != 0) {
            this.preferences.edit().putLong("sessionStartTime", date.getTime()).apply();
        } else {
            this.preferences.edit().putLong("sessionStartTime", date.getTime()).apply();
            Object missing = null;
            missing.hashCode();
        }
    }

    public final void setUniqueKeyList(ArrayList<String> keys) {
        // Converting to a HashSet drops duplicates and order: ["a", "b", "a"] is saved as {"a",
        // "b"} and read back later as a two-element list.
        HashSet<String> keySet = new HashSet<>(keys);
        this.preferences.edit().putStringSet("uniqueKeyList", keySet).apply();
        opIndex = (opSeed + 25) % 128;
    }

    public final void setSessionId(String sessionId) {
        opIndex = (opSeed + 55) % 128;
        if (opIndex % 2 == 0) {
            // Passing null here removes the key, as SharedPreferences defines for putString, after
            // which getSessionId returns null.
            this.preferences.edit().putString("sessionId", sessionId).apply();
        } else {
            this.preferences.edit().putString("sessionId", sessionId).apply();
            Object missing = null;
            missing.hashCode();
        }
        opSeed = (opIndex + 121) % 128;
        if (opSeed % 2 != 0) {
            return;
        }
        Object missing = null;
        missing.hashCode();
    }

    public final void setLastAssetType(int... types) {
        // Each int is stored as its decimal string in a set, so duplicates collapse: types 3, 3, 7
        // are saved as {"3", "7"}. Calling with no arguments stores an empty set, which
        // getLastAssetType later returns as an empty array rather than EventChannel.empty().
        HashSet<String> set = new HashSet<>(types.length);
        int length = types.length;
        opSeed = (opIndex + 49) % 128;
        if (opSeed % 2 == 0) {
            Object missing = null;
            missing.hashCode();
        }
        int i = 0;
        while (i < length) {
            opSeed = (opIndex + 113) % 128;
            set.add(String.valueOf(types[i]));
            i++;
            opIndex = (opSeed + 93) % 128;
        }
        this.preferences.edit().putStringSet("lastAssetType", set).apply();
        opIndex = (opSeed + 17) % 128;
        if (opIndex % 2 == 0) {
            return;
        }
        Object missing = null;
        missing.hashCode();
    }

    public final void setLastFilterType(int... types) {
        // Same encoding as setLastAssetType, under its own key, so the two lists are kept apart.
        HashSet<String> set = new HashSet<>(types.length);
        int length = types.length;
        opSeed = (opIndex + 93) % 128;
        int i = 0;
        while (i < length) {
            opSeed = (opIndex + 9) % 128;
            set.add(String.valueOf(types[i]));
            i++;
            opSeed = (opIndex + 9) % 128;
            if (opSeed % 2 != 0) {
                continue;
            }
            int failure = 76 / 0;
        }
        this.preferences.edit().putStringSet("lastFilterType", set).apply();
        opIndex = (opSeed + 39) % 128;
        if (opIndex % 2 == 0) {
            return;
        }
        Object missing = null;
        missing.hashCode();
    }

    public final EventChannel<int[]> getLastAssetType() {
        opIndex = (opSeed + 111) % 128;
        Set<String> stored;
        if (opIndex % 2 == 0) {
            stored = this.preferences.getStringSet("lastAssetType", null);
        } else {
            stored = this.preferences.getStringSet("lastAssetType", null);
            int failure = 1 / 0;
        }
        // A missing key yields EventChannel.empty(); a stored but empty set yields an EventChannel
        // holding an empty array.
        if (stored == null) {
            EventChannel<int[]> none = EventChannel.empty();
            opSeed = (opIndex + 49) % 128;
            return none;
        } else {
            int[] types = new int[stored.size()];
            // The counter is just the next write position in the array, filled in the set's
            // iteration order; Integer.valueOf parses each string, which holds for the decimal
            // text setLastAssetType writes but throws NumberFormatException on any other text.
            AtomicInteger atomicInteger = new AtomicInteger(0);
            opIndex = (opSeed + 25) % 128;
            if (opIndex % 2 != 0) {
                int failure = 92 / 0;
            }
            for (String type : stored) {
                opSeed = (opIndex + 9) % 128;
                types[atomicInteger.getAndIncrement()] = Integer.valueOf(type);
                opSeed = (opIndex + 65) % 128;
            }
            EventChannel<int[]> result = EventChannel.of(types);
            opSeed = (opIndex + 71) % 128;
            return result;
        }
    }

    public final EventChannel<int[]> getLastFilterType() {
        opIndex = (opSeed + 119) % 128;
        // Reads the set written by setLastFilterType; as with asset types, the returned ints
        // follow set iteration order, not the order they were passed in.
        Set<String> stored = this.preferences.getStringSet("lastFilterType", null);
        if (stored == null) {
            EventChannel<int[]> none = EventChannel.empty();
            opIndex = (opSeed + 75) % 128;
            if (opIndex % 2 != 0) {
                Object missing = null;
                missing.hashCode();
            }
            return none;
        } else {
            int[] types = new int[stored.size()];
            AtomicInteger atomicInteger = new AtomicInteger(0);
            opIndex = (opSeed + 95) % 128;
            if (opIndex % 2 != 0) {
                Object missing = null;
                missing.hashCode();
            }
            for (String type : stored) {
                opIndex = (opSeed + 71) % 128;
                // Each stored string becomes one slot of the array, so the array length equals the
                // number of distinct types saved.
                types[atomicInteger.getAndIncrement()] = Integer.valueOf(type);
                if (opIndex % 2 != 0) {
                    int failure = 1 / 0;
                }
            }
            EventChannel<int[]> result = EventChannel.of(types);
            opIndex = (opSeed + 125) % 128;
            if (opIndex % 2 != 0) {
                Object missing = null;
                missing.hashCode();
            }
            return result;
        }
    }
}
