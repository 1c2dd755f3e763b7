/*
 * Dagger module that binds PreferenceStore to a SharedPrefsStore built from the given Context, one
 * per component.
 */
package app.prefs;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PreferencesModule {

    @Provides
    @Singleton
    static PreferenceStore providePreferenceStore(Context context) {
        return new SharedPrefsStore(context);
    }
}
