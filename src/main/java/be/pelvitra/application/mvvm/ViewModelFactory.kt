/*
 * A singleton factory, built by injection, that creates the row and item view models used by list
 * screens. Each method pairs the one shared localization service with the caller's data object, or
 * with none, and returns a new instance. Nothing is cached, so every call yields a fresh object.
 * Constructors differ in argument order: some take the service first and others take the data
 * first, so a new method must follow its target's signature. Only the draw card method passes no
 * localization service.
 */
package be.pelvitra.application.mvvm

import app.localization.LocalizationService
import app.ticket.ScanTicket
import be.pelvitra.application.addgame.model.AddGameModel
import be.pelvitra.application.addgame2.AddGameHeaderItem
import be.pelvitra.application.addgame2.AddGameRowItem
import be.pelvitra.application.addgame2.ResetDefaultsItem
import be.pelvitra.application.app.customviews.BannerData
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.app.customviews.GameInSpotlightData
import be.pelvitra.application.app.customviews.GameInSpotlightViewModel
import be.pelvitra.application.app.customviews.experience.Experience
import be.pelvitra.application.app.customviews.experience.ExperienceViewModel
import be.pelvitra.application.app.customviews.h.BalloonBannerViewModel
import be.pelvitra.application.app.customviews.i.ShowcaseBubbleModel
import be.pelvitra.application.app.customviews.i.ShowcaseBubbleViewModel
import be.pelvitra.application.app.customviews.ticket.JokerPlusData
import be.pelvitra.application.app.customviews.ticket.JokerPlusItem
import be.pelvitra.application.app.customviews.ticket.Pick3Data
import be.pelvitra.application.app.customviews.ticket.Pick3Item
import be.pelvitra.application.app.customviews.ticket.PlayedNumbersData
import be.pelvitra.application.app.customviews.ticket.PlayedNumbersRow
import be.pelvitra.application.app.splash.child.LanguageItem as SplashLanguageItem
import be.pelvitra.application.ui.settings.overview.MessageRow
import be.pelvitra.application.ui.settings.overview.MessageHolderModel as MessageRowModel
import be.pelvitra.application.ui.settings.overview.SettingRow
import be.pelvitra.application.ui.settings.overview.SettingsFooterRow
import be.pelvitra.application.ui.settings.overview.SettingsHeaderRow
import be.pelvitra.application.brandpage.items.BrandPageFooterItem
import be.pelvitra.application.brandpage.items.ButtonData
import be.pelvitra.application.brandpage.items.RedirectItem
import be.pelvitra.application.brandpage.items.RuleItem
import be.pelvitra.application.brandpage.items.RuleTitleItem
import be.pelvitra.application.contactus.ContactUsRow
import be.pelvitra.application.contactus.ContactUsRowItem
import be.pelvitra.application.draw.bonus.DrawItem
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.draw.bonus.JokerPlusBonusViewModel
import be.pelvitra.application.draw.bonus.ZodiacSign
import be.pelvitra.application.draw.result.Language
import be.pelvitra.application.draw.result.LanguageItem
import be.pelvitra.application.lotteryclub.AdvantageRowItem
import be.pelvitra.application.lotteryclub.GiftRowItem
import be.pelvitra.application.messages2.MessageHolderModel
import be.pelvitra.application.messages2.MessageViewModel
import be.pelvitra.application.messages2.WarningMessageViewModel
import be.pelvitra.application.participateddraws.ParticipatedDrawItem
import be.pelvitra.application.participateddraws.ParticipatedDrawModel
import be.pelvitra.application.permission.request.WorkDay
import be.pelvitra.application.permission.request.WorkDayItem
import be.pelvitra.application.ui.settings.notifications.push.PushNotificationRow
import be.pelvitra.application.ui.settings.notifications.push.PushPermissionsRow
import be.pelvitra.application.ui.settings.notifications.push.model.PushNotification
import be.pelvitra.application.results2.NoResultsItem
import be.pelvitra.application.scanresult.rows.NoScanRow
import be.pelvitra.application.scanresult.rows.ResultRow
import be.pelvitra.application.scanresult.rows.ScannedTicketData
import be.pelvitra.application.scanresult.rows.TicketWarningRow
import be.pelvitra.application.settings.PlainHeaderItem
import be.pelvitra.application.settings.PlainHeaderModel
import be.pelvitra.application.settings.Setting
import be.pelvitra.application.shop.ShopHolderModel
import be.pelvitra.application.shop.ShopItemViewModel
import be.pelvitra.application.yourscans.rows.ScanRowViewModel
import be.pelvitra.application.yourscans.rows.ScansFooterItem
import be.pelvitra.application.yourscans.rows.ScansHeaderItem
import app.welrador.contest.WelraDorAdvantage
import app.welrador.contest.WelraDorGift
import app.welrador.discovery.DiscoveryAdvantage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so every injector of the factory shares one instance and its single
 * localization service.
 */
