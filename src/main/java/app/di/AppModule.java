/*
 * Dagger module that wires the application's object graph. Most methods bind an interface to its
 * implementation by returning the injected argument, while a few build values from the
 * Application, the Environment2 settings or the certificate store. Static methods can be called
 * without a module instance, but the instance methods read the Application kept by the superclass,
 * so the component needs an AppModule constructed with the Application. Including BaseModule,
 * ApiModule and DataModule pulls their bindings into the same graph.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.core.module.BaseModule;
import app.core.module.network.ServerConfig;
import app.prefs.PreferenceStore;
import app.data.DataModule;
import app.auth.AuthorizationService;
import app.auth.AuthorizationServiceImpl;
import app.base.AuthorizationInterceptor;
import app.base.ResponseCacheInterceptor;
import app.brandpage.BrandPageRepository;
import app.brandpage.BrandPageSource;
import app.historic.HistoricContract;
import app.historic.HistoricRepository;
import app.localization.LocalizationService;
import app.localization.LocalizationServiceImpl;
import app.welrador.contest.WelraDorRepository;
import app.welrador.contest.WelraDorRepositoryImpl;
import app.welrador.discovery.DiscoveryRepository;
import app.welrador.discovery.DiscoveryRepositoryImpl;
import app.pelvarix.LotteryClubCardStore;
import app.pelvarix.LotteryClubCardStoreImpl;
import app.messages.MessageLocalSource;
import app.messages.MessageRepository;
import app.messages.MessageRepositoryImpl;
import app.messages.RealmMessageLocalSource;
import app.mygames.MyGamesContract;
import app.mygames.MyGamesManager;
import app.nextdraw.NextDrawRepository;
import app.nextdraw.NextDrawSource;
import app.prompt.PromptContract;
import app.prompt.PromptViewModel;
import app.results.api.ResultsRepository;
import app.results.api.ResultsRepositoryImpl;
import app.scan.api.ScanRepository;
import app.scan.api.ScanRepositoryImpl;
import app.scan.api.ScanResultRepository;
import app.scan.api.ScanResultRepositoryImpl;
import app.session.UpdateRepository;
import app.session.UpdateRepositoryImpl;
import app.settings.SettingsService;
import app.settings.WorkSettingsService;
import app.settings2.SettingsRepository;
import app.settings2.SettingsRepositoryImpl;
import app.shop.model.PosRepository;
import app.shop.model.PosRepositoryImpl;
import app.shop.model.ShopRepository;
import app.shop.model.ShopRepositoryImpl;
import app.ticket.TicketRepository;
import app.ticket.TicketRepositoryImpl;

import be.pelvitra.applicationservice.encryption.CertificateProvider;
import be.pelvitra.applicationservice.encryption.KeyStoreCertificateProvider;
import be.pelvitra.applicationservice.home.HomePageRepository;
import be.pelvitra.applicationservice.home.HomePageRepositoryImpl;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import okhttp3.Interceptor;

import java.util.Arrays;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = {BaseModule.class, ApiModule.class, DataModule.class})
public class AppModule extends BaseModule {

    // Hands the Application to BaseModule, which provides the inherited application field that
    // provideContext returns.
    public AppModule(Application app) {
        super(app);
    }

    // Unscoped, so each request builds a new KeyStoreCertificateProvider over the current Context
    // and PreferenceStore.
    @Provides
    static CertificateProvider provideEncryptionService(Context context, PreferenceStore configStore) {
        return new KeyStoreCertificateProvider(context, configStore);
    }

    // @Singleton keeps the one Gson from GsonProvider.create() for the component's lifetime, so
    // every consumer shares its configuration.
    @Singleton
    @Provides
    static Gson provideGson() {
        return GsonProvider.create();
    }

    // The key is the first 64 bytes of the certificate.
    @Provides
    static byte[] provideEncryptionKey(CertificateProvider provider) {
        // copyOfRange returns a new array of exactly 64 bytes; because this binding and the
        // certificate provider are both unscoped, each injection reads the certificate again and
        // gets its own copy.
        return Arrays.copyOfRange(provider.getCertificate(), 0, 64);
    }


    @Provides
    @Singleton
    public ServerConfig provideTokenStore(Environment2 pref) {
        return new ServerConfig(pref.getServerUrl(), pref.getServerSecret());
    }

    // The backend's base URL for NetworkModule's Retrofit, read once like the config above.
    @Provides
    @Singleton
    public String provideServerUrl(Environment2 pref) {
        return pref.getServerUrl();
    }

    @Provides
    @Singleton
    @Named("username")
    public String provideUsername(Environment2 pref) {
        return pref.getUsername();
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    @Named("authUrl")
    public String provideAuthToken(Environment2 pref) {
        return pref.getAuthToken();
    }

    @Provides
    @Singleton
    static TicketRepository provideTicketRepository(TicketRepositoryImpl impl) {
        return impl;
    }

    @Provides
    static SettingsRepository provideSettingsRepository(SettingsRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static ShopRepository provideShopRepository(ShopRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static PosRepository providePosRepository(PosRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static UpdateRepository provideUpdateRepository(UpdateRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static ScanResultRepository provideScanResultRepository(ScanResultRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static AuthorizationService provideAuthorizationService(AuthorizationServiceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static BrandPageSource provideBrandPageSource(BrandPageRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    static Interceptor[] provideInterceptors(ResponseCacheInterceptor everyCache,
                                              AuthorizationInterceptor authorization) {
        return new Interceptor[]{everyCache, authorization};
    }

    @Provides
    @Singleton
    static PromptContract providePromptContract(PromptViewModel impl) {
        return impl;
    }

    @Provides
    @Singleton
    static MyGamesContract provideMyGamesContract(MyGamesManager impl) {
        return impl;
    }

    @Provides
    @Singleton
    static HistoricContract provideHistoricContract(HistoricRepository impl) {
        return impl;
    }

    @Provides
    @Singleton
    static HomePageRepository provideHomeService(HomePageRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    @Named("secondary")
    static Interceptor[] provideSecondaryInterceptors(ResponseCacheInterceptor everyCache,
                                                     AuthorizationInterceptor required) {
        return new Interceptor[]{everyCache, required};
    }

    @Provides
    @Singleton
    static WelraDorRepository provideWelraDorRepository(WelraDorRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static LotteryClubCardStore provideLotteryClubCardStore(LotteryClubCardStoreImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static DiscoveryRepository provideDiscoveryRepository(DiscoveryRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static LocalizationService provideLocalizationService(LocalizationServiceImpl impl) {
        return impl;
    }


    @Provides
    @Singleton
    static MessageLocalSource provideMessageLocalSource(RealmMessageLocalSource source) {
        return source;
    }

    @Provides
    @Singleton
    static MessageRepository provideMessageRepository(MessageRepositoryImpl repository) {
        return repository;
    }

    @Provides
    @Singleton
    static NextDrawSource provideNextDrawSource(NextDrawRepository impl) {
        return impl;
    }


    @Provides
    @Singleton
    static SettingsService provideSettingsService(WorkSettingsService impl) {
        return impl;
    }

    @Provides
    @Singleton
    static ResultsRepository provideResultsRepository(ResultsRepositoryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    static ScanRepository provideScanRepository(ScanRepositoryImpl impl) {
        return impl;
    }
}
