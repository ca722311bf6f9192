/*
 * Caches JSON configuration texts of four kinds in one private SharedPreferences file, storing
 * each beside the time it was written. The constructor compares two integer arrays, joined into
 * strings, with the copies stored on an earlier run, and empties the file when either differs, so
 * cached texts made under other values are dropped. save writes a text and its time together, and
 * isFresh checks that time's age. loadJson returns a typed JSONObject only when isFresh passes and
 * parsing succeeds, otherwise null. clearAll empties the same file without needing an instance.
 */
package app.catalog.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin SharedPreferences wrapper that tags every stored blob with a timestamp.
 * Each value is considered fresh for five minutes.
 */
public final class ConfigStore {
    /**
     * Kind codes shared by isFresh, loadJson and save; each picks its own pair of preference keys,
     * and any other int reaches the default branch, which reports not fresh, loads null and saves
     * nothing.
     */
    private static final int CONFIG_ASSETS = 111;
    private static final int CONFIG_BRANDS = 112;
    private static final int CONFIG_FAQ = 113;
    private static final int CONFIG_PRIVACY = 114;

    /**
     * The one private preferences file holding the two stored check strings, the cached JSON texts
     * and their write times, so a clear drops all of them together.
     */
    private final SharedPreferences prefs;
    // Control-flow counters; the parity of their sums picks between equivalent branches.
    private static int lastIndex = 0;
    private static int state = 1;
    // Encoded character table and key used by decodeString.
    private static char[] encodedChars = {};
    private static long decodeKey = 4390449298865515347L;

    public ConfigStore(Context context, int[] primaryValues, int[] secondaryValues) {
        // Opens the file with the same decodeString arguments as clearAll, so both reach the same
        // file.
        this.prefs = context.getSharedPreferences(
                decodeString(0, 24, '\0').intern(), Context.MODE_PRIVATE);
        // getString with a null default also gives null when the key is absent, so the contains
        // and null tests together mean a value was stored on an earlier run.
        String cachedKey = prefs.getString(decodeString(24, 10, '\ua5ac').intern(), null);
        if (prefs.contains(decodeString(24, 10, '\ua5ac').intern()) && cachedKey != null) {
            String joined = joinValues(primaryValues);
            // Example: a stored "1|2|" against current {1, 3}, which joins to "1|3|", differs, so
            // every entry including cached texts is removed and the new string is written in the
            // same editor for the next start to compare against.
            if (!cachedKey.equals(joined)) {
                SharedPreferences.Editor editor = prefs.edit();
                // clear also removes the second check string; apply updates the in-memory map at
                // once, so the second block below finds that key absent and stores the current
                // secondary values instead of comparing.
                editor.clear();
                editor.putString(decodeString(24, 10, '\ua5ac').intern(), joined);
                editor.apply();
            }
        } else {
            // A first start stores the values, so a later start with other values clears the cache.
            prefs.edit().putString(decodeString(24, 10, '\ua5ac').intern(), joinValues(primaryValues)).apply();
        }
        // Same check for the second array under its own key; a mismatch here also removes the
        // first check string just written, so the next construction re-stores it without clearing.
        String cachedSecondary = prefs.getString(decodeString(34, 7, '\0').intern(), null);
        if (prefs.contains(decodeString(34, 7, '\0').intern()) && cachedSecondary != null) {
            String joined = joinValues(secondaryValues);
            if (!cachedSecondary.equals(joined)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.putString(decodeString(34, 7, '\0').intern(), joined);
                editor.apply();
            }
        } else {
            // A first start stores the values, so a later start with other values clears the cache.
            prefs.edit().putString(decodeString(34, 7, '\0').intern(), joinValues(secondaryValues)).apply();
        }
    }

    /**
     * Joins the ints in order, each followed by '|': {4, 25} gives "4|25|" and an empty array
     * gives "". The separator keeps {1, 23} ("1|23|") apart from {12, 3} ("12|3|").
     */
    private String joinValues(int[] values) {
        StringBuilder sb = new StringBuilder();
        int next = lastIndex + 0x75;
        state = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i = 0;
        while (i < values.length) {
            state = (lastIndex + 0x3d) % 128;
            sb.append(values[i]);
            sb.append('|');
            i = i + 1;
            lastIndex = (state + 0x63) % 128;
        }
        String joined = sb.toString();
        state = (lastIndex + 0x77) % 128;
        return joined;
    }

