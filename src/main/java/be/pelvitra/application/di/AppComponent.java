/*
 * Builds the app's object graph with Dagger and hands it out. A Builder collects the modules, and
 * the private constructor fills every provider field in two passes. The inject methods then supply
 * the application and two services. Shared objects such as the preference store, the database,
 * both Retrofit stacks and most repositories are wrapped in DoubleCheck, so each is built once per
 * component, on first request, behind implementation providers that are left unwrapped. Screens
 * are not injected here directly: a map from 41 activity and fragment classes to subcomponent
 * factories feeds the DispatchingAndroidInjector given to the application. Each factory builds an
 * inner injector that gives its screen a lazily built view model. The assignment order of the
 * provider fields is fixed, because each field is read by later ones.
 */
package be.pelvitra.application.di;

import android.content.Context;

import be.pelvitra.application.app.containeractivity.ContainerActivity;
import be.pelvitra.application.app.containeractivity.ContainerActivity_MembersInjector;
import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.application.app.home.HomeFeedFragment;
import be.pelvitra.application.app.home.HomeGamesFragment;
import be.pelvitra.application.app.home.HomeMenuFragment;
import be.pelvitra.application.app.home.HomeMenuViewModel;
import be.pelvitra.application.app.home.HomeMenuViewModel_Factory;
import be.pelvitra.application.app.home.HomeMoreFragment;
import be.pelvitra.application.app.home.HomeTabFragment;
import be.pelvitra.application.app.home.HomeViewModel;
import be.pelvitra.application.app.home.HomeViewModel_Factory;
import be.pelvitra.application.app.onboarding.OnboardingFragment;
import be.pelvitra.application.app.onboarding.OnboardingPageFragment;
import be.pelvitra.application.app.onboarding.OnboardingPageViewModel;
import be.pelvitra.application.app.onboarding.OnboardingPageViewModel_Factory;
import be.pelvitra.application.app.onboarding.OnboardingViewModel;
import be.pelvitra.application.app.onboarding.OnboardingViewModel_Factory;
import be.pelvitra.application.app.settings.html.HtmlSettingsFragment;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.application.app.splash.SplashViewModel;
import be.pelvitra.application.app.splash.SplashViewModel_Factory;
import be.pelvitra.application.app.splash.notice.NoticeFragment;
import be.pelvitra.application.app.splash.notice.NoticeViewModel;
import be.pelvitra.application.app.splash.notice.NoticeViewModel_Factory;
import be.pelvitra.application.app.update.UpdateCheckerService;
import be.pelvitra.application.app.update.UpdateCheckerService_MembersInjector;
import be.pelvitra.application.base.BaseAppActivity_MembersInjector;
import be.pelvitra.application.common.ScreenTracker;
import be.pelvitra.application.common.ScreenTracker_Factory;
import be.pelvitra.application.common.SimpleViewModel;
import be.pelvitra.application.common.SimpleViewModel_Factory;
import be.pelvitra.application.features.account.intro.AccountIntroFragment;
import be.pelvitra.application.features.account.intro.AccountIntroViewModel;
import be.pelvitra.application.features.account.intro.AccountIntroViewModel_Factory;
import be.pelvitra.application.features.account.login.LoginFragment;
import be.pelvitra.application.features.account.login.LoginViewModel;
import be.pelvitra.application.features.account.login.LoginViewModel_Factory;
import be.pelvitra.application.features.account.overview.AccountOverviewFragment;
import be.pelvitra.application.features.account.overview.AccountOverviewViewModel;
import be.pelvitra.application.features.account.overview.AccountOverviewViewModel_Factory;
import be.pelvitra.application.features.account.profile.ProfileFragment;
import be.pelvitra.application.features.account.profile.ProfileViewModel;
import be.pelvitra.application.features.account.profile.ProfileViewModel_Factory;
import be.pelvitra.application.features.common.ScreenNavigator;
import be.pelvitra.application.features.consent.ConsentFragment;
import be.pelvitra.application.features.consent.ConsentViewModel;
import be.pelvitra.application.features.consent.ConsentViewModel_Factory;
import be.pelvitra.application.features.dashboard.DashboardFragment;
import be.pelvitra.application.features.dashboard.DashboardViewModel;
import be.pelvitra.application.features.dashboard.DashboardViewModel_Factory;
import be.pelvitra.application.features.dialogs.info.InfoDialogFragment;
import be.pelvitra.application.features.dialogs.info.InfoDialogViewModel;
import be.pelvitra.application.features.dialogs.info.InfoDialogViewModel_Factory;
import be.pelvitra.application.features.favorites.FavoritesFragment;
import be.pelvitra.application.features.favorites.FavoritesViewModel;
import be.pelvitra.application.features.favorites.FavoritesViewModel_Factory;
import be.pelvitra.application.features.overview.OverviewFragment;
import be.pelvitra.application.features.overview.OverviewViewModel;
import be.pelvitra.application.features.overview.OverviewViewModel_Factory;
import be.pelvitra.application.results.ResultsFragment;
import be.pelvitra.application.results.ResultsViewModel;
import be.pelvitra.application.features.results.ResultsViewModel_Factory;
import be.pelvitra.application.features.results.detail.ResultDetailFragment;
import be.pelvitra.application.features.results.detail.ResultDetailViewModel;
import be.pelvitra.application.features.results.detail.ResultDetailViewModel_Factory;
import be.pelvitra.application.features.results.detail.check.ResultCheckFragment;
import be.pelvitra.application.features.results.detail.check.ResultCheckViewModel;
import be.pelvitra.application.features.results.detail.check.ResultCheckViewModel_Factory;
import be.pelvitra.application.features.results.detail.info.ResultInfoFragment;
import be.pelvitra.application.features.results.detail.info.ResultInfoViewModel;
import be.pelvitra.application.features.results.detail.info.ResultInfoViewModel_Factory;
import be.pelvitra.application.features.shops.ShopsFragment;
import be.pelvitra.application.features.shops.ShopsViewModel;
import be.pelvitra.application.features.shops.ShopsViewModel_Factory;
import be.pelvitra.application.features.shops.filter.ShopsFilterFragment;
import be.pelvitra.application.features.shops.filter.ShopsFilterViewModel;
import be.pelvitra.application.features.shops.filter.ShopsFilterViewModel_Factory;
import be.pelvitra.application.permission.notice.ShopsListFragment;
import be.pelvitra.application.features.shops.list.ShopsListViewModel;
import be.pelvitra.application.features.shops.list.ShopsListViewModel_Factory;
import be.pelvitra.application.shops.map.ShopsMapFragment;
import be.pelvitra.application.features.shops.map.ShopsMapViewModel;
import be.pelvitra.application.features.shops.map.ShopsMapViewModel_Factory;
import be.pelvitra.application.features.shops.offers.OffersFragment;
import be.pelvitra.application.features.shops.offers.OffersViewModel;
import be.pelvitra.application.features.shops.offers.OffersViewModel_Factory;
import be.pelvitra.application.features.shops.search.ShopsSearchFragment;
import be.pelvitra.application.features.shops.search.ShopsSearchViewModel;
import be.pelvitra.application.features.shops.search.ShopsSearchViewModel_Factory;
import be.pelvitra.application.features.tickets.TicketsFragment;
import be.pelvitra.application.features.tickets.TicketsViewModel;
import be.pelvitra.application.features.tickets.TicketsViewModel_Factory;
import be.pelvitra.application.features.tickets.scan.TicketScanFragment;
import be.pelvitra.application.features.tickets.scan.TicketScanViewModel;
import be.pelvitra.application.features.tickets.scan.TicketScanViewModel_Factory;
import be.pelvitra.application.features.web.WebFragment;
import be.pelvitra.application.features.web.WebViewModel;
import be.pelvitra.application.features.web.WebViewModel_Factory;
import be.pelvitra.application.features.web.account.WebAccountFragment;
import be.pelvitra.application.features.web.account.WebAccountViewModel;
import be.pelvitra.application.features.web.account.WebAccountViewModel_Factory;
import be.pelvitra.application.features.web.account.dialog.WebAccountDialogFragment;
import be.pelvitra.application.features.web.account.dialog.WebAccountDialogViewModel;
import be.pelvitra.application.features.web.account.dialog.WebAccountDialogViewModel_Factory;
import be.pelvitra.application.features.web.external.ExternalWebFragment;
import be.pelvitra.application.features.web.game.GameWebFragment;
import be.pelvitra.application.features.web.menu.WebMenuFragment;
import be.pelvitra.application.features.web.menu.WebMenuViewModel;
import be.pelvitra.application.features.web.menu.WebMenuViewModel_Factory;
import be.pelvitra.application.features.web.page.PageWebFragment;
import be.pelvitra.application.features.web.settings.WebSettingsFragment;
import be.pelvitra.application.features.web.settings.WebSettingsViewModel;
import be.pelvitra.application.features.web.settings.WebSettingsViewModel_Factory;
import be.pelvitra.application.firebaseservices.MessagingService;
import be.pelvitra.application.firebaseservices.MessagingService_MembersInjector;
import be.pelvitra.application.mvvm.application.LottoApplication;
import be.pelvitra.application.mvvm.application.LottoApplication_MembersInjector;
import be.pelvitra.application.mvvm.application.WorkManagerInitializer;
import be.pelvitra.application.mvvm.application.WorkManagerInitializer_Factory;
import be.pelvitra.application.util.device.DeviceInfo;
import be.pelvitra.application.util.device.DeviceInfoImpl;
import be.pelvitra.application.util.device.DeviceInfoImpl_Factory;
import be.pelvitra.applicationservice.encryption.EncryptionService;
import be.pelvitra.applicationservice.home.HomeApi;
import be.pelvitra.applicationservice.home.HomeRepository;
import be.pelvitra.applicationservice.home.HomeRepositoryImpl;
import be.pelvitra.applicationservice.home.HomeRepositoryImpl_Factory;
import be.pelvitra.applicationservice.workmanager.AppWorkerFactory;
import be.pelvitra.applicationservice.workmanager.AppWorkerFactory_Factory;
import be.pelvitra.presentation.BaseApplication_MembersInjector;
import be.pelvitra.presentation.base.BaseActivity_MembersInjector;
import be.pelvitra.presentation.base.BaseDialogFragment_MembersInjector;
import be.pelvitra.presentation.base.BaseFragment_MembersInjector;
import be.pelvitra.presentation.di.modules.PresentationModule;

import com.google.gson.Gson;

