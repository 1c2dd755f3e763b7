/*
 * Declares 41 subcomponents and binds each one's Factory once, in the listed order, into the
 * Class-keyed map that dagger-android reads. When an activity, fragment or dialog calls
 * AndroidInjection.inject or AndroidSupportInjection.inject, the injector takes the instance's
 * concrete class and finds its factory in this map. It then builds the subcomponent and fills the
 * instance's @Inject fields. A class with no entry fails at that call at runtime, not at build. A
 * new screen therefore needs both a subcomponents entry and a binding of its Factory here.
 */
package be.pelvitra.application.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers each activity, fragment and dialog subcomponent in dagger-android's injector map.
 */
@Module(subcomponents = {
        BetSubcomponent.class,
        ContactSubcomponent.class,
        ContainerActivitySubcomponent.class,
        CouponSubcomponent.class,
        DepositSubcomponent.class,
        DialogSubcomponent.class,
        DrawSubcomponent.class,
        GameSubcomponent.class,
        HelpSubcomponent.class,
        HomeActivitySubcomponent.class,
        HomeActivitySubcomponent2.class,
        HomeFeedSubcomponent.class,
        HomeSubcomponent.class,
        HomeSubcomponent2.class,
        HtmlSettingsSubcomponent.class,
        InfoSubcomponent.class,
        LoginSubcomponent.class,
        LotteryClubSubcomponent.class,
        LotteryClubWelcomeSubcomponent.class,
        MessagesSubcomponent.class,
        NewsSubcomponent.class,
        NotificationSubcomponent.class,
        OffersSubcomponent.class,
        OnboardingSecondSubcomponent.class,
        OnboardingSubcomponent.class,
        PaymentSubcomponent.class,
        ProfileEditSubcomponent.class,
        ProfileSubcomponent.class,
        ProfitTabSubcomponent.class,
        PushNotificationsSubcomponent.class,
        ResponsibleGamingSubcomponent.class,
        ResultDetailsSubcomponent.class,
        ResultHistorySubcomponent.class,
        ResultsSubcomponent.class,
        SettingsSubcomponent.class,
        SplashActivitySubcomponent.class,
        SplashActivitySubcomponent2.class,
        SplashSubcomponent.class,
        StatsSubcomponent.class,
        TicketSubcomponent.class,
        WalletSubcomponent.class
})
public abstract class InjectorBindingModule {

    // Only the @ClassKey decides which class a factory serves; method and subcomponent names play
    // no part in lookup, so the Bet subcomponent here injects FestivalFragment.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.network.FestivalFragment.class)
    abstract AndroidInjector.Factory<?> bindBetSubcomponent(BetSubcomponent.Factory factory);

    // Lookup uses the exact runtime class, so each HomeTabFragment subclass has its own key; an
    // entry for the abstract base would match none of them.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.home.DefaultHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindContactSubcomponent(ContactSubcomponent.Factory factory);

    // The return type AndroidInjector.Factory<?> means the compiler does not check that a
    // subcomponent injects the class in its key, so key and subcomponent must be kept matching by
    // hand.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.containeractivity.ContainerActivity.class)
    abstract AndroidInjector.Factory<?> bindContainerActivitySubcomponent(ContainerActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.shops.map.ShopsMapFragment.class)
    abstract AndroidInjector.Factory<?> bindCouponSubcomponent(CouponSubcomponent.Factory factory);

    // Keys are full Class objects, so this draw.result.LanguageFragment and the
    // app.splash.child.LanguageFragment further down are separate entries despite sharing a simple
    // name.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.draw.result.LanguageFragment.class)
    abstract AndroidInjector.Factory<?> bindDepositSubcomponent(DepositSubcomponent.Factory factory);

    // Dialog classes are keyed the same way as fragments and activities.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.dialog.information.InformationDialog.class)
    abstract AndroidInjector.Factory<?> bindDialogSubcomponent(DialogSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.scancard.ScanCardFragment.class)
    abstract AndroidInjector.Factory<?> bindDrawSubcomponent(DrawSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.cardzoom.CardZoomDialog.class)
    abstract AndroidInjector.Factory<?> bindGameSubcomponent(GameSubcomponent.Factory factory);

    // HomeFragment is the root screen DefaultHomeTabFragment creates; the tab's entry does not
    // cover its child, which is keyed separately here.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.home.HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindHelpSubcomponent(HelpSubcomponent.Factory factory);

    // Dagger rejects two bindings with the same @ClassKey at build time, so each class can be
    // keyed only once in this map.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.home.BonusHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeActivitySubcomponent(HomeActivitySubcomponent.Factory factory);

    // The second HomeActivity subcomponent serves HomeActivity itself, while the first one, just
    // above, serves BonusHomeTabFragment.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.home.HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindHomeActivitySubcomponent2(HomeActivitySubcomponent2.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.home.TicketsHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeFeedSubcomponent(HomeFeedSubcomponent.Factory factory);