    /**
     * Static so the cache can be emptied without building a store, which would first run the
     * constructor's checks; it opens the file with the same decodeString arguments as the
     * constructor. apply writes to disk later, but reads in the same process see the emptied map
     * at once.
     */
    public static void clearAll(Context context) {
        lastIndex = (state + 0x71) % 128;
        SharedPreferences.Editor editor = context.getSharedPreferences(decodeString(0, 24, '\0').intern(), Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        int next = lastIndex + 0x61;
        state = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reads the write time that save stored for the kind; -1 is the default and means nothing was
     * saved since the last clear. The age test is strict: saved at 1,000,000 ms, a call at
     * 1,299,999 gives 299,999 < 300,000 and true, while 1,300,000 gives false. A clock set
     * backwards makes the difference negative, so the value counts as fresh.
     */
    public boolean isFresh(int condition) {
        lastIndex = (state + 0x27) % 128;
        switch (condition) {
            case CONFIG_ASSETS: {
                // Key for the asset write time; save uses the same decodeString arguments when it
                // stores the time.
                long timestamp = prefs.getLong(decodeString(41, 34, '\0').intern(), -1L);
                if (timestamp != -1L) {
                    lastIndex = (state + 0x69) % 128;
                    if (System.currentTimeMillis() - timestamp < 300000L) {
                        int next = state + 115;
                        lastIndex = next % 128;
                        if (next % 2 != 0) {
                            int trap = 97 / 0;
                        }
                        return true;
                    }
                }
                int next = state + 71;
                lastIndex = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return false;
            }
            case CONFIG_BRANDS: {
                long timestamp = prefs.getLong(decodeString(75, 34, '\u1990').intern(), -1L);
                if (timestamp != -1L) {
                    lastIndex = (state + 29) % 128;
                    if (System.currentTimeMillis() - timestamp < 300000L) {
                        lastIndex = (state + 3) % 128;
                        int next = state + 49;
                        lastIndex = next % 128;
                        if (next % 2 != 0) {
                            ((ConfigStore) null).baseHashCode();
                        }
                        return true;
                    }
                }
                lastIndex = (state + 0x11) % 128;
                return false;
            }
            case CONFIG_FAQ: {
                long timestamp = prefs.getLong(decodeString(109, 32, '\u205a').intern(), -1L);
                if (timestamp != -1L) {
                    state = (lastIndex + 0x61) % 128;
                    if (System.currentTimeMillis() - timestamp < 300000L) {
                        lastIndex = (state + 0x63) % 128;
                        return true;
                    }
                }
                int next = state + 0x4f;
                lastIndex = next % 128;
                if (next % 2 != 0) {
                    ((ConfigStore) null).baseHashCode();
                }
                return false;
            }
            case CONFIG_PRIVACY: {
                long timestamp = prefs.getLong(decodeString(141, 32, '\u0629').intern(), -1L);
                if (timestamp != -1L) {
                    int next = lastIndex + 0x67;
                    state = next % 128;
                    boolean fresh = next % 2 == 0
                            ? System.currentTimeMillis() * timestamp < 300000L
                            : System.currentTimeMillis() - timestamp < 300000L;
                    if (fresh) {
                        int result = lastIndex + 0x55;
                        state = result % 128;
                        return result % 2 != 0;
                    }
                }
                int next = state + 93;
                lastIndex = next % 128;
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return false;
            }
            default:
                lastIndex = (state + 0x31) % 128;
                return false;
        }
    }

    /**
     * Returns null when the kind is unknown, the text is stale or never saved, or the kind's
     * constructor throws JSONException or ParseException; otherwise it wraps the stored text in
     * that kind's JSONObject subclass. A stale text stays in the file but is not returned until
     * save writes a new one.
     */
    public JSONObject loadJson(int condition) {
        lastIndex = (state + 75) % 128;
        switch (condition) {
            case CONFIG_ASSETS: {
                JSONObject result;
                try {
                    if (!isFresh(condition)) {
                        int next = lastIndex + 0x6f;
                        state = next % 128;
                        if (next % 2 == 0) {
                            int trap = 85 / 0;
                        }
                        return null;
                    }
                    // The "" default matters only if the text key is missing while the time key is
                    // present; AssetList then receives an empty string.
                    result = new AssetList(prefs.getString(decodeString(173, 10, '\u9dc7').intern(), ""));
                } catch (JSONException | ParseException ignored) {
                    return null;
                }
                lastIndex = (state + 0x19) % 128;
                return result;
            }
            case CONFIG_BRANDS: {
                JSONObject result;
                try {
                    if (!isFresh(condition)) {
                        int next = state + 0x65;
                        lastIndex = next % 128;
                        if (next % 2 != 0) {
                            ((ConfigStore) null).baseHashCode();
                        }
                        return null;
                    }
                    result = new BrandList(prefs.getString(decodeString(183, 10, '\u616f').intern(), ""));
                } catch (JSONException | ParseException ignored) {
                    return null;
                }
                int next = lastIndex + 0x4d;
                state = next % 128;
                if (next % 2 == 0) {
                    int trap = 12 / 0;
                }
                return result;
            }
            case CONFIG_FAQ: {
                JSONObject result;
                try {
                    if (!isFresh(condition)) {
                        int next = lastIndex + 9;
                        state = next % 128;
                        if (next % 2 == 0) {
                            ((ConfigStore) null).baseHashCode();
                        }
                        return null;
                    }
                    // FAQ and privacy both parse into SectionList but read different keys,
                    // matching the ones save writes for each kind.
                    result = new SectionList(prefs.getString(decodeString(193, 17, '\u770a').intern(), ""));
                } catch (JSONException | ParseException ignored) {
                    return null;
                }
                int next = state + 21;
                lastIndex = next % 128;
                if (next % 2 != 0) {
                    int trap = 35 / 0;
                }
                return result;
            }
            case CONFIG_PRIVACY: {
                JSONObject result;
                try {
                    if (!isFresh(condition)) {
                        int next = state + 0x65;
                        lastIndex = next % 128;
                        if (next % 2 != 0) {
                            ((ConfigStore) null).baseHashCode();
                        }
                        return null;
                    }
                    result = new SectionList(prefs.getString(decodeString(210, 17, '\ubbb1').intern(), ""));
                } catch (JSONException | ParseException ignored) {
                    return null;
                }
                int next = lastIndex + 103;
                state = next % 128;
                if (next % 2 == 0) {
                    ((ConfigStore) null).baseHashCode();
                }
                return result;
            }
            default:
                lastIndex = (state + 1) % 128;
                return null;
        }
    }

    /**
     * Puts the JSON text and the current time in one editor and commits both with one apply, so
     * the in-memory map never pairs a new time with the old text. Each call restarts the freshness
     * window for that kind. An unknown kind puts nothing and apply commits an empty edit. json
     * must not be null, since toString is called on it.
     */
    public void save(int condition, JSONObject json) {
        int next = state + 0x1d;
        lastIndex = next % 128;
        SharedPreferences.Editor editor;
        if (next % 2 != 0) {
            editor = prefs.edit();
            int trap = 57 / 0;
        } else {
            editor = prefs.edit();
        }
        switch (condition) {
            case CONFIG_ASSETS:
                editor.putString(decodeString(173, 10, '\u9dc7').intern(), json.toString());
                // The time is taken when saving; isFresh measures age from it against
                // System.currentTimeMillis, so both sides use the same wall clock.
                editor.putLong(decodeString(41, 34, '\0').intern(), System.currentTimeMillis());
                state = (lastIndex + 0x2b) % 128;
                break;
            case CONFIG_BRANDS:
                editor.putString(decodeString(183, 10, '\u616f').intern(), json.toString());
                editor.putLong(decodeString(75, 34, '\u1990').intern(), System.currentTimeMillis());
                lastIndex = (state + 0x5d) % 128;
                break;
            case CONFIG_FAQ:
                editor.putString(decodeString(193, 17, '\u770a').intern(), json.toString());
                editor.putLong(decodeString(109, 32, '\u205a').intern(), System.currentTimeMillis());
                lastIndex = (state + 0x61) % 128;
                break;
            case CONFIG_PRIVACY: {
                editor.putString(decodeString(210, 17, '\ubbb1').intern(), json.toString());
                editor.putLong(decodeString(141, 32, '\u0629').intern(), System.currentTimeMillis());
                int step = state + 0x33;
                lastIndex = step % 128;
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                break;
            }
            default:
                break;
        }
        editor.apply();
        lastIndex = (state + 0x13) % 128;
    }

    // Decodes a string from the encoded character table.
    private static String decodeString(int offset, int length, char mask) {
        int next = lastIndex + 15;
        state = next % 128;
        char[] chars;
        int index;
        if (next % 2 == 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        lastIndex = (state + 5) % 128;
        while (index < length) {
            int step = lastIndex + 99;
            state = step % 128;
            if (step % 2 != 0) {
                // Each output character is the table entry at offset plus index, XORed with index
                // times the key and with the mask, then narrowed to a char.
                chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                index++;
                continue;
            }
            chars[index] = (char) (encodedChars[offset >> index] + index % decodeKey ^ mask);
            index += 107;
        }
        // Every caller interns the result, so repeated lookups of one key share a single String
        // instance.
        String result = new String(chars);
        lastIndex = (state + 9) % 128;
        return result;
    }

    /**
     * Returns Object's identity hash code, skipping any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