import core.shared.data.AppConfig;
import core.shared.data.DataModule;
import core.shared.data.DataModule_ProvideAccountApiFactory;
import core.shared.data.DataModule_ProvideAccountRepositoryFactory;
import core.shared.data.DataModule_ProvideContentApiFactory;
import core.shared.data.DataModule_ProvideContentRepositoryFactory;
import core.shared.data.DataModule_ProvideContextFactory;
import core.shared.data.DataModule_ProvideDrawsApiFactory;
import core.shared.data.DataModule_ProvideDrawsRepositoryFactory;
import core.shared.data.DataModule_ProvideEncryptionKeyFactory;
import core.shared.data.DataModule_ProvideEncryptionServiceFactory;
import core.shared.data.DataModule_ProvideFavoritesRepositoryFactory;
import core.shared.data.DataModule_ProvideGamesApiFactory;
import core.shared.data.DataModule_ProvideGamesRepositoryFactory;
import core.shared.data.DataModule_ProvideGsonFactory;
import core.shared.data.DataModule_ProvideHomeApiFactory;
import core.shared.data.DataModule_ProvideHomeRepositoryFactory;
import core.shared.data.DataModule_ProvideHttpClientConfigFactory;
import core.shared.data.DataModule_ProvideJackpotsApiFactory;
import core.shared.data.DataModule_ProvideJackpotsRepositoryFactory;
import core.shared.data.DataModule_ProvideOffersApiFactory;
import core.shared.data.DataModule_ProvideOffersRepositoryFactory;
import core.shared.data.DataModule_ProvidePrimaryInterceptorsFactory;
import core.shared.data.DataModule_ProvidePrimaryUrlFactory;
import core.shared.data.DataModule_ProvideProfileApiFactory;
import core.shared.data.DataModule_ProvideProfileRepositoryFactory;
import core.shared.data.DataModule_ProvidePushClientFactory;
import core.shared.data.DataModule_ProvidePushRepositoryFactory;
import core.shared.data.DataModule_ProvideResourceManagerFactory;
import core.shared.data.DataModule_ProvideResultsApiFactory;
import core.shared.data.DataModule_ProvideResultsRepositoryFactory;
import core.shared.data.DataModule_ProvideSecondaryInterceptorsFactory;
import core.shared.data.DataModule_ProvideSecondaryUrlFactory;
import core.shared.data.DataModule_ProvideSelectionRepositoryFactory;
import core.shared.data.DataModule_ProvideSessionApiFactory;
import core.shared.data.DataModule_ProvideSessionRepositoryFactory;
import core.shared.data.DataModule_ProvideSessionStoreFactory;
import core.shared.data.DataModule_ProvideSettingsRepositoryFactory;
import core.shared.data.DataModule_ProvideShopsApiFactory;
import core.shared.data.DataModule_ProvideShopsRepositoryFactory;
import core.shared.data.DataModule_ProvideSyncApiFactory;
import core.shared.data.DataModule_ProvideTicketApiFactory;
import core.shared.data.DataModule_ProvideTicketRepositoryFactory;
import core.shared.data.DataModule_ProvideTrackerFactory;
import core.shared.data.DataModule_ProvideUpdateApiFactory;
import core.shared.data.DataModule_ProvideUpdateRepositoryFactory;
import core.shared.data.DataModule_ProvideWinningsApiFactory;
import core.shared.data.DataModule_ProvideWinningsRepositoryFactory;
import core.shared.data.account.AccountApi;
import core.shared.data.account.AccountRepository;
import core.shared.data.account.AccountRepositoryImpl;
import core.shared.data.account.AccountRepositoryImpl_Factory;
import core.shared.data.account.ProfileApi;
import core.shared.data.account.ProfileRepository;
import core.shared.data.account.ProfileRepositoryImpl;
import core.shared.data.account.ProfileRepositoryImpl_Factory;
import core.shared.data.content.ContentApi;
import core.shared.data.content.ContentRepository;
import core.shared.data.content.ContentRepositoryImpl;
import core.shared.data.content.ContentRepositoryImpl_Factory;
import core.shared.data.draws.DrawsApi;
import core.shared.data.draws.DrawsRepository;
import core.shared.data.draws.DrawsRepositoryImpl;
import core.shared.data.draws.DrawsRepositoryImpl_Factory;
import core.shared.data.favorites.FavoritesRepository;
import core.shared.data.favorites.FavoritesRepositoryImpl;
import core.shared.data.favorites.FavoritesRepositoryImpl_Factory;
import core.shared.data.games.GamesApi;
import core.shared.data.games.GamesRepository;
import core.shared.data.games.GamesRepositoryImpl;
import core.shared.data.games.GamesRepositoryImpl_Factory;
import core.shared.data.interceptors.CacheInterceptor;
import core.shared.data.interceptors.CacheInterceptor_Factory;
import core.shared.data.interceptors.PushInterceptor;
import core.shared.data.interceptors.PushInterceptor_Factory;
import core.shared.data.jackpots.JackpotsApi;
import core.shared.data.jackpots.JackpotsRepository;
import core.shared.data.jackpots.JackpotsRepositoryImpl;
import core.shared.data.jackpots.JackpotsRepositoryImpl_Factory;
import core.shared.data.offers.OffersApi;
import core.shared.data.offers.OffersRepository;
import core.shared.data.offers.OffersRepositoryImpl;
import core.shared.data.offers.OffersRepositoryImpl_Factory;
import core.shared.data.push.PushClient;
import core.shared.data.push.PushRepository;
import core.shared.data.push.PushRepositoryImpl;
import core.shared.data.push.PushRepositoryImpl_Factory;
import core.shared.data.resources.ResourceManager;
import core.shared.data.resources.ResourceManagerImpl;
import core.shared.data.resources.ResourceManagerImpl_Factory;
import app.results.api.ResultsApi;
import app.results.api.ResultsRepository;
import app.results.api.ResultsRepositoryImpl;
import core.shared.data.results.ResultsRepositoryImpl_Factory;
import core.shared.data.selections.SelectionRepository;
import core.shared.data.selections.SelectionRepositoryImpl;
import core.shared.data.selections.SelectionRepositoryImpl_Factory;
import core.shared.data.session.SessionApi;
import core.shared.data.session.SessionRepository;
import core.shared.data.session.SessionRepositoryImpl;
import core.shared.data.session.SessionRepositoryImpl_Factory;
import core.shared.data.session.SessionStore;
import core.shared.data.session.SessionStoreImpl;
import core.shared.data.session.SessionStoreImpl_Factory;
import app.settings2.SettingsRepository;
import app.settings2.SettingsRepositoryImpl;
import core.shared.data.settings.SettingsRepositoryImpl_Factory;
import core.shared.data.settings.SyncApi;
import core.shared.data.shops.ShopsApi;
import core.shared.data.shops.ShopsRepository;
import core.shared.data.shops.ShopsRepositoryImpl;
import core.shared.data.shops.ShopsRepositoryImpl_Factory;
import core.shared.data.tickets.TicketApi;
import app.ticket.TicketRepository;
import app.ticket.TicketRepositoryImpl;
import core.shared.data.tickets.TicketRepositoryImpl_Factory;
import core.shared.data.tickets.WinningsApi;
import core.shared.data.tickets.WinningsRepository;
import core.shared.data.tickets.WinningsRepositoryImpl;
import core.shared.data.tickets.WinningsRepositoryImpl_Factory;
import core.shared.data.tracking.Tracker;
import core.shared.data.tracking.TrackerImpl;
import core.shared.data.tracking.TrackerImpl_Factory;
import app.session.UpdateApi;
import app.session.UpdateRepository;
import app.session.UpdateRepositoryImpl;
import core.shared.data.update.UpdateRepositoryImpl_Factory;
import core.shared.platform.network.HttpClientConfig;
import core.shared.platform.network.NetworkModule_ProvidePrimaryRetrofitFactory;
import core.shared.platform.network.NetworkModule_ProvideSecondaryRetrofitFactory;
import app.prefs.PreferenceStore;
import core.shared.platform.preferences.PreferenceStore_Factory;
import core.shared.storage.StorageModule_ProvideCacheDataSourceFactory;
import core.shared.storage.StorageModule_ProvideConfigurationFactory;
import core.shared.storage.StorageModule_ProvideDatabaseFactory;
import core.shared.storage.StorageModule_ProvideLocalDataSourceFactory;
import core.shared.storage.cache.CacheDataSource;
import core.shared.storage.cache.RealmCacheDataSource;
import core.shared.storage.cache.RealmCacheDataSource_Factory;
import core.shared.storage.local.LocalDataSource;
import core.shared.storage.local.RealmLocalDataSource;
import core.shared.storage.local.RealmLocalDataSource_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppComponent2, and only Builder can build it because the constructor is private.
 * Provider fields are assigned once, during construction, and are never reassigned, so every inner
 * injector that reads them sees the same providers. Shared instances come from the
 * DoubleCheck-wrapped fields. Those wrappers live in this object, so a second component built
 * through another Builder would have its own set of singletons.
 */
public final class AppComponent implements AppComponent2 {
  /**
   * Fields in this first group hold anonymous Providers whose get() returns a new subcomponent
   * factory each time. activityInjectorMap is their only reader, and it keys them by the class of
   * the screen they inject.
   */
  private Provider<HomeActivitySubcomponent.Factory> homeActivityFactory;

  private Provider<HomeTabFragmentSubcomponent.Factory> homeTabFactory;

  private Provider<HomeFeedFragmentSubcomponent.Factory> homeFeedFactory;

  private Provider<HomeGamesFragmentSubcomponent.Factory> homeGamesFactory;

  private Provider<HomeMoreFragmentSubcomponent.Factory> homeMoreFactory;

  private Provider<HomeMenuFragmentSubcomponent.Factory> homeMenuFactory;

  private Provider<DashboardFragmentSubcomponent.Factory> dashboardFactory;

  private Provider<InfoDialogFragmentSubcomponent.Factory> infoDialogFactory;

  private Provider<ContainerActivitySubcomponent.Factory> containerActivityFactory;

  private Provider<FavoritesFragmentSubcomponent.Factory> favoritesFactory;

  private Provider<SplashActivitySubcomponent.Factory> splashFactory;

  private Provider<LoginFragmentSubcomponent.Factory> loginFactory;

  private Provider<ProfileFragmentSubcomponent.Factory> profileFactory;

  private Provider<AccountIntroFragmentSubcomponent.Factory> accountIntroFactory;

  private Provider<WebFragmentSubcomponent.Factory> webFactory;

  private Provider<HtmlSettingsFragmentSubcomponent.Factory> htmlSettingsFactory;

  private Provider<ResultsFragmentSubComponent.Factory> resultsFactory;

  private Provider<ResultDetailFragmentSubcomponent.Factory> resultDetailFactory;

  private Provider<ResultCheckFragmentSubcomponent.Factory> resultCheckFactory;

  private Provider<ResultInfoFragmentSubcomponent.Factory> resultInfoFactory;

  private Provider<PageWebFragmentSubcomponent.Factory> pageWebFactory;

  private Provider<WebSettingsFragmentSubcomponent.Factory> webSettingsFactory;

  private Provider<TicketsFragmentSubcomponent.Factory> ticketsFactory;

  private Provider<TicketScanFragmentSubcomponent.Factory> ticketScanFactory;

  private Provider<OffersFragmentSubcomponent.Factory> offersFactory;

  private Provider<AccountOverviewFragmentSubcomponent.Factory> accountOverviewFactory;

  private Provider<NoticeFragmentSubcomponent.Factory> noticeFactory;

  private Provider<ShopsFragmentSubcomponent.Factory> shopsFactory;

  private Provider<ShopsMapFragmentSubcomponent.Factory> shopsMapFactory;

  private Provider<ShopsListFragmentSubcomponent.Factory> shopsListFactory;

  private Provider<ShopsSearchFragmentSubcomponent.Factory> shopsSearchFactory;

  private Provider<ShopsFilterFragmentSubcomponent.Factory> shopsFilterFactory;

  private Provider<OverviewFragmentSubcomponent.Factory> overviewFactory;

  private Provider<OnboardingFragmentSubcomponent.Factory> onboardingFactory;

  private Provider<OnboardingPageFragmentSubcomponent.Factory> onboardingPageFactory;

  private Provider<WebMenuFragmentSubcomponent.Factory> webMenuFactory;

  private Provider<GameWebFragmentSubcomponent.Factory> gameWebFactory;

  private Provider<WebAccountFragmentSubcomponent.Factory> webAccountFactory;

  private Provider<WebAccountDialogFragmentSubcomponent.Factory> webAccountDialogFactory;

  private Provider<ExternalWebFragmentSubcomponent.Factory> externalWebFactory;

  private Provider<ConsentFragmentSubcomponent.Factory> consentFactory;

  /**
   * Memoized. The primary and secondary URL providers, the push repository, the HTTP client config
   * and the tracker all read this AppConfig, so they all see one instance.
   */
  private Provider<AppConfig> appConfigProvider;

  private Provider<String> primaryUrlProvider;

  /**
   * Not memoized, so each get() asks DataModule again. The preference store, encryption service,
   * settings repository, tracker, resource manager and device info implementation all read it.
   */
  private Provider<Context> contextProvider;

  /**
   * Memoized single store. It is read by the encryption service, push, settings, tracker and
   * resource manager implementations, and directly by the Consent, Onboarding, OnboardingPage,
   * Tickets, Login, Splash, Dashboard and Home view models.
   */
  private Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Unwrapped. Its only reader is encryptionKeyProvider.
   */
  private Provider<EncryptionService> encryptionServiceProvider;

  /**
   * Read only while the memoized databaseConfigurationProvider is built. Within this component the
   * key is therefore derived once, at the first database access, and no other provider sees it.
   */
  private Provider<byte[]> encryptionKeyProvider;

  private Provider<io.realm.x> databaseConfigurationProvider;

  /**
   * Memoized. The Realm cache data source and the Realm local data source both read it, so both
   * work against one instance.
   */
  private Provider<io.realm.t> databaseProvider;

  /**
   * Memoized and shared by the Realm cache data source and both Retrofit providers. Responses and
   * cached entries therefore go through one Gson.
   */
  private Provider<Gson> gsonProvider;

  private Provider<RealmCacheDataSource> realmCacheDataSourceProvider;

  /**
   * The implementation provider above is unwrapped, but this memoized wrapper means one
   * RealmCacheDataSource serves the cache interceptor, the worker factory and every repository
   * that takes a cache.
   */
  private Provider<CacheDataSource> cacheDataSourceProvider;

