/*
 * Supplies LotteryClubCardStore by taking a LotteryClubCardStoreImpl from the provider and passing
 * it to AppModule.provideLotteryClubCardStore; checkNotNullFromProvides throws rather than inject
 * null.
 */
package app.di;

import app.pelvarix.LotteryClubCardStore;
import app.pelvarix.LotteryClubCardStoreImpl;

import javax.inject.Provider;

public final class TicketFactory implements Provider<LotteryClubCardStore>
{
    private final Provider<LotteryClubCardStoreImpl> provider;

    public TicketFactory(Provider<LotteryClubCardStoreImpl> provider)
    {
        this.provider = provider;
    }

    @Override
    public LotteryClubCardStore get()
    {
        // Every get() resolves the implementation again, so whether callers share one store
        // depends on the injected provider's scope.
        return proxyProvideLotteryClubCardStore(provider.get());
    }

    public static TicketFactory create(Provider<LotteryClubCardStoreImpl> provider)
    {
        return new TicketFactory(provider);
    }

    public static LotteryClubCardStore proxyProvideLotteryClubCardStore(LotteryClubCardStoreImpl instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideLotteryClubCardStore(instance));
    }
}
