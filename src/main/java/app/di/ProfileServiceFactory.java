/*
 * Supplies ScanApi by handing the provider's Retrofit to ApiModule.provideProfileService, which
 * calls create on ScanApi; a null result fails in checkNotNullFromProvides.
 */
package app.di;

import app.scan.api.ScanApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ProfileServiceFactory implements Provider<ScanApi>
{
    private final Provider<Retrofit> provider;

    public ProfileServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public ScanApi get()
    {
        // Each call resolves Retrofit again; this class keeps no proxy.
        return proxyProvideProfileService(provider.get());
    }

    public static ProfileServiceFactory create(Provider<Retrofit> provider)
    {
        return new ProfileServiceFactory(provider);
    }

    public static ScanApi proxyProvideProfileService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideProfileService(instance));
    }
}