  /**
   * Unwrapped. Each memoized interceptor array that reads it gets its own CacheInterceptor, and
   * both of those share the single cache data source.
   */
  private Provider<CacheInterceptor> cacheInterceptorProvider;

  private Provider<PushClient> pushClientProvider;

  private Provider<PushRepositoryImpl> pushRepositoryImplProvider;

  /**
   * Memoized. The push interceptors, MessagingService and the splash view model all reach the same
   * PushRepository.
   */
  private Provider<PushRepository> pushRepositoryProvider;

  private Provider<PushInterceptor> pushInterceptorProvider;

  private Provider<e.x[]> primaryInterceptorsProvider;

  /**
   * Memoized. Only the primary Retrofit reads it; the secondary Retrofit is built without an HTTP
   * client config.
   */
  private Provider<HttpClientConfig> httpClientConfigProvider;

  /**
   * Not memoized. Each memoized API that reads it (sync, draws, session, account, games and
   * ticket) triggers its own Retrofit build once, at that API's first use.
   */
  private Provider<Retrofit> primaryRetrofitProvider;

  private Provider<SyncApi> syncApiProvider;

  private Provider<AppWorkerFactory> appWorkerFactoryProvider;

  /**
   * Unwrapped. The application is handed this provider itself rather than an instance, so
   * construction waits until the application calls get().
   */
  private Provider<WorkManagerInitializer> workManagerInitializerProvider;

  private Provider<String> secondaryUrlProvider;

  private Provider<e.x[]> secondaryInterceptorsProvider;

  /**
   * Memoized. One Retrofit instance serves all nine APIs built from it: update, home, content,
   * profile, results, winnings, offers, shops and jackpots.
   */
  private Provider<Retrofit> secondaryRetrofitProvider;

  private Provider<UpdateApi> updateApiProvider;

  private Provider<UpdateRepositoryImpl> updateRepositoryImplProvider;

  private Provider<UpdateRepository> updateRepositoryProvider;

  private Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<TrackerImpl> trackerImplProvider;

  /**
   * Memoized tracker. Every view model factory in this class takes it, as does
   * screenTrackerProvider.
   */
  private Provider<Tracker> trackerProvider;

  private Provider<ScreenTracker> screenTrackerProvider;

  private Provider<ResourceManagerImpl> resourceManagerImplProvider;

  private Provider<ResourceManager> resourceManagerProvider;

  private Provider<HomeApi> homeApiProvider;

  private Provider<HomeRepositoryImpl> homeRepositoryImplProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<DrawsApi> drawsApiProvider;

  private Provider<DrawsRepositoryImpl> drawsRepositoryImplProvider;

  private Provider<DrawsRepository> drawsRepositoryProvider;

  private Provider<RealmLocalDataSource> realmLocalDataSourceProvider;

  /**
   * Memoized wrapper over the Realm local data source. Favorites, selection and session store
   * implementations read it, and none of them take the cache data source.
   */
  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<FavoritesRepositoryImpl> favoritesRepositoryImplProvider;

  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private Provider<ContentApi> contentApiProvider;

  private Provider<ContentRepositoryImpl> contentRepositoryImplProvider;

  /**
   * Unlike the other repository interface providers, this one is not memoized. Every WebViewModel
   * built gets its own ContentRepositoryImpl, although all of them share the one content API and
   * the one cache.
   */
  private Provider<ContentRepository> contentRepositoryProvider;

  private Provider<SelectionRepositoryImpl> selectionRepositoryImplProvider;

  private Provider<SelectionRepository> selectionRepositoryProvider;

  private Provider<SessionApi> sessionApiProvider;

  private Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<SessionStoreImpl> sessionStoreImplProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<AccountApi> accountApiProvider;

  private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ProfileApi> profileApiProvider;

  private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<ResultsApi> resultsApiProvider;

  private Provider<ResultsRepositoryImpl> resultsRepositoryImplProvider;

  private Provider<ResultsRepository> resultsRepositoryProvider;

  private Provider<GamesApi> gamesApiProvider;

  private Provider<GamesRepositoryImpl> gamesRepositoryImplProvider;

  private Provider<GamesRepository> gamesRepositoryProvider;

  private Provider<TicketApi> ticketApiProvider;

  private Provider<TicketRepositoryImpl> ticketRepositoryImplProvider;

  private Provider<TicketRepository> ticketRepositoryProvider;

  private Provider<DeviceInfoImpl> deviceInfoImplProvider;

  /**
   * Memoized in initializeServiceBindings. The TicketScan, Tickets and ResultCheck view models all
   * receive the same DeviceInfoImpl.
   */
  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<WinningsApi> winningsApiProvider;

  private Provider<WinningsRepositoryImpl> winningsRepositoryImplProvider;

  private Provider<WinningsRepository> winningsRepositoryProvider;

  private Provider<OffersApi> offersApiProvider;

  private Provider<OffersRepositoryImpl> offersRepositoryImplProvider;

  private Provider<OffersRepository> offersRepositoryProvider;

  private Provider<ShopsApi> shopsApiProvider;

  private Provider<ShopsRepositoryImpl> shopsRepositoryImplProvider;

  private Provider<ShopsRepository> shopsRepositoryProvider;

  private Provider<JackpotsApi> jackpotsApiProvider;

  private Provider<JackpotsRepositoryImpl> jackpotsRepositoryImplProvider;

  private Provider<JackpotsRepository> jackpotsRepositoryProvider;

  /**
   * Private so that only Builder.build can call it. By that point dataModuleArg and
   * presentationModuleArg have been checked for null, and appModuleArg has been given a default.
   */
  private AppComponent(
      be.pelvitra.application.di.AppModule appModuleArg,
      DataModule dataModuleArg, PresentationModule presentationModuleArg) {

    // Must run first. It assigns every provider up to profileApiProvider, and the second pass
    // reads those fields.
    initializeActivityBindings(appModuleArg, dataModuleArg,
        presentationModuleArg);
    // The second pass reads profileApiProvider, cacheDataSourceProvider, both Retrofit providers
    // and contextProvider from the first pass. Swapping the two calls would pass null providers
    // into the repository factories, and the failure would only show when a view model or service
    // first called get().
    initializeServiceBindings(appModuleArg, dataModuleArg,
        presentationModuleArg);

  }