    // ResultsFragment, the root screen of TicketsHomeTabFragment, gets its own entry apart from
    // that tab's.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.results.ResultsFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeSubcomponent(HomeSubcomponent.Factory factory);

    // WelraDorHomeTabFragment calls AndroidSupportInjection.inject in onAttach before
    // super.onAttach. This factory fills its cardStore, which rootScreen reads, so without this
    // entry that call fails before the tab can choose a root.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.home.WelraDorHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeSubcomponent2(HomeSubcomponent2.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.settings.html.HtmlSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindHtmlSettingsSubcomponent(HtmlSettingsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.contactus.ContactUsFragment.class)
    abstract AndroidInjector.Factory<?> bindInfoSubcomponent(InfoSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.carddetails.EditCardFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginSubcomponent(LoginSubcomponent.Factory factory);

    // LotteryClubFragment here and LotteryClubWelcomeFragment next are the two roots
    // WelraDorHomeTabFragment picks between by stored card; either may be created whenever the
    // card changes.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.lotteryclub.LotteryClubFragment.class)
    abstract AndroidInjector.Factory<?> bindLotteryClubSubcomponent(LotteryClubSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.lotteryclub2.LotteryClubWelcomeFragment.class)
    abstract AndroidInjector.Factory<?> bindLotteryClubWelcomeSubcomponent(LotteryClubWelcomeSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.messages.MessagesFragment.class)
    abstract AndroidInjector.Factory<?> bindMessagesSubcomponent(MessagesSubcomponent.Factory factory);

    // The News subcomponent serves ResultsHomeTabFragment, the tab whose root is ScanFragment.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.home.ResultsHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindNewsSubcomponent(NewsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.contactform.ContactFormFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationSubcomponent(NotificationSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.permission.notice.ShopsListFragment.class)
    abstract AndroidInjector.Factory<?> bindOffersSubcomponent(OffersSubcomponent.Factory factory);

    // OnboardingStepFragment and OnboardingFragment next each have their own subcomponent, since a
    // key covers one class only.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.onboarding.OnboardingStepFragment.class)
    abstract AndroidInjector.Factory<?> bindOnboardingSecondSubcomponent(OnboardingSecondSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.onboarding.OnboardingFragment.class)
    abstract AndroidInjector.Factory<?> bindOnboardingSubcomponent(OnboardingSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.brandpage.BrandPageFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentSubcomponent(PaymentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.yourscans.YourScansFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileEditSubcomponent(ProfileEditSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.settings.SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileSubcomponent(ProfileSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.results.profit.ProfitTabFragment.class)
    abstract AndroidInjector.Factory<?> bindProfitTabSubcomponent(ProfitTabSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.pushnotifications.PushNotificationsFragment.class)
    abstract AndroidInjector.Factory<?> bindPushNotificationsSubcomponent(PushNotificationsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.permission.request.SingleShopFragment.class)
    abstract AndroidInjector.Factory<?> bindResponsibleGamingSubcomponent(ResponsibleGamingSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.draw.pager.ResultDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindResultDetailsSubcomponent(ResultDetailsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.scanresult.ScanResultsFragment.class)
    abstract AndroidInjector.Factory<?> bindResultHistorySubcomponent(ResultHistorySubcomponent.Factory factory);

    // A dialog keyed to the Results subcomponent; ResultsFragment itself is keyed above to the
    // Home subcomponent.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.addgame.AddGameDialog.class)
    abstract AndroidInjector.Factory<?> bindResultsSubcomponent(ResultsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.lotteryclub.addcard.AddCardFragment.class)
    abstract AndroidInjector.Factory<?> bindSettingsSubcomponent(SettingsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.splash.child.LanguageFragment.class)
    abstract AndroidInjector.Factory<?> bindSplashActivitySubcomponent(SplashActivitySubcomponent.Factory factory);

    // SplashActivity uses the second splash activity subcomponent; the first serves the splash
    // LanguageFragment just above.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.app.splash.SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindSplashActivitySubcomponent2(SplashActivitySubcomponent2.Factory factory);

    // ScanTabFragment in result.scan is a separate class from ScanFragment in scan, so each needs
    // its own key.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.result.scan.ScanTabFragment.class)
    abstract AndroidInjector.Factory<?> bindSplashSubcomponent(SplashSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.draw.summary.GiveUsFeedbackFragment.class)
    abstract AndroidInjector.Factory<?> bindStatsSubcomponent(StatsSubcomponent.Factory factory);

    // ScanFragment, root of ResultsHomeTabFragment, is keyed to the Ticket subcomponent.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.scan.ScanFragment.class)
    abstract AndroidInjector.Factory<?> bindTicketSubcomponent(TicketSubcomponent.Factory factory);

    // Last of the 41 bindings, one per subcomponent listed in the module annotation;
    // ShopsContainerFragment is the root of BonusHomeTabFragment.
    @Binds
    @IntoMap
    @ClassKey(be.pelvitra.application.permission.receipt.ShopsContainerFragment.class)
    abstract AndroidInjector.Factory<?> bindWalletSubcomponent(WalletSubcomponent.Factory factory);
}
