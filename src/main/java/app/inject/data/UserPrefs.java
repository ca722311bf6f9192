package app.inject.data;

import android.content.SharedPreferences;

/**
 * Keeps the user's wallet as JSON under the "Wallet" key, where AssetGroup.getWallet reads it.
 */
public class UserPrefs {
    private final SharedPreferences preferences;

    public UserPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void save(String json) {
        // apply writes to disk later, but reads through these preferences see the new value at
        // once.
        preferences.edit().putString("Wallet", json).apply();
    }
}
