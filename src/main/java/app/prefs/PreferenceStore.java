/*
 * Abstracts key-value settings storage with typed getters and setters, plus direct access to the
 * backing SharedPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

public interface PreferenceStore {

    int getInt(String key);

    void putInt(String key, int value);

    SharedPreferences getPreferences();

    boolean getBoolean(String key);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    String getString(String key);
}
