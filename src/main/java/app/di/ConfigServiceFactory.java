/*
 * Supplies AuthorizationService by taking an AuthorizationServiceImpl from the provider and
 * passing it to AppModule.provideAuthorizationService; checkNotNullFromProvides throws a
 * NullPointerException rather than inject null.
 */
package app.di;

import app.auth.AuthorizationService;
import app.auth.AuthorizationServiceImpl;

import javax.inject.Provider;

public final class ConfigServiceFactory implements Provider<AuthorizationService>
{
    private final Provider<AuthorizationServiceImpl> provider;

    public ConfigServiceFactory(Provider<AuthorizationServiceImpl> provider)
    {
        this.provider = provider;
    }

    @Override
    public AuthorizationService get()
    {
        // Every get() asks the provider again, so whether callers share one
        // AuthorizationServiceImpl depends on that provider, not on this class.
        return proxyProvideAuthorizationService(provider.get());
    }

    public static ConfigServiceFactory create(Provider<AuthorizationServiceImpl> provider)
    {
        return new ConfigServiceFactory(provider);
    }

    public static AuthorizationService proxyProvideAuthorizationService(AuthorizationServiceImpl instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideAuthorizationService(instance));
    }
}
