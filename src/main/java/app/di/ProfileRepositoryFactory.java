package app.di;

import app.scan.api.ScanResultApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Yields ScanResultApi through ApiModule.provideNotificationService. Every get() resolves the
 * provider again; nothing is kept here.
 */
public final class ProfileRepositoryFactory implements Provider<ScanResultApi>
{
    private final Provider<t> provider;

    public ProfileRepositoryFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public ScanResultApi get()
    {
        return proxyProvideNotificationService(provider.get());
    }

    public static ProfileRepositoryFactory create(Provider<t> provider)
    {
        return new ProfileRepositoryFactory(provider);
    }

    public static ScanResultApi proxyProvideNotificationService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideNotificationService(instance));
    }
}
