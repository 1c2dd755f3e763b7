/*
 * Supplies a SettingsRepository from a SettingsRepositoryImpl provider via
 * AppModule.provideSettingsRepository.
 */
package app.di;

import app.settings2.SettingsRepository;
import app.settings2.SettingsRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Provider {
    private final Provider<SettingsRepositoryImpl> provider;

    public SettingsRepositoryFactory(Provider<SettingsRepositoryImpl> provider) {
        this.provider = provider;
    }

    public static SettingsRepositoryFactory create(Provider<SettingsRepositoryImpl> provider) {
        return new SettingsRepositoryFactory(provider);
    }

    public static SettingsRepository provideInstance(SettingsRepositoryImpl impl) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideSettingsRepository(impl));
    }

    @Override
    public SettingsRepository get() {
        // That module binding is unscoped and nothing is stored here, so each call yields whatever
        // instance the provider returns at that moment, possibly a new one.
        return provideInstance(provider.get());
    }
}