  /**
   * The only way to obtain a component. Callers must set dataModule and presentationModule before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new dispatcher on every call from the class-keyed map and an empty string-keyed map.
   * Only the 41 classes in activityInjectorMap can be injected through it. Lookup uses the exact
   * runtime class, so a subclass of a listed screen has no entry and injecting it fails.
   */
  private DispatchingAndroidInjector<Object> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
  }

  /**
   * First pass over the provider fields. The subcomponent factories come first because they
   * capture nothing at assignment time; after them, the shared providers are assigned in
   * dependency order, ending with profileApiProvider.
   */
  private void initializeActivityBindings(
      be.pelvitra.application.di.AppModule appModuleArg,
      DataModule dataModuleArg, PresentationModule presentationModuleArg) {
    // Each anonymous Provider returns a new factory on every get(). The factories are inner
    // classes that read this component's provider fields only when create or initialize runs, so
    // assigning them before the shared providers below is harmless.
    this.homeActivityFactory =
        new Provider<HomeActivitySubcomponent.Factory>() {
          @Override
          public HomeActivitySubcomponent.Factory get() {
            return new HomeActivityFactory();
          }
        };
    this.homeTabFactory =
        new Provider<HomeTabFragmentSubcomponent.Factory>() {
          @Override
          public HomeTabFragmentSubcomponent.Factory get() {
            return new HomeTabInjectorFactory();
          }
        };
    this.homeFeedFactory =
        new Provider<HomeFeedFragmentSubcomponent.Factory>() {
          @Override
          public HomeFeedFragmentSubcomponent.Factory get() {
            return new HomeFeedInjectorFactory();
          }
        };
    this.homeGamesFactory =
        new Provider<HomeGamesFragmentSubcomponent.Factory>() {
          @Override
          public HomeGamesFragmentSubcomponent.Factory get() {
            return new HomeGamesInjectorFactory();
          }
        };
    this.homeMoreFactory =
        new Provider<HomeMoreFragmentSubcomponent.Factory>() {
          @Override
          public HomeMoreFragmentSubcomponent.Factory get() {
            return new HomeMoreInjectorFactory();
          }
        };
    this.homeMenuFactory =
        new Provider<HomeMenuFragmentSubcomponent.Factory>() {
          @Override
          public HomeMenuFragmentSubcomponent.Factory get() {
            return new HomeMenuInjectorFactory();
          }
        };
    this.dashboardFactory =
        new Provider<DashboardFragmentSubcomponent.Factory>() {
          @Override
          public DashboardFragmentSubcomponent.Factory get() {
            return new DashboardInjectorFactory();
          }
        };
    this.infoDialogFactory =
        new Provider<InfoDialogFragmentSubcomponent.Factory>() {
          @Override
          public InfoDialogFragmentSubcomponent.Factory get() {
            return new InfoDialogInjectorFactory();
          }
        };
    // The three activity factories (Home, Container, Splash) produce injectors that also set a new
    // ScreenNavigator. Every other factory in this group produces injectors that set only view
    // models.
    this.containerActivityFactory =
        new Provider<ContainerActivitySubcomponent.Factory>() {
          @Override
          public ContainerActivitySubcomponent.Factory get() {
            return new ContainerActivityFactory();
          }
        };
    this.favoritesFactory =
        new Provider<FavoritesFragmentSubcomponent.Factory>() {
          @Override
          public FavoritesFragmentSubcomponent.Factory get() {
            return new FavoritesInjectorFactory();
          }
        };
    this.splashFactory =
        new Provider<SplashActivitySubcomponent.Factory>() {
          @Override
          public SplashActivitySubcomponent.Factory get() {
            return new SplashActivityFactory();
          }
        };
    this.loginFactory =
        new Provider<LoginFragmentSubcomponent.Factory>() {
          @Override
          public LoginFragmentSubcomponent.Factory get() {
            return new LoginInjectorFactory();
          }
        };
    this.profileFactory =
        new Provider<ProfileFragmentSubcomponent.Factory>() {
          @Override
          public ProfileFragmentSubcomponent.Factory get() {
            return new ProfileInjectorFactory();
          }
        };
    this.accountIntroFactory =
        new Provider<AccountIntroFragmentSubcomponent.Factory>() {
          @Override
          public AccountIntroFragmentSubcomponent.Factory get() {
            return new AccountIntroInjectorFactory();
          }
        };
    this.webFactory =
        new Provider<WebFragmentSubcomponent.Factory>() {
          @Override
          public WebFragmentSubcomponent.Factory get() {
            return new WebInjectorFactory();
          }
        };
    this.htmlSettingsFactory =
        new Provider<HtmlSettingsFragmentSubcomponent.Factory>() {
          @Override
          public HtmlSettingsFragmentSubcomponent.Factory get() {
            return new HtmlSettingsInjectorFactory();
          }
        };
    this.resultsFactory =
        new Provider<ResultsFragmentSubComponent.Factory>() {
          @Override
          public ResultsFragmentSubComponent.Factory get() {
            return new ResultsFragmentFactory();
          }
        };
    this.resultDetailFactory =
        new Provider<ResultDetailFragmentSubcomponent.Factory>() {
          @Override
          public ResultDetailFragmentSubcomponent.Factory get() {
            return new ResultDetailInjectorFactory();
          }
        };
    this.resultCheckFactory =
        new Provider<ResultCheckFragmentSubcomponent.Factory>() {
          @Override
          public ResultCheckFragmentSubcomponent.Factory get() {
            return new ResultCheckInjectorFactory();
          }
        };
    this.resultInfoFactory =
        new Provider<ResultInfoFragmentSubcomponent.Factory>() {
          @Override
          public ResultInfoFragmentSubcomponent.Factory get() {
            return new ResultInfoInjectorFactory();
          }
        };
    this.pageWebFactory =
        new Provider<PageWebFragmentSubcomponent.Factory>() {
          @Override
          public PageWebFragmentSubcomponent.Factory get() {
            return new PageWebInjectorFactory();
          }
        };
    this.webSettingsFactory =
        new Provider<WebSettingsFragmentSubcomponent.Factory>() {
          @Override
          public WebSettingsFragmentSubcomponent.Factory get() {
            return new WebSettingsInjectorFactory();
          }
        };
    this.ticketsFactory =
        new Provider<TicketsFragmentSubcomponent.Factory>() {
          @Override
          public TicketsFragmentSubcomponent.Factory get() {
            return new TicketsInjectorFactory();
          }
        };
    this.ticketScanFactory =
        new Provider<TicketScanFragmentSubcomponent.Factory>() {
          @Override
          public TicketScanFragmentSubcomponent.Factory get() {
            return new TicketScanInjectorFactory();
          }
        };
    this.offersFactory =
        new Provider<OffersFragmentSubcomponent.Factory>() {
          @Override
          public OffersFragmentSubcomponent.Factory get() {
            return new OffersInjectorFactory();
          }
        };
    this.accountOverviewFactory =
        new Provider<AccountOverviewFragmentSubcomponent.Factory>() {
          @Override
          public AccountOverviewFragmentSubcomponent.Factory get() {
            return new AccountOverviewInjectorFactory();
          }
        };
    this.noticeFactory =
        new Provider<NoticeFragmentSubcomponent.Factory>() {
          @Override
          public NoticeFragmentSubcomponent.Factory get() {
            return new NoticeInjectorFactory();
          }
        };
    this.shopsFactory =
        new Provider<ShopsFragmentSubcomponent.Factory>() {
          @Override
          public ShopsFragmentSubcomponent.Factory get() {
            return new ShopsInjectorFactory();
          }
        };
    this.shopsMapFactory =
        new Provider<ShopsMapFragmentSubcomponent.Factory>() {
          @Override
          public ShopsMapFragmentSubcomponent.Factory get() {
            return new ShopsMapInjectorFactory();
          }
        };
    this.shopsListFactory =
        new Provider<ShopsListFragmentSubcomponent.Factory>() {
          @Override
          public ShopsListFragmentSubcomponent.Factory get() {
            return new ShopsListInjectorFactory();
          }
        };
    this.shopsSearchFactory =
        new Provider<ShopsSearchFragmentSubcomponent.Factory>() {
          @Override
          public ShopsSearchFragmentSubcomponent.Factory get() {
            return new ShopsSearchInjectorFactory();
          }
        };
    this.shopsFilterFactory =
        new Provider<ShopsFilterFragmentSubcomponent.Factory>() {
          @Override
          public ShopsFilterFragmentSubcomponent.Factory get() {
            return new ShopsFilterInjectorFactory();
          }
        };
    this.overviewFactory =
        new Provider<OverviewFragmentSubcomponent.Factory>() {
          @Override
          public OverviewFragmentSubcomponent.Factory get() {
            return new OverviewInjectorFactory();
          }
        };
    this.onboardingFactory =
        new Provider<OnboardingFragmentSubcomponent.Factory>() {
          @Override
          public OnboardingFragmentSubcomponent.Factory get() {
            return new OnboardingInjectorFactory();
          }
        };
    this.onboardingPageFactory =
        new Provider<OnboardingPageFragmentSubcomponent.Factory>() {
          @Override
          public OnboardingPageFragmentSubcomponent.Factory get() {
            return new OnboardingPageInjectorFactory();
          }
        };
    this.webMenuFactory =
        new Provider<WebMenuFragmentSubcomponent.Factory>() {
          @Override
          public WebMenuFragmentSubcomponent.Factory get() {
            return new WebMenuInjectorFactory();
          }
        };
    this.gameWebFactory =
        new Provider<GameWebFragmentSubcomponent.Factory>() {
          @Override
          public GameWebFragmentSubcomponent.Factory get() {
            return new GameWebInjectorFactory();
          }
        };
    this.webAccountFactory =
        new Provider<WebAccountFragmentSubcomponent.Factory>() {
          @Override
          public WebAccountFragmentSubcomponent.Factory get() {
            return new WebAccountInjectorFactory();
          }
        };
    this.webAccountDialogFactory =
        new Provider<WebAccountDialogFragmentSubcomponent.Factory>() {
          @Override
          public WebAccountDialogFragmentSubcomponent.Factory get() {
            return new WebAccountDialogInjectorFactory();
          }
        };
    this.externalWebFactory =
        new Provider<ExternalWebFragmentSubcomponent.Factory>() {
          @Override
          public ExternalWebFragmentSubcomponent.Factory get() {
            return new ExternalWebInjectorFactory();
          }
        };
    this.consentFactory =
        new Provider<ConsentFragmentSubcomponent.Factory>() {
          @Override
          public ConsentFragmentSubcomponent.Factory get() {
            return new ConsentInjectorFactory();
          }
        };
    // AppModule here is never null, because Builder.build creates one when none was set. The
    // config is memoized before anything that reads it is assigned.
    this.appConfigProvider = DoubleCheck.provider(AppModule_ProvideAppConfigFactory.create(appModuleArg));
    // Both URL providers take dataModuleArg together with the config. They are memoized, so the
    // address is computed once even though the push client and the primary Retrofit both read it.
    this.primaryUrlProvider = DoubleCheck.provider(DataModule_ProvidePrimaryUrlFactory.create(dataModuleArg,
        appConfigProvider));
    this.contextProvider = DataModule_ProvideContextFactory.create(dataModuleArg);
    // Must follow contextProvider, because the store factory captures that field now and calls
    // get() on it later; assigned in the opposite order, it would capture null.
    this.preferenceStoreProvider = DoubleCheck.provider(PreferenceStore_Factory.create(contextProvider));
    // Takes both the context and the memoized store. As it is unwrapped, every call to
    // encryptionKeyProvider.get() would build a new service, but the configuration wrapper below
    // limits that to one call.
    this.encryptionServiceProvider = DataModule_ProvideEncryptionServiceFactory.create(contextProvider,
        preferenceStoreProvider);
    this.encryptionKeyProvider = DataModule_ProvideEncryptionKeyFactory.create(encryptionServiceProvider);
    // Memoizing the configuration means the key chain runs once. For example, the first database
    // access goes configuration → key → encryption service → context and preference store, and
    // later accesses reuse the stored result.
    this.databaseConfigurationProvider = DoubleCheck.provider(
        StorageModule_ProvideConfigurationFactory.create(encryptionKeyProvider));
    this.databaseProvider = DoubleCheck.provider(
        StorageModule_ProvideDatabaseFactory.create(databaseConfigurationProvider));
    this.gsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create());
    // Reads the database, Gson and configuration providers, so it must come after all three. It is
    // left unwrapped because the memoized cache wrapper on the next statement is its only reader.
    this.realmCacheDataSourceProvider = RealmCacheDataSource_Factory.create(databaseProvider, gsonProvider,
        databaseConfigurationProvider);
    this.cacheDataSourceProvider = DoubleCheck.provider(
        StorageModule_ProvideCacheDataSourceFactory.create(realmCacheDataSourceProvider));
    // Assigned after the cache wrapper so that it captures the shared cache data source rather
    // than null.
    this.cacheInterceptorProvider = CacheInterceptor_Factory.create(cacheDataSourceProvider);
    this.pushClientProvider = DoubleCheck.provider(DataModule_ProvidePushClientFactory.create(primaryUrlProvider));
    // Needs the store, the push client and the config, so it follows the URL and store
    // assignments. Only the memoized wrapper below reads this implementation provider, so a single
    // PushRepositoryImpl exists.
    this.pushRepositoryImplProvider = PushRepositoryImpl_Factory.create(preferenceStoreProvider, pushClientProvider,
        appConfigProvider);
    this.pushRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvidePushRepositoryFactory.create(pushRepositoryImplProvider));
    // The push interceptor depends on the push repository, and the push repository in turn depends
    // on the push client, not on Retrofit. That ordering avoids a cycle: both interceptor arrays
    // can include push handling, while the push repository itself never needs an interceptor.
    this.pushInterceptorProvider = PushInterceptor_Factory.create(pushRepositoryProvider);
    // DataModule assembles the array from the cache and push interceptor providers. It is
    // memoized, so the primary Retrofit always receives the same array.
    this.primaryInterceptorsProvider = DoubleCheck.provider(
        DataModule_ProvidePrimaryInterceptorsFactory.create(cacheInterceptorProvider, pushInterceptorProvider));
    this.httpClientConfigProvider = DoubleCheck.provider(
        DataModule_ProvideHttpClientConfigFactory.create(dataModuleArg, appConfigProvider));
    // Reads the URL, the interceptors, the client config and Gson, all memoized. Only this
    // provider is left unwrapped, so each memoized primary API triggers its own build through it.
    this.primaryRetrofitProvider = NetworkModule_ProvidePrimaryRetrofitFactory.create(primaryUrlProvider,
        primaryInterceptorsProvider, httpClientConfigProvider, gsonProvider);
    this.syncApiProvider = DoubleCheck.provider(DataModule_ProvideSyncApiFactory.create(primaryRetrofitProvider));
    // Memoized. It pairs the sync API, and with it the primary Retrofit, with the shared cache.
    // Building it therefore builds the Retrofit chain but not the database chain until the cache
    // is first needed.
    this.appWorkerFactoryProvider = DoubleCheck.provider(AppWorkerFactory_Factory.create(syncApiProvider,
        cacheDataSourceProvider));
    this.workManagerInitializerProvider = WorkManagerInitializer_Factory.create(appWorkerFactoryProvider);
    this.secondaryUrlProvider = DoubleCheck.provider(DataModule_ProvideSecondaryUrlFactory.create(dataModuleArg,
        appConfigProvider));
    this.secondaryInterceptorsProvider = DoubleCheck.provider(
        DataModule_ProvideSecondaryInterceptorsFactory.create(cacheInterceptorProvider, pushInterceptorProvider));
    // Takes no HTTP client config, unlike the primary Retrofit. It is memoized, so every secondary
    // API shares one instance along with its interceptor array.
    this.secondaryRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideSecondaryRetrofitFactory.create(
        secondaryUrlProvider, secondaryInterceptorsProvider, gsonProvider));
    this.updateApiProvider = DoubleCheck.provider(DataModule_ProvideUpdateApiFactory.create(secondaryRetrofitProvider));
    // Reads the cache and the update API. The first updateRepositoryProvider.get() therefore
    // builds the secondary Retrofit and the whole database chain.
    this.updateRepositoryImplProvider = UpdateRepositoryImpl_Factory.create(cacheDataSourceProvider, updateApiProvider);
    this.updateRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideUpdateRepositoryFactory.create(updateRepositoryImplProvider));
    // Here both the implementation and the interface providers are memoized, unlike most
    // repository pairs, where only the interface provider is memoized. Either way one
    // SettingsRepositoryImpl is shared.
    this.settingsRepositoryImplProvider = DoubleCheck.provider(
        SettingsRepositoryImpl_Factory.create(preferenceStoreProvider, contextProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideSettingsRepositoryFactory.create(settingsRepositoryImplProvider));
    // Reads the context, the store and the config. The memoized tracker on the next statement is
    // its only reader, and the screen tracker and every view model factory go through that
    // tracker.
    this.trackerImplProvider = TrackerImpl_Factory.create(contextProvider, preferenceStoreProvider, appConfigProvider);
    this.trackerProvider = DoubleCheck.provider(DataModule_ProvideTrackerFactory.create(trackerImplProvider));
    this.screenTrackerProvider = DoubleCheck.provider(ScreenTracker_Factory.create(trackerProvider));
    // Built from the store and the context, which are the same two inputs the settings repository
    // takes, though in the other order.
    this.resourceManagerImplProvider = ResourceManagerImpl_Factory.create(preferenceStoreProvider, contextProvider);
    this.resourceManagerProvider = DoubleCheck.provider(
        DataModule_ProvideResourceManagerFactory.create(resourceManagerImplProvider));
    // Uses the secondary Retrofit, whereas the draws API just below uses the primary one. The
    // Dashboard view model, which takes both repositories, can therefore cause both Retrofit
    // stacks to be built.
    this.homeApiProvider = DoubleCheck.provider(DataModule_ProvideHomeApiFactory.create(secondaryRetrofitProvider));
    this.homeRepositoryImplProvider = HomeRepositoryImpl_Factory.create(cacheDataSourceProvider, homeApiProvider);
    this.homeRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideHomeRepositoryFactory.create(homeRepositoryImplProvider));
    this.drawsApiProvider = DoubleCheck.provider(DataModule_ProvideDrawsApiFactory.create(primaryRetrofitProvider));
    this.drawsRepositoryImplProvider = DrawsRepositoryImpl_Factory.create(cacheDataSourceProvider, drawsApiProvider);
    this.drawsRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideDrawsRepositoryFactory.create(drawsRepositoryImplProvider));
    // The Realm local data source takes only the database provider, not the configuration or Gson,
    // unlike the cache data source.
    this.realmLocalDataSourceProvider = RealmLocalDataSource_Factory.create(databaseProvider);
    this.localDataSourceProvider = DoubleCheck.provider(
        StorageModule_ProvideLocalDataSourceFactory.create(realmLocalDataSourceProvider));
    // Favorites reads only local storage. Building a FavoritesViewModel touches the database but
    // neither Retrofit.
    this.favoritesRepositoryImplProvider = FavoritesRepositoryImpl_Factory.create(localDataSourceProvider);
    this.favoritesRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideFavoritesRepositoryFactory.create(favoritesRepositoryImplProvider));
    this.contentApiProvider = DoubleCheck.provider(DataModule_ProvideContentApiFactory.create(secondaryRetrofitProvider));
    this.contentRepositoryImplProvider = ContentRepositoryImpl_Factory.create(cacheDataSourceProvider,
        contentApiProvider);
    // Deliberately left without a DoubleCheck wrapper in the shown code, so each get() creates a
    // new ContentRepositoryImpl. All of them still use the same memoized content API and cache.
    this.contentRepositoryProvider = DataModule_ProvideContentRepositoryFactory.create(contentRepositoryImplProvider);
    this.selectionRepositoryImplProvider = SelectionRepositoryImpl_Factory.create(localDataSourceProvider);
    this.selectionRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideSelectionRepositoryFactory.create(selectionRepositoryImplProvider));
    this.sessionApiProvider = DoubleCheck.provider(DataModule_ProvideSessionApiFactory.create(primaryRetrofitProvider));
    // The session repository reads only the session API on the primary Retrofit. Session storage
    // lives separately in sessionStoreProvider, which uses the local database instead.
    this.sessionRepositoryImplProvider = SessionRepositoryImpl_Factory.create(sessionApiProvider);
    this.sessionRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideSessionRepositoryFactory.create(sessionRepositoryImplProvider));
    this.sessionStoreImplProvider = SessionStoreImpl_Factory.create(localDataSourceProvider);
    this.sessionStoreProvider = DoubleCheck.provider(
        DataModule_ProvideSessionStoreFactory.create(sessionStoreImplProvider));
    // The account API uses the primary Retrofit, while the profile API on the next statement uses
    // the secondary one. The AccountOverview view model takes both repositories.
    this.accountApiProvider = DoubleCheck.provider(DataModule_ProvideAccountApiFactory.create(primaryRetrofitProvider));
    this.accountRepositoryImplProvider = AccountRepositoryImpl_Factory.create(accountApiProvider);
    this.accountRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideAccountRepositoryFactory.create(accountRepositoryImplProvider));
    // Last assignment of the first pass. The second pass begins by reading this field.
    this.profileApiProvider = DoubleCheck.provider(DataModule_ProvideProfileApiFactory.create(secondaryRetrofitProvider));

  }

  /**
   * Second pass, which assigns the remaining repositories. The unchecked warning is suppressed for
   * the raw Provider cast on deviceInfoProvider.
   */
  @SuppressWarnings("unchecked")
  private void initializeServiceBindings(
      be.pelvitra.application.di.AppModule appModuleArg,
      DataModule dataModuleArg, PresentationModule presentationModuleArg) {
    // Reads profileApiProvider from the first pass, so it relies on initializeActivityBindings
    // having run.
    this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(profileApiProvider);
    this.profileRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideProfileRepositoryFactory.create(profileRepositoryImplProvider));
    // Results, winnings, offers, shops and jackpots APIs all use the secondary Retrofit. Their
    // repository implementations also take the shared cache.
    this.resultsApiProvider = DoubleCheck.provider(DataModule_ProvideResultsApiFactory.create(secondaryRetrofitProvider));
    this.resultsRepositoryImplProvider = ResultsRepositoryImpl_Factory.create(cacheDataSourceProvider,
        resultsApiProvider);
    this.resultsRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideResultsRepositoryFactory.create(resultsRepositoryImplProvider));
    // The games and ticket APIs use the primary Retrofit. Only the games repository takes the
    // cache as well.
    this.gamesApiProvider = DoubleCheck.provider(DataModule_ProvideGamesApiFactory.create(primaryRetrofitProvider));
    this.gamesRepositoryImplProvider = GamesRepositoryImpl_Factory.create(cacheDataSourceProvider, gamesApiProvider);
    this.gamesRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideGamesRepositoryFactory.create(gamesRepositoryImplProvider));
    this.ticketApiProvider = DoubleCheck.provider(DataModule_ProvideTicketApiFactory.create(primaryRetrofitProvider));
    this.ticketRepositoryImplProvider = TicketRepositoryImpl_Factory.create(ticketApiProvider);
    this.ticketRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideTicketRepositoryFactory.create(ticketRepositoryImplProvider));
    // Reads contextProvider from the first pass. It is unwrapped, but the memoizing wrapper next
    // to it means one DeviceInfoImpl serves the TicketScan, Tickets and ResultCheck view models.
    this.deviceInfoImplProvider = DeviceInfoImpl_Factory.create(contextProvider);
    // the implementation itself is scoped and exposed as the interface
    this.deviceInfoProvider = DoubleCheck.provider((Provider) deviceInfoImplProvider);
    this.winningsApiProvider = DoubleCheck.provider(DataModule_ProvideWinningsApiFactory.create(secondaryRetrofitProvider));
    this.winningsRepositoryImplProvider = WinningsRepositoryImpl_Factory.create(cacheDataSourceProvider,
        winningsApiProvider);
    this.winningsRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideWinningsRepositoryFactory.create(winningsRepositoryImplProvider));
    this.offersApiProvider = DoubleCheck.provider(DataModule_ProvideOffersApiFactory.create(secondaryRetrofitProvider));
    this.offersRepositoryImplProvider = OffersRepositoryImpl_Factory.create(cacheDataSourceProvider, offersApiProvider);
    this.offersRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideOffersRepositoryFactory.create(offersRepositoryImplProvider));
    this.shopsApiProvider = DoubleCheck.provider(DataModule_ProvideShopsApiFactory.create(secondaryRetrofitProvider));
    this.shopsRepositoryImplProvider = ShopsRepositoryImpl_Factory.create(cacheDataSourceProvider, shopsApiProvider);
    this.shopsRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideShopsRepositoryFactory.create(shopsRepositoryImplProvider));
    // Jackpots is the last repository assigned. The OverviewViewModel factory is its only reader.
    this.jackpotsApiProvider = DoubleCheck.provider(DataModule_ProvideJackpotsApiFactory.create(secondaryRetrofitProvider));
    this.jackpotsRepositoryImplProvider = JackpotsRepositoryImpl_Factory.create(cacheDataSourceProvider,
        jackpotsApiProvider);
    this.jackpotsRepositoryProvider = DoubleCheck.provider(
        DataModule_ProvideJackpotsRepositoryFactory.create(jackpotsRepositoryImplProvider));

  }

  /**
   * Entry point used by the application. The component makes no check that it is called once, so a
   * second call repeats the injection with a fresh dispatcher.
   */
  @Override
  public void inject(LottoApplication application) {
    injectApplication(application);
  }

  /**
   * Entry point for the messaging service. It delegates to injectMessagingService2, whose name is
   * used as it stands.
   */
  @Override
  public void inject(MessagingService service) {
    injectMessagingService2(service);
  }

  /**
   * Entry point for the update checker service. The repository is fetched eagerly inside
   * injectUpdateCheckerService.
   */
  @Override
  public void inject(UpdateCheckerService service) {
    injectUpdateCheckerService(service);
  }

  /**
   * Hands the application a freshly built dispatcher and the workManagerInitializer provider
   * itself. The initializer, its memoized worker factory, the sync API and a primary Retrofit are
   * built only when the application calls get() on that provider.
   */
  private LottoApplication injectApplication(LottoApplication instance) {
    BaseApplication_MembersInjector.injectAndroidInjector(instance, activityInjector());
    LottoApplication_MembersInjector.injectWorkManagerInitializer(instance, workManagerInitializerProvider);

    return instance;
  }

  /**
   * Fetches the repository eagerly. On a fresh component, that builds in turn PushRepositoryImpl,
   * the preference store and context, the push client from the primary URL, and the config.
   * Nothing on this path touches the database or either Retrofit.
   */
  private MessagingService injectMessagingService2(MessagingService instance) {
    MessagingService_MembersInjector.injectPushRepository(instance, pushRepositoryProvider.get());

    return instance;
  }

  /**
   * Fetches the repository eagerly. On a fresh component the chain runs UpdateRepositoryImpl →
   * cache → database → configuration → encryption key → encryption service, and then the update
   * API → secondary Retrofit → secondary URL and interceptors. The first service injection can
   * therefore do disk and key work.
   */
  private UpdateCheckerService injectUpdateCheckerService(UpdateCheckerService instance) {
    UpdateCheckerService_MembersInjector.injectUpdateRepository(instance, updateRepositoryProvider.get());

    return instance;
  }

  /**
   * Holds 41 entries, which matches the capacity given to newMapBuilder. Each value is cast to a
   * raw Provider because every field is typed with its own factory interface. Adding a screen
   * needs a new field, a new put here and a new capacity. If a class were put twice, the map would
   * keep only the later provider.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
        .put(HomeActivity.class, (Provider) homeActivityFactory)
        .put(HomeTabFragment.class, (Provider) homeTabFactory)
        .put(HomeFeedFragment.class, (Provider) homeFeedFactory)
        .put(HomeGamesFragment.class, (Provider) homeGamesFactory)
        .put(HomeMoreFragment.class, (Provider) homeMoreFactory)
        .put(HomeMenuFragment.class, (Provider) homeMenuFactory)
        .put(DashboardFragment.class, (Provider) dashboardFactory)
        .put(InfoDialogFragment.class, (Provider) infoDialogFactory)
        .put(ContainerActivity.class, (Provider) containerActivityFactory)
        .put(FavoritesFragment.class, (Provider) favoritesFactory)
        .put(SplashActivity.class, (Provider) splashFactory)
        .put(LoginFragment.class, (Provider) loginFactory)
        .put(ProfileFragment.class, (Provider) profileFactory)
        .put(AccountIntroFragment.class, (Provider) accountIntroFactory)
        .put(WebFragment.class, (Provider) webFactory)
        .put(HtmlSettingsFragment.class, (Provider) htmlSettingsFactory)
        .put(ResultsFragment.class, (Provider) resultsFactory)
        .put(ResultDetailFragment.class, (Provider) resultDetailFactory)
        .put(ResultCheckFragment.class, (Provider) resultCheckFactory)
        .put(ResultInfoFragment.class, (Provider) resultInfoFactory)
        .put(PageWebFragment.class, (Provider) pageWebFactory)
        .put(WebSettingsFragment.class, (Provider) webSettingsFactory)
        .put(TicketsFragment.class, (Provider) ticketsFactory)
        .put(TicketScanFragment.class, (Provider) ticketScanFactory)
        .put(OffersFragment.class, (Provider) offersFactory)
        .put(AccountOverviewFragment.class, (Provider) accountOverviewFactory)
        .put(NoticeFragment.class, (Provider) noticeFactory)
        .put(ShopsFragment.class, (Provider) shopsFactory)
        .put(ShopsMapFragment.class, (Provider) shopsMapFactory)
        .put(ShopsListFragment.class, (Provider) shopsListFactory)
        .put(ShopsSearchFragment.class, (Provider) shopsSearchFactory)
        .put(ShopsFilterFragment.class, (Provider) shopsFilterFactory)
        .put(OverviewFragment.class, (Provider) overviewFactory)
        .put(OnboardingFragment.class, (Provider) onboardingFactory)
        .put(OnboardingPageFragment.class, (Provider) onboardingPageFactory)
        .put(WebMenuFragment.class, (Provider) webMenuFactory)
        .put(GameWebFragment.class, (Provider) gameWebFactory)
        .put(WebAccountFragment.class, (Provider) webAccountFactory)
        .put(WebAccountDialogFragment.class, (Provider) webAccountDialogFactory)
        .put(ExternalWebFragment.class, (Provider) externalWebFactory)
        .put(ConsentFragment.class, (Provider) consentFactory)
        .build();
  }

  /**
   * Rejects a null fragment with a NullPointerException before building. As in every injector
   * factory here, the injector's constructor passes the fragment to initialize, which does not
   * store it.
   */
  private final class ConsentInjectorFactory implements ConsentFragmentSubcomponent.Factory {
    @Override
    public ConsentFragmentSubcomponent create(ConsentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConsentInjector(fragment);
    }
  }

  /**
   * A new injector is made for each ConsentFragment. Its view model provider is not memoized, so
   * each injector holds its own factory; the Lazy set on the fragment limits construction to one
   * ConsentViewModel per fragment.
   */
  private final class ConsentInjector implements ConsentFragmentSubcomponent {
    private Provider<ConsentViewModel> viewModelProvider;

    private ConsentInjector(ConsentFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ConsentFragment fragment) {
      // Both inputs are memoized across the component, so every ConsentViewModel receives the same
      // preference store and tracker.
      this.viewModelProvider = ConsentViewModel_Factory.create(preferenceStoreProvider, trackerProvider);
    }

    private ConsentFragment injectFragment(ConsentFragment instance) {
      // DoubleCheck.lazy defers construction until the fragment first calls get() on the Lazy.
      // Every later call returns that same view model.
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ConsentFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ExternalWebInjectorFactory implements ExternalWebFragmentSubcomponent.Factory {
    @Override
    public ExternalWebFragmentSubcomponent create(ExternalWebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ExternalWebInjector(fragment);
    }
  }

  /**
   * One of six injectors that build WebViewModel. The others are GameWeb, PageWeb, Web,
   * HtmlSettings and ContainerActivity, and all of them pass the same seven providers in the same
   * order.
   */
  private final class ExternalWebInjector implements ExternalWebFragmentSubcomponent {
    private Provider<WebViewModel> viewModelProvider;

    private ExternalWebInjector(ExternalWebFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ExternalWebFragment fragment) {
      // contentRepositoryProvider is the only input that is not memoized. Each ExternalWeb view
      // model therefore gets its own content repository but the shared settings, selection,
      // session and tracking objects.
      this.viewModelProvider = WebViewModel_Factory.create(contentRepositoryProvider, settingsRepositoryProvider,
          selectionRepositoryProvider, screenTrackerProvider, sessionRepositoryProvider, sessionStoreProvider,
          trackerProvider);
    }

    private ExternalWebFragment injectFragment(ExternalWebFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ExternalWebFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Same null check and build pattern as the other factories. The injector it returns targets a
   * dialog fragment.
   */
  private final class WebAccountDialogInjectorFactory implements WebAccountDialogFragmentSubcomponent.Factory {
    @Override
    public WebAccountDialogFragmentSubcomponent create(WebAccountDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebAccountDialogInjector(fragment);
    }
  }

  private final class WebAccountDialogInjector implements WebAccountDialogFragmentSubcomponent {
    private Provider<WebAccountDialogViewModel> viewModelProvider;

    private WebAccountDialogInjector(WebAccountDialogFragment fragment) {

      initialize(fragment);
    }

    private void initialize(WebAccountDialogFragment fragment) {
      this.viewModelProvider = WebAccountDialogViewModel_Factory.create(settingsRepositoryProvider, trackerProvider);
    }

    private WebAccountDialogFragment injectFragment(WebAccountDialogFragment instance) {
      // Uses BaseDialogFragment's members injector rather than BaseFragment's. The screens
      // injected this way are WebAccountDialog, WebMenu, ShopsFilter, Favorites and InfoDialog.
      BaseDialogFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(WebAccountDialogFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class WebAccountInjectorFactory implements WebAccountFragmentSubcomponent.Factory {
    @Override
    public WebAccountFragmentSubcomponent create(WebAccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebAccountInjector(fragment);
    }
  }

  private final class WebAccountInjector implements WebAccountFragmentSubcomponent {
    private Provider<WebAccountViewModel> viewModelProvider;

    private WebAccountInjector(WebAccountFragment fragment) {

      initialize(fragment);
    }

    private void initialize(WebAccountFragment fragment) {
      // Takes only the two tracking providers. Building this view model touches neither repository
      // nor network.
      this.viewModelProvider = WebAccountViewModel_Factory.create(screenTrackerProvider, trackerProvider);
    }

    private WebAccountFragment injectFragment(WebAccountFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(WebAccountFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class GameWebInjectorFactory implements GameWebFragmentSubcomponent.Factory {
    @Override
    public GameWebFragmentSubcomponent create(GameWebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GameWebInjector(fragment);
    }
  }

  private final class GameWebInjector implements GameWebFragmentSubcomponent {
    private Provider<WebViewModel> viewModelProvider;

    private GameWebInjector(GameWebFragment fragment) {

      initialize(fragment);
    }

    private void initialize(GameWebFragment fragment) {
      // Same seven inputs as every other WebViewModel. A game page and an external page therefore
      // differ only in the fragment class, not in the graph supplied here.
      this.viewModelProvider = WebViewModel_Factory.create(contentRepositoryProvider, settingsRepositoryProvider,
          selectionRepositoryProvider, screenTrackerProvider, sessionRepositoryProvider, sessionStoreProvider,
          trackerProvider);
    }

    private GameWebFragment injectFragment(GameWebFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(GameWebFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class WebMenuInjectorFactory implements WebMenuFragmentSubcomponent.Factory {
    @Override
    public WebMenuFragmentSubcomponent create(WebMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebMenuInjector(fragment);
    }
  }

  private final class WebMenuInjector implements WebMenuFragmentSubcomponent {
    private Provider<WebMenuViewModel> viewModelProvider;

    private WebMenuInjector(WebMenuFragment fragment) {

      initialize(fragment);
    }

    private void initialize(WebMenuFragment fragment) {
      // The settings repository is the only non-tracking input. It is memoized at both levels, so
      // all menu instances share it.
      this.viewModelProvider = WebMenuViewModel_Factory.create(screenTrackerProvider, settingsRepositoryProvider,
          trackerProvider);
    }

    private WebMenuFragment injectFragment(WebMenuFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(WebMenuFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class OnboardingPageInjectorFactory implements OnboardingPageFragmentSubcomponent.Factory {
    @Override
    public OnboardingPageFragmentSubcomponent create(OnboardingPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OnboardingPageInjector(fragment);
    }
  }

  private final class OnboardingPageInjector implements OnboardingPageFragmentSubcomponent {
    private Provider<OnboardingPageViewModel> viewModelProvider;

    private OnboardingPageInjector(OnboardingPageFragment fragment) {

      initialize(fragment);
    }

    private void initialize(OnboardingPageFragment fragment) {
      // Same inputs as the Consent and Onboarding view models: the shared preference store and
      // tracker.
      this.viewModelProvider = OnboardingPageViewModel_Factory.create(preferenceStoreProvider, trackerProvider);
    }

    private OnboardingPageFragment injectFragment(OnboardingPageFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(OnboardingPageFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class OnboardingInjectorFactory implements OnboardingFragmentSubcomponent.Factory {
    @Override
    public OnboardingFragmentSubcomponent create(OnboardingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OnboardingInjector(fragment);
    }
  }

  private final class OnboardingInjector implements OnboardingFragmentSubcomponent {
    private Provider<OnboardingViewModel> viewModelProvider;

    private OnboardingInjector(OnboardingFragment fragment) {

      initialize(fragment);
    }

    private void initialize(OnboardingFragment fragment) {
      // The onboarding container and each onboarding page get separate view models, each built
      // through its own injector, with identical inputs.
      this.viewModelProvider = OnboardingViewModel_Factory.create(preferenceStoreProvider, trackerProvider);
    }

    private OnboardingFragment injectFragment(OnboardingFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(OnboardingFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class OverviewInjectorFactory implements OverviewFragmentSubcomponent.Factory {
    @Override
    public OverviewFragmentSubcomponent create(OverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OverviewInjector(fragment);
    }
  }

  private final class OverviewInjector implements OverviewFragmentSubcomponent {
    private Provider<OverviewViewModel> viewModelProvider;

    private OverviewInjector(OverviewFragment fragment) {

      initialize(fragment);
    }

    private void initialize(OverviewFragment fragment) {
      // Six inputs spread over both Retrofit stacks: jackpots from the secondary, games and draws
      // from the primary, and selection from the local database. The first OverviewViewModel built
      // can therefore trigger builds of both Retrofits and the database.
      this.viewModelProvider = OverviewViewModel_Factory.create(jackpotsRepositoryProvider, gamesRepositoryProvider,
          drawsRepositoryProvider, selectionRepositoryProvider, screenTrackerProvider, trackerProvider);
    }

    private OverviewFragment injectFragment(OverviewFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(OverviewFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ShopsFilterInjectorFactory implements ShopsFilterFragmentSubcomponent.Factory {
    @Override
    public ShopsFilterFragmentSubcomponent create(ShopsFilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopsFilterInjector(fragment);
    }
  }

  private final class ShopsFilterInjector implements ShopsFilterFragmentSubcomponent {
    private Provider<ShopsFilterViewModel> viewModelProvider;

    private ShopsFilterInjector(ShopsFilterFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ShopsFilterFragment fragment) {
      // Takes the resource manager and tracker only. Filter state held in the view model is not
      // shared with the other shop screens through this graph.
      this.viewModelProvider = ShopsFilterViewModel_Factory.create(resourceManagerProvider, trackerProvider);
    }

    private ShopsFilterFragment injectFragment(ShopsFilterFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ShopsFilterFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ShopsSearchInjectorFactory implements ShopsSearchFragmentSubcomponent.Factory {
    @Override
    public ShopsSearchFragmentSubcomponent create(ShopsSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopsSearchInjector(fragment);
    }
  }

  private final class ShopsSearchInjector implements ShopsSearchFragmentSubcomponent {
    private Provider<ShopsSearchViewModel> viewModelProvider;

    private ShopsSearchInjector(ShopsSearchFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ShopsSearchFragment fragment) {
      // The search, list and map injectors pass the same three providers: resource manager,
      // settings repository and tracker. The three view models are still separate objects, one per
      // fragment.
      this.viewModelProvider = ShopsSearchViewModel_Factory.create(resourceManagerProvider, settingsRepositoryProvider,
          trackerProvider);
    }

    private ShopsSearchFragment injectFragment(ShopsSearchFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ShopsSearchFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ShopsListInjectorFactory implements ShopsListFragmentSubcomponent.Factory {
    @Override
    public ShopsListFragmentSubcomponent create(ShopsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopsListInjector(fragment);
    }
  }

  private final class ShopsListInjector implements ShopsListFragmentSubcomponent {
    private Provider<ShopsListViewModel> viewModelProvider;

    private ShopsListInjector(ShopsListFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ShopsListFragment fragment) {
      // Same three inputs as search and map. None of them take the shops repository; only
      // ShopsViewModel reaches it.
      this.viewModelProvider = ShopsListViewModel_Factory.create(resourceManagerProvider, settingsRepositoryProvider,
          trackerProvider);
    }

    private ShopsListFragment injectFragment(ShopsListFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ShopsListFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ShopsMapInjectorFactory implements ShopsMapFragmentSubcomponent.Factory {
    @Override
    public ShopsMapFragmentSubcomponent create(ShopsMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopsMapInjector(fragment);
    }
  }

  private final class ShopsMapInjector implements ShopsMapFragmentSubcomponent {
    private Provider<ShopsMapViewModel> viewModelProvider;

    private ShopsMapInjector(ShopsMapFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ShopsMapFragment fragment) {
      // Same three inputs as search and list. A map fragment and a list fragment each get their
      // own Lazy.
      this.viewModelProvider = ShopsMapViewModel_Factory.create(resourceManagerProvider, settingsRepositoryProvider,
          trackerProvider);
    }

    private ShopsMapFragment injectFragment(ShopsMapFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ShopsMapFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ShopsInjectorFactory implements ShopsFragmentSubcomponent.Factory {
    @Override
    public ShopsFragmentSubcomponent create(ShopsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopsInjector(fragment);
    }
  }

  private final class ShopsInjector implements ShopsFragmentSubcomponent {
    private Provider<ShopsViewModel> viewModelProvider;

    private ShopsInjector(ShopsFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ShopsFragment fragment) {
      // The only shop view model that takes shopsRepositoryProvider, which leads to the shops API
      // on the secondary Retrofit and to the shared cache.
      this.viewModelProvider = ShopsViewModel_Factory.create(shopsRepositoryProvider, screenTrackerProvider,
          resourceManagerProvider, trackerProvider);
    }

    private ShopsFragment injectFragment(ShopsFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ShopsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class NoticeInjectorFactory implements NoticeFragmentSubcomponent.Factory {
    @Override
    public NoticeFragmentSubcomponent create(NoticeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NoticeInjector(fragment);
    }
  }

  private final class NoticeInjector implements NoticeFragmentSubcomponent {
    private Provider<NoticeViewModel> viewModelProvider;

    private NoticeInjector(NoticeFragment fragment) {

      initialize(fragment);
    }

    private void initialize(NoticeFragment fragment) {
      // Takes the screen tracker and tracker only, both memoized. Building it costs no repository
      // work.
      this.viewModelProvider = NoticeViewModel_Factory.create(screenTrackerProvider, trackerProvider);
    }

    private NoticeFragment injectFragment(NoticeFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(NoticeFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class AccountOverviewInjectorFactory implements AccountOverviewFragmentSubcomponent.Factory {
    @Override
    public AccountOverviewFragmentSubcomponent create(AccountOverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountOverviewInjector(fragment);
    }
  }

  private final class AccountOverviewInjector implements AccountOverviewFragmentSubcomponent {
    private Provider<AccountOverviewViewModel> viewModelProvider;

    private AccountOverviewInjector(AccountOverviewFragment fragment) {

      initialize(fragment);
    }

    private void initialize(AccountOverviewFragment fragment) {
      // Combines the account repository (primary Retrofit), the profile repository (secondary
      // Retrofit) and the draws repository (primary Retrofit with cache), plus both trackers.
      this.viewModelProvider = AccountOverviewViewModel_Factory.create(accountRepositoryProvider,
          profileRepositoryProvider, drawsRepositoryProvider, screenTrackerProvider, trackerProvider);
    }

    private AccountOverviewFragment injectFragment(AccountOverviewFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(AccountOverviewFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class OffersInjectorFactory implements OffersFragmentSubcomponent.Factory {
    @Override
    public OffersFragmentSubcomponent create(OffersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OffersInjector(fragment);
    }
  }

  private final class OffersInjector implements OffersFragmentSubcomponent {
    private Provider<OffersViewModel> viewModelProvider;

    private OffersInjector(OffersFragment fragment) {

      initialize(fragment);
    }

    private void initialize(OffersFragment fragment) {
      // The offers repository reaches the offers API on the secondary Retrofit and the shared
      // cache.
      this.viewModelProvider = OffersViewModel_Factory.create(offersRepositoryProvider, screenTrackerProvider,
          trackerProvider);
    }

    private OffersFragment injectFragment(OffersFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(OffersFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class TicketScanInjectorFactory implements TicketScanFragmentSubcomponent.Factory {
    @Override
    public TicketScanFragmentSubcomponent create(TicketScanFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketScanInjector(fragment);
    }
  }

  private final class TicketScanInjector implements TicketScanFragmentSubcomponent {
    private Provider<TicketScanViewModel> viewModelProvider;

    private TicketScanInjector(TicketScanFragment fragment) {

      initialize(fragment);
    }

    private void initialize(TicketScanFragment fragment) {
      // Eight inputs. The winnings repository is on the secondary Retrofit; the ticket and games
      // repositories are on the primary one; device info and the resource manager go through the
      // context. All eight are memoized.
      this.viewModelProvider = TicketScanViewModel_Factory.create(settingsRepositoryProvider, screenTrackerProvider,
          winningsRepositoryProvider, ticketRepositoryProvider, gamesRepositoryProvider, resourceManagerProvider,
          deviceInfoProvider, trackerProvider);
    }

    private TicketScanFragment injectFragment(TicketScanFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(TicketScanFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class TicketsInjectorFactory implements TicketsFragmentSubcomponent.Factory {
    @Override
    public TicketsFragmentSubcomponent create(TicketsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketsInjector(fragment);
    }
  }

  private final class TicketsInjector implements TicketsFragmentSubcomponent {
    private Provider<TicketsViewModel> viewModelProvider;

    private TicketsInjector(TicketsFragment fragment) {

      initialize(fragment);
    }

    private void initialize(TicketsFragment fragment) {
      // Eight inputs, like TicketScan, but with the preference store and selection repository in
      // place of settings and screen tracking. Winnings, ticket, games, resource manager and
      // device info are the same shared instances the scan screen gets.
      this.viewModelProvider = TicketsViewModel_Factory.create(preferenceStoreProvider, winningsRepositoryProvider,
          ticketRepositoryProvider, selectionRepositoryProvider, gamesRepositoryProvider, resourceManagerProvider,
          deviceInfoProvider, trackerProvider);
    }

    private TicketsFragment injectFragment(TicketsFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(TicketsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class WebSettingsInjectorFactory implements WebSettingsFragmentSubcomponent.Factory {
    @Override
    public WebSettingsFragmentSubcomponent create(WebSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebSettingsInjector(fragment);
    }
  }

  private final class WebSettingsInjector implements WebSettingsFragmentSubcomponent {
    private Provider<WebSettingsViewModel> viewModelProvider;

    private WebSettingsInjector(WebSettingsFragment fragment) {

      initialize(fragment);
    }

    private void initialize(WebSettingsFragment fragment) {
      // Settings, screen tracker, resource manager and tracker, all memoized, so each settings
      // screen edits through the one settings repository.
      this.viewModelProvider = WebSettingsViewModel_Factory.create(settingsRepositoryProvider, screenTrackerProvider,
          resourceManagerProvider, trackerProvider);
    }

    private WebSettingsFragment injectFragment(WebSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(WebSettingsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class PageWebInjectorFactory implements PageWebFragmentSubcomponent.Factory {
    @Override
    public PageWebFragmentSubcomponent create(PageWebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PageWebInjector(fragment);
    }
  }

  private final class PageWebInjector implements PageWebFragmentSubcomponent {
    private Provider<WebViewModel> viewModelProvider;

    private PageWebInjector(PageWebFragment fragment) {

      initialize(fragment);
    }

    private void initialize(PageWebFragment fragment) {
      // Identical wiring to the other WebViewModel injectors. Only the fragment type and map key
      // differ.
      this.viewModelProvider = WebViewModel_Factory.create(contentRepositoryProvider, settingsRepositoryProvider,
          selectionRepositoryProvider, screenTrackerProvider, sessionRepositoryProvider, sessionStoreProvider,
          trackerProvider);
    }

    private PageWebFragment injectFragment(PageWebFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(PageWebFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ResultInfoInjectorFactory implements ResultInfoFragmentSubcomponent.Factory {
    @Override
    public ResultInfoFragmentSubcomponent create(ResultInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ResultInfoInjector(fragment);
    }
  }

  private final class ResultInfoInjector implements ResultInfoFragmentSubcomponent {
    private Provider<ResultInfoViewModel> viewModelProvider;

    private ResultInfoInjector(ResultInfoFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ResultInfoFragment fragment) {
      // The smallest view model input here: only the tracker.
      this.viewModelProvider = ResultInfoViewModel_Factory.create(trackerProvider);
    }

    private ResultInfoFragment injectFragment(ResultInfoFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ResultInfoFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ResultCheckInjectorFactory implements ResultCheckFragmentSubcomponent.Factory {
    @Override
    public ResultCheckFragmentSubcomponent create(ResultCheckFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ResultCheckInjector(fragment);
    }
  }

  private final class ResultCheckInjector implements ResultCheckFragmentSubcomponent {
    private Provider<ResultCheckViewModel> viewModelProvider;

    private ResultCheckInjector(ResultCheckFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ResultCheckFragment fragment) {
      // Selection from local storage, tickets from the primary Retrofit, plus resource manager,
      // device info and both trackers.
      this.viewModelProvider = ResultCheckViewModel_Factory.create(selectionRepositoryProvider,
          ticketRepositoryProvider, resourceManagerProvider, deviceInfoProvider, screenTrackerProvider,
          trackerProvider);
    }

    private ResultCheckFragment injectFragment(ResultCheckFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ResultCheckFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ResultDetailInjectorFactory implements ResultDetailFragmentSubcomponent.Factory {
    @Override
    public ResultDetailFragmentSubcomponent create(ResultDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ResultDetailInjector(fragment);
    }
  }

  private final class ResultDetailInjector implements ResultDetailFragmentSubcomponent {
    private Provider<ResultDetailViewModel> viewModelProvider;

    private ResultDetailInjector(ResultDetailFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ResultDetailFragment fragment) {
      // Results (secondary Retrofit and cache) and games (primary Retrofit and cache), plus both
      // trackers.
      this.viewModelProvider = ResultDetailViewModel_Factory.create(resultsRepositoryProvider, gamesRepositoryProvider,
          screenTrackerProvider, trackerProvider);
    }

    private ResultDetailFragment injectFragment(ResultDetailFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ResultDetailFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Its factory interface, ResultsFragmentSubComponent, is spelled differently from the other
   * subcomponents, and the class is named ResultsFragmentFactory rather than following the
   * InjectorFactory pattern. Its behaviour matches theirs.
   */
  private final class ResultsFragmentFactory implements ResultsFragmentSubComponent.Factory {
    @Override
    public ResultsFragmentSubComponent create(ResultsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ResultsInjector(fragment);
    }
  }

  private final class ResultsInjector implements ResultsFragmentSubComponent {
    private Provider<ResultsViewModel> viewModelProvider;

    private ResultsInjector(ResultsFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ResultsFragment fragment) {
      // Adds draws and selection to the inputs ResultDetail takes. The results list therefore
      // reaches both Retrofit stacks and the local database.
      this.viewModelProvider = ResultsViewModel_Factory.create(resultsRepositoryProvider, gamesRepositoryProvider,
          drawsRepositoryProvider, screenTrackerProvider, selectionRepositoryProvider, trackerProvider);
    }

    private ResultsFragment injectFragment(ResultsFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ResultsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class HtmlSettingsInjectorFactory implements HtmlSettingsFragmentSubcomponent.Factory {
    @Override
    public HtmlSettingsFragmentSubcomponent create(HtmlSettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HtmlSettingsInjector(fragment);
    }
  }

  private final class HtmlSettingsInjector implements HtmlSettingsFragmentSubcomponent {
    private Provider<WebViewModel> viewModelProvider;

    private HtmlSettingsInjector(HtmlSettingsFragment fragment) {

      initialize(fragment);
    }

    private void initialize(HtmlSettingsFragment fragment) {
      // Same WebViewModel wiring as the other web screens.
      this.viewModelProvider = WebViewModel_Factory.create(contentRepositoryProvider, settingsRepositoryProvider,
          selectionRepositoryProvider, screenTrackerProvider, sessionRepositoryProvider, sessionStoreProvider,
          trackerProvider);
    }

    private HtmlSettingsFragment injectFragment(HtmlSettingsFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(HtmlSettingsFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class WebInjectorFactory implements WebFragmentSubcomponent.Factory {
    @Override
    public WebFragmentSubcomponent create(WebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebInjector(fragment);
    }
  }

  private final class WebInjector implements WebFragmentSubcomponent {
    private Provider<WebViewModel> viewModelProvider;

    private WebInjector(WebFragment fragment) {

      initialize(fragment);
    }

    private void initialize(WebFragment fragment) {
      // Same WebViewModel wiring. Changing the WebViewModel constructor means editing all six
      // injectors that call WebViewModel_Factory.create.
      this.viewModelProvider = WebViewModel_Factory.create(contentRepositoryProvider, settingsRepositoryProvider,
          selectionRepositoryProvider, screenTrackerProvider, sessionRepositoryProvider, sessionStoreProvider,
          trackerProvider);
    }

    private WebFragment injectFragment(WebFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(WebFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class AccountIntroInjectorFactory implements AccountIntroFragmentSubcomponent.Factory {
    @Override
    public AccountIntroFragmentSubcomponent create(AccountIntroFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountIntroInjector(fragment);
    }
  }

  private final class AccountIntroInjector implements AccountIntroFragmentSubcomponent {
    private Provider<AccountIntroViewModel> viewModelProvider;

    private AccountIntroInjector(AccountIntroFragment fragment) {

      initialize(fragment);
    }

    private void initialize(AccountIntroFragment fragment) {
      // Tracking inputs only. No account repository is passed to the intro screen.
      this.viewModelProvider = AccountIntroViewModel_Factory.create(screenTrackerProvider, trackerProvider);
    }

    private AccountIntroFragment injectFragment(AccountIntroFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(AccountIntroFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ProfileInjectorFactory implements ProfileFragmentSubcomponent.Factory {
    @Override
    public ProfileFragmentSubcomponent create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileInjector(fragment);
    }
  }

  private final class ProfileInjector implements ProfileFragmentSubcomponent {
    private Provider<ProfileViewModel> viewModelProvider;

    private ProfileInjector(ProfileFragment fragment) {

      initialize(fragment);
    }

    private void initialize(ProfileFragment fragment) {
      // Argument order differs from most factories here, with the screen tracker first and the
      // profile repository second. It must match ProfileViewModel_Factory.create's parameter
      // order.
      this.viewModelProvider = ProfileViewModel_Factory.create(screenTrackerProvider, profileRepositoryProvider,
          trackerProvider);
    }

    private ProfileFragment injectFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class LoginInjectorFactory implements LoginFragmentSubcomponent.Factory {
    @Override
    public LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginInjector(fragment);
    }
  }

  private final class LoginInjector implements LoginFragmentSubcomponent {
    private Provider<LoginViewModel> viewModelProvider;

    private LoginInjector(LoginFragment fragment) {

      initialize(fragment);
    }

    private void initialize(LoginFragment fragment) {
      // The login view model reaches the account API on the primary Retrofit and also the shared
      // preference store.
      this.viewModelProvider = LoginViewModel_Factory.create(preferenceStoreProvider, accountRepositoryProvider,
          trackerProvider);
    }

    private LoginFragment injectFragment(LoginFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectFragment(fragment);
    }
  }

  /**
   * Activity factory. It checks and passes an activity rather than a fragment, but follows the
   * same pattern.
   */
  private final class SplashActivityFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashInjector(activity);
    }
  }

  private final class SplashInjector implements SplashActivitySubcomponent {
    private Provider<SplashViewModel> viewModelProvider;

    private SplashInjector(SplashActivity activity) {

      initialize(activity);
    }

    private void initialize(SplashActivity activity) {
      // Six inputs, including the update and push repositories. Building the splash view model can
      // start the secondary Retrofit, the database chain and the push client in one go.
      this.viewModelProvider = SplashViewModel_Factory.create(updateRepositoryProvider, pushRepositoryProvider,
          preferenceStoreProvider, settingsRepositoryProvider, resourceManagerProvider, trackerProvider);
    }

    /**
     * Sets two members. The view model goes in through the BaseActivity members injector as a
     * Lazy, and the ScreenNavigator through BaseAppActivity's.
     */
    private SplashActivity injectActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      // A new ScreenNavigator is created for each injected activity; no navigator is shared
      // between the Splash, Home and Container activities.
      BaseAppActivity_MembersInjector.injectNavigator(instance, new ScreenNavigator());
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectActivity(activity);
    }
  }

  private final class FavoritesInjectorFactory implements FavoritesFragmentSubcomponent.Factory {
    @Override
    public FavoritesFragmentSubcomponent create(FavoritesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FavoritesInjector(fragment);
    }
  }

  private final class FavoritesInjector implements FavoritesFragmentSubcomponent {
    private Provider<FavoritesViewModel> viewModelProvider;

    private FavoritesInjector(FavoritesFragment fragment) {

      initialize(fragment);
    }

    private void initialize(FavoritesFragment fragment) {
      // The favorites repository reads only local storage, so this view model needs no network
      // objects.
      this.viewModelProvider = FavoritesViewModel_Factory.create(favoritesRepositoryProvider, screenTrackerProvider,
          trackerProvider);
    }

    private FavoritesFragment injectFragment(FavoritesFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class ContainerActivityFactory implements ContainerActivitySubcomponent.Factory {
    @Override
    public ContainerActivitySubcomponent create(ContainerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContainerActivityInjector(activity);
    }
  }

  /**
   * The only injector that builds two view models. Each has its own unmemoized provider and its
   * own Lazy.
   */
  private final class ContainerActivityInjector implements ContainerActivitySubcomponent {
    private Provider<SimpleViewModel> viewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private ContainerActivityInjector(ContainerActivity activity) {

      initialize(activity);
    }

    /**
     * SimpleViewModel takes only the tracker; the web view model gets the usual seven inputs.
     */
    private void initialize(ContainerActivity activity) {
      this.viewModelProvider = SimpleViewModel_Factory.create(trackerProvider);
      this.webViewModelProvider = WebViewModel_Factory.create(contentRepositoryProvider, settingsRepositoryProvider,
          selectionRepositoryProvider, screenTrackerProvider, sessionRepositoryProvider, sessionStoreProvider,
          trackerProvider);
    }

    /**
     * Three members in order: the base view model, the navigator, then the extra web view model.
     * Each Lazy is independent, so reading one does not build the other.
     */
    private ContainerActivity injectActivity(ContainerActivity instance) {
      BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      BaseAppActivity_MembersInjector.injectNavigator(instance, new ScreenNavigator());
      ContainerActivity_MembersInjector.injectWebViewModel(instance, DoubleCheck.lazy(webViewModelProvider));
      return instance;
    }

    @Override
    public void inject(ContainerActivity activity) {
      injectActivity(activity);
    }
  }

  private final class InfoDialogInjectorFactory implements InfoDialogFragmentSubcomponent.Factory {
    @Override
    public InfoDialogFragmentSubcomponent create(InfoDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InfoDialogInjector(fragment);
    }
  }

  private final class InfoDialogInjector implements InfoDialogFragmentSubcomponent {
    private Provider<InfoDialogViewModel> viewModelProvider;

    private InfoDialogInjector(InfoDialogFragment fragment) {

      initialize(fragment);
    }

    private void initialize(InfoDialogFragment fragment) {
      // Tracker only, like ResultInfo.
      this.viewModelProvider = InfoDialogViewModel_Factory.create(trackerProvider);
    }

    private InfoDialogFragment injectFragment(InfoDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(InfoDialogFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class DashboardInjectorFactory implements DashboardFragmentSubcomponent.Factory {
    @Override
    public DashboardFragmentSubcomponent create(DashboardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DashboardInjector(fragment);
    }
  }

  private final class DashboardInjector implements DashboardFragmentSubcomponent {
    private Provider<DashboardViewModel> viewModelProvider;

    private DashboardInjector(DashboardFragment fragment) {

      initialize(fragment);
    }

    private void initialize(DashboardFragment fragment) {
      // Combines home (secondary Retrofit and cache), draws (primary Retrofit and cache),
      // favorites (local database) and the preference store, so the first dashboard view model
      // touches every storage and network stack.
      this.viewModelProvider = DashboardViewModel_Factory.create(homeRepositoryProvider, drawsRepositoryProvider,
          favoritesRepositoryProvider, preferenceStoreProvider, screenTrackerProvider, trackerProvider);
    }

    private DashboardFragment injectFragment(DashboardFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class HomeMenuInjectorFactory implements HomeMenuFragmentSubcomponent.Factory {
    @Override
    public HomeMenuFragmentSubcomponent create(HomeMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeMenuInjector(fragment);
    }
  }

  private final class HomeMenuInjector implements HomeMenuFragmentSubcomponent {
    private Provider<HomeMenuViewModel> viewModelProvider;

    private HomeMenuInjector(HomeMenuFragment fragment) {

      initialize(fragment);
    }

    private void initialize(HomeMenuFragment fragment) {
      this.viewModelProvider = HomeMenuViewModel_Factory.create(resourceManagerProvider, trackerProvider);
    }

    private HomeMenuFragment injectFragment(HomeMenuFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(HomeMenuFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class HomeMoreInjectorFactory implements HomeMoreFragmentSubcomponent.Factory {
    @Override
    public HomeMoreFragmentSubcomponent create(HomeMoreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeMoreInjector(fragment);
    }
  }

  private final class HomeMoreInjector implements HomeMoreFragmentSubcomponent {
    private Provider<SimpleViewModel> viewModelProvider;

    private HomeMoreInjector(HomeMoreFragment fragment) {

      initialize(fragment);
    }

    private void initialize(HomeMoreFragment fragment) {
      // The HomeMore, HomeGames, HomeFeed and HomeTab injectors all build SimpleViewModel from the
      // tracker alone, one instance per fragment.
      this.viewModelProvider = SimpleViewModel_Factory.create(trackerProvider);
    }

    private HomeMoreFragment injectFragment(HomeMoreFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(HomeMoreFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class HomeGamesInjectorFactory implements HomeGamesFragmentSubcomponent.Factory {
    @Override
    public HomeGamesFragmentSubcomponent create(HomeGamesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeGamesInjector(fragment);
    }
  }

  private final class HomeGamesInjector implements HomeGamesFragmentSubcomponent {
    private Provider<SimpleViewModel> viewModelProvider;

    private HomeGamesInjector(HomeGamesFragment fragment) {

      initialize(fragment);
    }

    private void initialize(HomeGamesFragment fragment) {
      this.viewModelProvider = SimpleViewModel_Factory.create(trackerProvider);
    }

    private HomeGamesFragment injectFragment(HomeGamesFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(HomeGamesFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class HomeFeedInjectorFactory implements HomeFeedFragmentSubcomponent.Factory {
    @Override
    public HomeFeedFragmentSubcomponent create(HomeFeedFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFeedInjector(fragment);
    }
  }

  private final class HomeFeedInjector implements HomeFeedFragmentSubcomponent {
    private Provider<SimpleViewModel> viewModelProvider;

    private HomeFeedInjector(HomeFeedFragment fragment) {

      initialize(fragment);
    }

    private void initialize(HomeFeedFragment fragment) {
      this.viewModelProvider = SimpleViewModel_Factory.create(trackerProvider);
    }

    private HomeFeedFragment injectFragment(HomeFeedFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(HomeFeedFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class HomeTabInjectorFactory implements HomeTabFragmentSubcomponent.Factory {
    @Override
    public HomeTabFragmentSubcomponent create(HomeTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeTabInjector(fragment);
    }
  }

  private final class HomeTabInjector implements HomeTabFragmentSubcomponent {
    private Provider<SimpleViewModel> viewModelProvider;

    private HomeTabInjector(HomeTabFragment fragment) {

      initialize(fragment);
    }

    private void initialize(HomeTabFragment fragment) {
      this.viewModelProvider = SimpleViewModel_Factory.create(trackerProvider);
    }

    private HomeTabFragment injectFragment(HomeTabFragment instance) {
      BaseFragment_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      return instance;
    }

    @Override
    public void inject(HomeTabFragment fragment) {
      injectFragment(fragment);
    }
  }

  private final class HomeActivityFactory implements HomeActivitySubcomponent.Factory {
    @Override
    public HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivityInjector(activity);
    }
  }

  private final class HomeActivityInjector implements HomeActivitySubcomponent {
    private Provider<HomeViewModel> viewModelProvider;

    private HomeActivityInjector(HomeActivity activity) {

      initialize(activity);
    }

    private void initialize(HomeActivity activity) {
      // Four memoized inputs: the preference store, settings, screen tracker and tracker.
      this.viewModelProvider = HomeViewModel_Factory.create(preferenceStoreProvider, settingsRepositoryProvider,
          screenTrackerProvider, trackerProvider);
    }

    /**
     * Same two-member pattern as Splash: a Lazy view model plus a new ScreenNavigator.
     */
    private HomeActivity injectActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectViewModel(instance, DoubleCheck.lazy(viewModelProvider));
      BaseAppActivity_MembersInjector.injectNavigator(instance, new ScreenNavigator());
      return instance;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Collects the three modules. There is a setter for dataModule and for presentationModule but
   * none for appModule, so build always supplies the AppModule itself.
   */
  public static final class Builder {
    private be.pelvitra.application.di.AppModule appModule;

    private DataModule dataModule;

    private PresentationModule presentationModule;

    private Builder() {
    }

    /**
     * Returns the AppComponent2 interface. A missing dataModule or presentationModule makes
     * checkBuilderRequirement throw an IllegalStateException before any provider is set up.
     */
    public AppComponent2 build() {
      // appModule can only be null here, because no setter assigns it, so every build creates a
      // new AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      Preconditions.checkBuilderRequirement(presentationModule, PresentationModule.class);
      // Each call constructs a new component. Building twice gives two independent sets of
      // memoized singletons, including two databases and two preference stores.
      return new AppComponent(appModule, dataModule, presentationModule);
    }

    /**
     * A null argument fails right away with a NullPointerException instead of later in build.
     * Calling the setter again replaces the earlier module.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    /**
     * Same null rejection as presentationModule. The module is required, and its URL, context and
     * HTTP config providers read it throughout the graph.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
