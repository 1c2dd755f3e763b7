package app.di;

import app.scan.api.ScanApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideProfileService, which yields ScanApi. Each get()
 * resolves the provider again.
 */
public final class ProfileServiceFactory implements Provider<ScanApi>
{
    private final Provider<t> provider;

    public ProfileServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public ScanApi get()
    {
        return proxyProvideProfileService(provider.get());
    }

    public static ProfileServiceFactory create(Provider<t> provider)
    {
        return new ProfileServiceFactory(provider);
    }

    public static ScanApi proxyProvideProfileService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideProfileService(instance));
    }
}
