/*
 * Builds AuthorizationServiceImpl instances for dependency injection. get() pulls one value from
 * each of the three providers and hands them to newInstance, which passes a PreferenceStore, an
 * AuthApi and an Environment2 to the constructor in that order. Nothing is cached here, so every
 * get() call constructs a new service.
 */
package app.auth;

import app.prefs.PreferenceStore;
import app.di.Environment2;

import javax.inject.Provider;

public final class SessionFactory implements Provider {
    private final Provider<PreferenceStore> configProvider;
    private final Provider<AuthApi> repositoryProvider;
    private final Provider<Environment2> userProvider;

    public SessionFactory(Provider<PreferenceStore> configProvider,
                          Provider<AuthApi> repositoryProvider,
                          Provider<Environment2> userProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
    }

    public static SessionFactory create(Provider<PreferenceStore> configProvider,
                                        Provider<AuthApi> repositoryProvider,
                                        Provider<Environment2> userProvider) {
        return new SessionFactory(configProvider, repositoryProvider, userProvider);
    }

    /**
     * Static entry point that skips the providers, so callers that already hold the three values
     * can build the service directly; the arguments map positionally onto the constructor.
     */
    public static AuthorizationServiceImpl newInstance(PreferenceStore config,
                                                   AuthApi repository,
                                                   Environment2 user) {
        return new AuthorizationServiceImpl(config, repository, user);
    }

    @Override
    public AuthorizationServiceImpl get() {
        return newInstance(configProvider.get(), repositoryProvider.get(), userProvider.get());
    }

}
