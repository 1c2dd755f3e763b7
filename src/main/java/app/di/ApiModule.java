/*
 * Declares how each Retrofit service interface is obtained. All but one take the shared Retrofit
 * and call create on the interface class, which returns a proxy whose methods issue the HTTP calls
 * described by that interface's annotations. AuthApi alone builds its own Retrofit from a named
 * URL string. Each method is static and marked @Singleton, so within the component's scope each
 * interface gets one proxy. Method names don't match the returned types (provideCacheService
 * yields BrandPageApi, for example), so go by the return type when pairing a factory with its
 * method.
 */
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
import app.settings.SettingsApi;
import app.shop.model.PosApi;
import app.shop.model.ShopApi;
import be.pelvitra.applicationservice.home.HomePageApi;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApiModule
{
    @Singleton
    @Provides
    static BrandPageApi provideCacheService(Retrofit retrofit)
    {
        // Retrofit.create throws IllegalArgumentException if the class is not an interface, so
        // every type passed in this module must be one.
        return retrofit.create(BrandPageApi.class);
    }

    @Singleton
    @Provides
    static MessageApi provideDrawService(Retrofit retrofit)
    {
        return retrofit.create(MessageApi.class);
    }

    @Singleton
    @Provides
    static HomePageApi provideHomeService(Retrofit retrofit)
    {
        return retrofit.create(HomePageApi.class);
    }

    @Singleton
    @Provides
    static NextDrawApi providePlayService(Retrofit retrofit)
    {
        return retrofit.create(NextDrawApi.class);
    }

    @Singleton
    @Provides
    static SettingsApi provideAccountService(Retrofit retrofit)
    {
        // This is app.settings.SettingsApi; the app.settings2 type with the same simple name is
        // provided further down.
        return retrofit.create(SettingsApi.class);
    }

    @Singleton
    @Provides
    static ResultsApi provideWalletService(Retrofit retrofit)
    {
        return retrofit.create(ResultsApi.class);
    }

    // Builds its own client instead of using the shared one.
    @Singleton
    @Provides
    static AuthApi provideApiService(@Named("authUrl") String authToken)
    {
        // The String is the auth server's address, qualified apart from the backend's base URL.
        // Without @Singleton, every injection would build a new instance and a new client.
        Retrofit retrofitOak = new Retrofit.Builder()
                .baseUrl(authToken)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(NetworkModule.createHttpClient(null, null))
                .build();

        // The converter here is a fresh GsonConverterFactory with its own default Gson, not a Gson
        // from the graph. Retrofit rejects an authUrl that is malformed or whose path does not end
        // in a slash.
        return retrofitOak.create(AuthApi.class);
    }

    @Singleton
    @Provides
    static ScanApi provideProfileService(Retrofit retrofit)
    {
        return retrofit.create(ScanApi.class);
    }

    @Singleton
    @Provides
    static DiscoveryApi provideResultService(Retrofit retrofit)
    {
        return retrofit.create(DiscoveryApi.class);
    }

    @Singleton
    @Provides
    static UpdateApi provideHistoryService(Retrofit retrofit)
    {
        return retrofit.create(UpdateApi.class);
    }

    @Singleton
    @Provides
    static WelraDorApi provideSessionService(Retrofit retrofit)
    {
        return retrofit.create(WelraDorApi.class);
    }

    @Singleton
    @Provides
    static HistoricApi provideGiftService(Retrofit retrofit)
    {
        return retrofit.create(HistoricApi.class);
    }

    @Singleton
    @Provides
    static app.settings2.SettingsApi provideBettingService(Retrofit retrofit)
    {
        // Fully qualified because app.settings.SettingsApi, imported above, has the same simple
        // name.
        return retrofit.create(app.settings2.SettingsApi.class);
    }

    @Singleton
    @Provides
    static PosApi provideSettingsService(Retrofit retrofit)
    {
        return retrofit.create(PosApi.class);
    }

    @Singleton
    @Provides
    static ShopApi provideSupportService(Retrofit retrofit)
    {
        return retrofit.create(ShopApi.class);
    }

    @Singleton
    @Provides
    static ScanResultApi provideNotificationService(Retrofit retrofit)
    {
        return retrofit.create(ScanResultApi.class);
    }
}
