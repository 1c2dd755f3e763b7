package be.pelvitra.application.di;

import be.pelvitra.application.addgame.AddGameDialog;
import be.pelvitra.application.app.containeractivity.ContainerActivity;
import be.pelvitra.application.app.home.BonusHomeTabFragment;
import be.pelvitra.application.app.home.DefaultHomeTabFragment;
import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.application.app.home.ResultsHomeTabFragment;
import be.pelvitra.application.app.home.TicketsHomeTabFragment;
import be.pelvitra.application.app.home.WelraDorHomeTabFragment;
import be.pelvitra.application.app.onboarding.OnboardingFragment;
import be.pelvitra.application.app.onboarding.OnboardingStepFragment;
import be.pelvitra.application.app.settings.html.HtmlSettingsFragment;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.application.app.splash.child.LanguageFragment;
import be.pelvitra.application.brandpage.BrandPageFragment;
import be.pelvitra.application.carddetails.EditCardFragment;
import be.pelvitra.application.cardzoom.CardZoomDialog;
import be.pelvitra.application.contactform.ContactFormFragment;
import be.pelvitra.application.contactus.ContactUsFragment;
import be.pelvitra.application.dialog.information.InformationDialog;
import be.pelvitra.application.draw.pager.ResultDetailsFragment;
import be.pelvitra.application.draw.summary.GiveUsFeedbackFragment;
import be.pelvitra.application.features.settings.language.LanguageFragment;
import be.pelvitra.application.home.HomeFragment;
import be.pelvitra.application.lotteryclub.LotteryClubFragment;
import be.pelvitra.application.lotteryclub.addcard.AddCardFragment;
import be.pelvitra.application.lotteryclub2.LotteryClubWelcomeFragment;
import be.pelvitra.application.messages.MessagesFragment;
import be.pelvitra.application.network.FestivalFragment;
import be.pelvitra.application.permission.notice.ShopsListFragment;
import be.pelvitra.application.permission.receipt.ShopsContainerFragment;
import be.pelvitra.application.permission.request.SingleShopFragment;
import be.pelvitra.application.pushnotifications.PushNotificationsFragment;
import be.pelvitra.application.result.scan.ScanTabFragment;
import be.pelvitra.application.results.ResultsFragment;
import be.pelvitra.application.results.profit.ProfitTabFragment;
import be.pelvitra.application.scan.ScanFragment;
import be.pelvitra.application.scancard.ScanCardFragment;
import be.pelvitra.application.scanresult.ScanResultsFragment;
import be.pelvitra.application.settings.SettingsFragment;
import be.pelvitra.application.shops.map.ShopsMapFragment;
import be.pelvitra.application.yourscans.YourScansFragment;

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

    @Binds
    @IntoMap
    @ClassKey(FestivalFragment.class)
    abstract AndroidInjector.Factory<?> bindBetSubcomponent(BetSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(DefaultHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindContactSubcomponent(ContactSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ContainerActivity.class)
    abstract AndroidInjector.Factory<?> bindContainerActivitySubcomponent(ContainerActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ShopsMapFragment.class)
    abstract AndroidInjector.Factory<?> bindCouponSubcomponent(CouponSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(LanguageFragment.class)
    abstract AndroidInjector.Factory<?> bindDepositSubcomponent(DepositSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(InformationDialog.class)
    abstract AndroidInjector.Factory<?> bindDialogSubcomponent(DialogSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ScanCardFragment.class)
    abstract AndroidInjector.Factory<?> bindDrawSubcomponent(DrawSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(CardZoomDialog.class)
    abstract AndroidInjector.Factory<?> bindGameSubcomponent(GameSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindHelpSubcomponent(HelpSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(BonusHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeActivitySubcomponent(HomeActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindHomeActivitySubcomponent2(HomeActivitySubcomponent2.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(TicketsHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeFeedSubcomponent(HomeFeedSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ResultsFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeSubcomponent(HomeSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(WelraDorHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindHomeSubcomponent2(HomeSubcomponent2.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(HtmlSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindHtmlSettingsSubcomponent(HtmlSettingsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ContactUsFragment.class)
    abstract AndroidInjector.Factory<?> bindInfoSubcomponent(InfoSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(EditCardFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginSubcomponent(LoginSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(LotteryClubFragment.class)
    abstract AndroidInjector.Factory<?> bindLotteryClubSubcomponent(LotteryClubSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(LotteryClubWelcomeFragment.class)
    abstract AndroidInjector.Factory<?> bindLotteryClubWelcomeSubcomponent(LotteryClubWelcomeSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(MessagesFragment.class)
    abstract AndroidInjector.Factory<?> bindMessagesSubcomponent(MessagesSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ResultsHomeTabFragment.class)
    abstract AndroidInjector.Factory<?> bindNewsSubcomponent(NewsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ContactFormFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationSubcomponent(NotificationSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ShopsListFragment.class)
    abstract AndroidInjector.Factory<?> bindOffersSubcomponent(OffersSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(OnboardingStepFragment.class)
    abstract AndroidInjector.Factory<?> bindOnboardingSecondSubcomponent(OnboardingSecondSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(OnboardingFragment.class)
    abstract AndroidInjector.Factory<?> bindOnboardingSubcomponent(OnboardingSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(BrandPageFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentSubcomponent(PaymentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(YourScansFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileEditSubcomponent(ProfileEditSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindProfileSubcomponent(ProfileSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ProfitTabFragment.class)
    abstract AndroidInjector.Factory<?> bindProfitTabSubcomponent(ProfitTabSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(PushNotificationsFragment.class)
    abstract AndroidInjector.Factory<?> bindPushNotificationsSubcomponent(PushNotificationsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(SingleShopFragment.class)
    abstract AndroidInjector.Factory<?> bindResponsibleGamingSubcomponent(ResponsibleGamingSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ResultDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindResultDetailsSubcomponent(ResultDetailsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ScanResultsFragment.class)
    abstract AndroidInjector.Factory<?> bindResultHistorySubcomponent(ResultHistorySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(AddGameDialog.class)
    abstract AndroidInjector.Factory<?> bindResultsSubcomponent(ResultsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(AddCardFragment.class)
    abstract AndroidInjector.Factory<?> bindSettingsSubcomponent(SettingsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(LanguageFragment.class)
    abstract AndroidInjector.Factory<?> bindSplashActivitySubcomponent(SplashActivitySubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindSplashActivitySubcomponent2(SplashActivitySubcomponent2.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ScanTabFragment.class)
    abstract AndroidInjector.Factory<?> bindSplashSubcomponent(SplashSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(GiveUsFeedbackFragment.class)
    abstract AndroidInjector.Factory<?> bindStatsSubcomponent(StatsSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ScanFragment.class)
    abstract AndroidInjector.Factory<?> bindTicketSubcomponent(TicketSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(ShopsContainerFragment.class)
    abstract AndroidInjector.Factory<?> bindWalletSubcomponent(WalletSubcomponent.Factory factory);
}
