package app.di;

import app.core.module.network.NetworkModule;
import app.auth.AuthApi;
import app.brandpage.BrandPageApi;
import app.welrador.contest.WelraDorApi;
import app.welrador.discovery.DiscoveryApi;
import app.historic.HistoricApi;
import app.messages.MessageApi;
import app.nextdraw.NextDrawApi;
import app.results.api.ResultsApi;
import app.scan.api.ScanApi;
import app.scan.api.ScanResultApi;
import app.session.UpdateApi;
import app.di.settings.SettingsApi;
import app.shop.model.PosApi;
import app.shop.model.ShopApi;
import be.pelvitra.applicationservice.home.HomePageApi;

import dagger.Module;
import dagger.Provides;
import retrofit2.t;

import javax.inject.Singleton;

/**
 * Every method is static, so the factories call them as ApiModule.provideX without a module
 * instance.
 */
@Module
public class ApiModule
{
    @Singleton
    @Provides
    static BrandPageApi provideCacheService(t retrofit)
    {
        return retrofit.c(BrandPageApi.class);
    }

    @Singleton
    @Provides
    static MessageApi provideDrawService(t retrofit)
    {
        return retrofit.c(MessageApi.class);
    }

    @Singleton
    @Provides
    static HomePageApi provideHomeService(t retrofit)
    {
        return retrofit.c(HomePageApi.class);
    }

    @Singleton
    @Provides
    static NextDrawApi providePlayService(t retrofit)
    {
        return retrofit.c(NextDrawApi.class);
    }

    @Singleton
    @Provides
    static SettingsApi provideAccountService(t retrofit)
    {
        return retrofit.c(SettingsApi.class);
    }

    @Singleton
    @Provides
    static ResultsApi provideWalletService(t retrofit)
    {
        return retrofit.c(ResultsApi.class);
    }

    // Builds its own client instead of using the shared one.
    @Singleton
    @Provides
    static AuthApi provideApiService(String authToken)
    {
        // The String is matched by type alone, so a second unqualified String binding in the same
        // component would be a duplicate-binding error. Without @Singleton, every injection would
        // build a new instance and a new client.
        t retrofitOak = new t.b_2()
                .c(authToken)
                .b(retrofit2.y.a.a.f())
                .g(NetworkModule.createHttpClient(null, null))
                .e();

        return retrofitOak.c(AuthApi.class);
    }

    @Singleton
    @Provides
    static ScanApi provideProfileService(t retrofit)
    {
        return retrofit.c(ScanApi.class);
    }

    @Singleton
    @Provides
    static DiscoveryApi provideResultService(t retrofit)
    {
        return retrofit.c(DiscoveryApi.class);
    }

    @Singleton
    @Provides
    static UpdateApi provideHistoryService(t retrofit)
    {
        return retrofit.c(UpdateApi.class);
    }

    @Singleton
    @Provides
    static WelraDorApi provideSessionService(t retrofit)
    {
        return retrofit.c(WelraDorApi.class);
    }

    @Singleton
    @Provides
    static HistoricApi provideGiftService(t retrofit)
    {
        return retrofit.c(HistoricApi.class);
    }

    /**
     * app.di.settings.SettingsApi is already imported, so this other SettingsApi needs its full
     * name. The two types are distinct binding keys.
     */
    @Singleton
    @Provides
    static app.di.settings2.SettingsApi provideBettingService(t retrofit)
    {
        return retrofit.c(app.di.settings2.SettingsApi.class);
    }

    @Singleton
    @Provides
    static PosApi provideSettingsService(t retrofit)
    {
        return retrofit.c(PosApi.class);
    }

    @Singleton
    @Provides
    static ShopApi provideSupportService(t retrofit)
    {
        return retrofit.c(ShopApi.class);
    }

    @Singleton
    @Provides
    static ScanResultApi provideNotificationService(t retrofit)
    {
        return retrofit.c(ScanResultApi.class);
    }
}
