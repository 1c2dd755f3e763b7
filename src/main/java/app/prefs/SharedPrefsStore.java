/*
 * Implements PreferenceStore over one SharedPreferences file opened in the constructor. Reads fall
 * back to fixed defaults, and writes are applied asynchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore implements PreferenceStore {

    private SharedPreferences preferences;

    public SharedPrefsStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.preferences = context.getSharedPreferences("loterie_nationale", 0);
    }

    @Override
    public int getInt(String key) {
        // A missing key and a stored 0 read the same.
        return preferences.getInt(key, 0);
    }

    @Override
    public void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