@Singleton
open class ViewModelFactory @Inject constructor(
    private var localizationService: LocalizationService
) {

    /**
     * The argument order here is model, then service, which is the reverse of most constructors
     * below.
     */
    fun providePlainHeader(plainHeaderModel: PlainHeaderModel) = PlainHeaderItem(
        plainHeaderModel,
        localizationService,
    )



    /** T I C K E T  S C A N */
    fun provideScannedTicket(scannedTicket: ScannedTicketData) = ResultRow(
        localizationService,
        scannedTicket
    )

    /**
     * Returns the ticket warning row and needs no data beyond the localization service.
     */
    fun provideScannedTicketCheck()= TicketWarningRow(localizationService)

    /**
     * Returns the no-scan row, built from the service alone.
     */
    fun provideScannedTicketDetail() = NoScanRow(localizationService)

    /** Y O U R  S C A N S */
    fun provideTicketResult() = ScansHeaderItem(localizationService)

    /**
     * Wraps one ScanTicket in a scan row. Call it once per ticket, because each call creates a
     * separate row.
     */
    fun provideTicketPrint(ticket: ScanTicket) = ScanRowViewModel(
        localizationService,
        ticket
    )

    /**
     * The counterpart of provideTicketResult: this method yields the scans footer, and that one
     * yields the header.
     */
    fun provideTicketStatus() = ScansFooterItem(localizationService)

    /** S E T T I N G S */
    fun provideSettingsList() = SettingsHeaderRow(localizationService)

    /**
     * Builds one SettingRow for each Setting entry.
     */
    fun provideSettingItem(setting: Setting) = SettingRow(
        localizationService,
        setting
    )

    /**
     * Returns the settings footer row, built from the service alone.
     */
    fun provideSettingsSwitch() = SettingsFooterRow(localizationService)

    /**
     * Returns the push permissions row, which takes no notification data.
     */
    fun provideNotificationItem() = PushPermissionsRow(localizationService)

    /**
     * Builds one row for a single PushNotification.
     */
    fun provideNotification(notification: PushNotification) = PushNotificationRow(
        localizationService,
        notification
    )

    /**
     * Takes the settings-overview MessageHolderModel, imported under the alias MessageRowModel to
     * keep it apart from the messages2 MessageHolderModel used by provideMessageItem.
     */
    fun provideSettingsItemView(model: MessageRowModel) = MessageRow(
        localizationService,
        model
    )

    /**
     * Builds a showcase bubble view model from its bubble model.
     */
    fun provideShowCaseBubble(showCaseBubbleModel: ShowcaseBubbleModel) =  ShowcaseBubbleViewModel(
        localizationService,
        showCaseBubbleModel
    )

    /**
     * Wraps a participated-draw model in its list item.
     */
    fun provideSyncItem(model: ParticipatedDrawModel)= ParticipatedDrawItem(
        localizationService,
        model
    )

    /**
     * The header text comes first and the service second, matching the AddGameHeaderItem
     * constructor.
     */
    fun provideHeaderText(headerText: String) = AddGameHeaderItem(
        headerText,
        localizationService
    )

    /**
     * Returns the reset-defaults item of the add-game list.
     */
    fun provideDivider() = ResetDefaultsItem(localizationService)

    /**
     * Builds an add-game row from an AddGameModel, with the model placed before the service.
     */
    fun provideResultHeader(model: AddGameModel) = AddGameRowItem(
        model,
        localizationService
    )

    /**
     * Wraps one Experience in its view model.
     */
    fun provideExperience(experience: Experience) = ExperienceViewModel(
        localizationService,
        experience
    )

    /**
     * Builds one work-day item from a WorkDay.
     */
    fun provideWorkDay(workDay: WorkDay) = WorkDayItem(
        localizationService,
        workDay
    )

    /**
     * Returns the warning message view model, which is built without any message data.
     */
    fun provideMessageHeader() = WarningMessageViewModel(localizationService)

    /**
     * The message model comes first and the service second. The model type here is the messages2
     * MessageHolderModel.
     */
    fun provideMessageItem(messageItem: MessageHolderModel) = MessageViewModel(
        messageItem,
        localizationService
    )


    /**
     * Shops
     */
    fun provideShop(shop: ShopHolderModel) = ShopItemViewModel(
        localizationService,
        shop
    )

    /**
     * Builds the spotlight view model for one game.
     */
    fun provideGameSpotlight(gameInSpotlightDataClass: GameInSpotlightData) =
        GameInSpotlightViewModel(localizationService, gameInSpotlightDataClass)

    /**
     * Builds a plain banner view model. provideBannerWithIndex builds a different type from the
     * same BannerData.
     */
    fun provideBanner(banner: BannerData) = GameBannerViewModel(
        localizationService,
        banner
    )

    /**
     * Passes the caller's index through to BalloonBannerViewModel alongside the banner.
     */
    fun provideBannerWithIndex(banner: BannerData, index: Int) = BalloonBannerViewModel(
        localizationService,
        banner,
        index
    )


    /**
     * Builds the splash language item, aliased as SplashLanguageItem, from the draw-result
     * Language type. provideLanguageItem takes the same Language but returns the draw-result
     * LanguageItem.
     */
    fun provideSplash(language: Language) = SplashLanguageItem(
        localizationService,
        language
    )

    /**
     * Takes a ZodiacSign and wraps it in the Joker Plus bonus view model.
     */
    fun provideJokerPlusBonus(jokerPlusBonusType: ZodiacSign) = JokerPlusBonusViewModel(
        localizationService,
        jokerPlusBonusType
    )

    /**
     * Ticket
     */
    fun provideJokerPlusTicket(jokerPlus: JokerPlusData) = JokerPlusItem(
        localizationService,
        jokerPlus
    )

    /**
     * Builds the Pick 3 ticket item from its data.
     */
    fun providePick3Ticket(pick3: Pick3Data) = Pick3Item(
        localizationService,
        pick3
    )

    /**
     * Builds the played-numbers row from its data.
     */
    fun provideTicketPlayed(playedNumbers: PlayedNumbersData) = PlayedNumbersRow(
        localizationService,
        playedNumbers
    )


    /**
     * This is the only method here that passes no localization service. All four arguments,
     * viewType included, go straight to DrawItem in the same order.
     */
    fun provideDrawCard(
        drawNumber: String,
        drawType: DrawType,
        highlighted: Boolean,
        viewType: Int
    ) = DrawItem(
        drawNumber, drawType, highlighted, viewType
    )

    /**
     * Wraps one rule title string.
     */
    fun provideRuleTitle(ruleTitle: String) = RuleTitleItem(
        localizationService,
        ruleTitle
    )

    /**
     * Wraps one rule text string.
     */
    fun provideRuleText(ruleText: String) = RuleItem(
        localizationService,
        ruleText
    )

    /**
     * Builds the brand-page footer item from its ButtonData.
     */
    fun provideButton(button: ButtonData) = BrandPageFooterItem(
        localizationService,
        button
    )

    /**
     * See provideSplash for the other item type built from the same Language.
     */
    fun provideLanguageItem(language: Language) = LanguageItem(
        localizationService,
        language
    )

    /**
     * Builds one contact-us row item from its model.
     */
    fun provideDetailsItem(model: ContactUsRow) =
        ContactUsRowItem(localizationService, model)

    /**
     * Lottery Club Group
     */
    fun provideAdvantage(lcAdvantage: DiscoveryAdvantage) = be.pelvitra.application.lotteryclub2.LcAdvantageItem(
        localizationService,
        lcAdvantage
    )

    /**
     * Returns the no-results item, using only the service.
     */
    fun provideDrawInfo() = NoResultsItem(localizationService)

    /**
     * Passes the draw id string to a RedirectItem.
     */
    fun provideDrawNumber(drawId: String) = RedirectItem(
            localizationService,
            drawId
        )

    /**
     * Uses the lotteryclub AdvantageRowItem for contest advantages. This differs from
     * provideAdvantage, which uses the lotteryclub2 item for discovery advantages.
     */
    fun provideCardAdvantage(welraDorAdvantage: WelraDorAdvantage) = AdvantageRowItem(
        localizationService,
        welraDorAdvantage
    )

    /**
     * Builds one gift row for a single contest gift.
     */
    fun provideCardGift(welraDorGift: WelraDorGift) = GiftRowItem(
        localizationService,
        welraDorGift
    )
}
