/*
 * Supplies ScanResultApi by handing the provider's Retrofit to
 * ApiModule.provideNotificationService, which calls create on ScanResultApi;
 * checkNotNullFromProvides throws on null.
 */
package app.di;

import app.scan.api.ScanResultApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Provider<ScanResultApi>
{
    private final Provider<Retrofit> provider;

    public ProfileRepositoryFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public ScanResultApi get()
    {
        // Nothing is cached between calls, so each get() runs the module method again.
        return proxyProvideNotificationService(provider.get());
    }

    public static ProfileRepositoryFactory create(Provider<Retrofit> provider)
    {
        return new ProfileRepositoryFactory(provider);
    }

    public static ScanResultApi proxyProvideNotificationService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideNotificationService(instance));
    }
}
