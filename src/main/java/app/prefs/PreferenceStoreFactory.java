/*
 * Provides PreferenceStore by taking a Context from its provider on each get() and passing it to
 * PreferencesModule.providePreferenceStore, which builds a SharedPrefsStore. A null result is
 * turned into a NullPointerException.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Provider<PreferenceStore> {

    private final Provider<Context> contextProvider;

    public PreferenceStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferenceStore get() {
        return providePreferenceStore(contextProvider.get());
    }

    public static PreferenceStoreFactory create(Provider<Context> contextProvider) {
        return new PreferenceStoreFactory(contextProvider);
    }

    public static PreferenceStore providePreferenceStore(Context context) {
        return Preconditions.checkNotNullFromProvides(PreferencesModule.providePreferenceStore(context));
    }
}
