/*
 * Maps this module's data-bound layouts to the binding classes the androidx data binding library
 * should build for them. A static table turns each R.layout resource id into an internal number
 * from 1 to 105. getDataBinder looks that number up and hands it to one of three private group
 * methods, chosen by blocks of 50. The group method checks the root view's tag and then constructs
 * a new ViewDataBinding. Ids missing from the table yield null, and collectDependencies returns
 * two further mappers for the library to consult. getLayoutId and convertBrIdToString answer
 * reverse lookups by reflecting over the R.layout and BR classes.
 */
package be.pelvitra.application;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import be.pelvitra.application.binding.SplashButtonsBindingImpl;
import be.pelvitra.application.binding.ListStateBindingImpl;
import be.pelvitra.application.binding.FragmentSingleShopBinding;
import be.pelvitra.application.binding.ViewDividersBinding;
import be.pelvitra.application.binding.RowGameBinding;
import be.pelvitra.application.binding.TicketViewBinding;
import be.pelvitra.application.binding.SettingRowBinding;
import be.pelvitra.application.binding.ResultsBackgroundBinding;
import be.pelvitra.application.binding.FrameContainerBinding;
import be.pelvitra.application.binding.AddCardInputBinding;
import be.pelvitra.application.binding.OnboardingBinding;
import be.pelvitra.application.binding.HomeListBinding;
import be.pelvitra.application.binding.LoadingButtonBinding;
import be.pelvitra.application.binding.GameSpotlightRowBinding;
import be.pelvitra.application.binding.MessageHeaderRowBinding;
import be.pelvitra.application.binding.SettingHeaderRowBinding;
import be.pelvitra.application.binding.ActivityHomeBinding;
import be.pelvitra.application.binding.ListBinding;
import be.pelvitra.application.binding.OnboardingBinding2;
import be.pelvitra.application.binding.GameCardBindingImpl;
import be.pelvitra.application.binding.ButtonLabelsBindingImpl;
import be.pelvitra.application.binding.CaptionBindingImpl;
import be.pelvitra.application.binding.TicketInfoBindingImpl;
import be.pelvitra.application.binding.LabelBindingImpl;
import be.pelvitra.application.binding.EmptyFrameBindingImpl;
import be.pelvitra.application.binding.BalloonBannerBindingImpl;
import be.pelvitra.application.binding.BrandPageBinding;
import be.pelvitra.application.binding.ResultDetailsBinding;
import be.pelvitra.application.binding.HomeFragmentBinding;
import be.pelvitra.application.binding.ListContainerBinding;
import be.pelvitra.application.binding.CarouselBinding;
import be.pelvitra.application.binding.RowPosShopBinding;
import be.pelvitra.application.binding.RowPosTextBinding;
import be.pelvitra.application.binding.ResultRowBinding;
import be.pelvitra.application.binding.LoyaltyCardBinding;
import be.pelvitra.application.binding.RecyclerListBinding;
import be.pelvitra.application.binding.LoadingListBinding;
import be.pelvitra.application.binding.AddGameRowBinding;
import be.pelvitra.application.binding.RowGiftBinding;
import be.pelvitra.application.binding.RowPushNotificationBinding;
import be.pelvitra.application.binding.RowWorkDayBinding;
import be.pelvitra.application.binding.BannerBinding;
import be.pelvitra.application.binding.PlayerFormBinding;
import be.pelvitra.application.binding.GameListBinding;
import be.pelvitra.application.binding.TitleTextBinding;
import be.pelvitra.application.binding.GameHeaderBinding;
import be.pelvitra.application.binding.TicketDetailBinding2;
import be.pelvitra.application.binding.MessageHeaderBinding;
import be.pelvitra.application.binding.YourScansRowBinding;
import be.pelvitra.application.binding.TicketItemBinding;
import be.pelvitra.application.binding.SettingsBinding;
import be.pelvitra.application.binding.ResultsFragmentBinding;
import be.pelvitra.application.binding.LabelBinding;
import be.pelvitra.application.binding.RowAddGameViewHolderBinding;
import be.pelvitra.application.binding.RowLanguageViewHolderBinding;
import be.pelvitra.application.binding.RowClickableTextBinding;
import be.pelvitra.application.binding.TextRowBinding2;
import be.pelvitra.application.binding.BaseToolbarDialogFragmentBinding;
import be.pelvitra.application.binding.FragmentEditCardBinding;
import be.pelvitra.application.binding.FragmentScanBinding;
import be.pelvitra.application.binding.ImageTextItemBinding;
import be.pelvitra.application.binding.BrandPageLegalBinding;
import be.pelvitra.application.binding.ImageTextRowBinding;
import be.pelvitra.application.binding.ResultRowsBinding;
import be.pelvitra.application.binding.YourScansHeaderBinding;
import be.pelvitra.application.binding.ToolbarFragmentBinding;
import be.pelvitra.application.binding.WebViewBinding2;
import be.pelvitra.application.binding.ScannerBinding2;
import be.pelvitra.application.binding.TitleBinding;
import be.pelvitra.application.binding.SummaryBinding2;
import be.pelvitra.application.binding.ShimmerCardBinding;
import be.pelvitra.application.binding.PairBinding;
import be.pelvitra.application.binding.ListBinding2;
import be.pelvitra.application.binding.CarouselBannerBindingImpl;
import be.pelvitra.application.binding.FragmentGiveUsFeedbackBinding;
import be.pelvitra.application.binding.FragmentScanResultsBinding;
import be.pelvitra.application.binding.ClickableItemBinding;
import be.pelvitra.application.binding.SettingItemBinding;
import be.pelvitra.application.binding.MessageSettingItemBinding;
import be.pelvitra.application.binding.DrawResultCardBinding;
import be.pelvitra.application.binding.ButtonsPanelBinding;
import be.pelvitra.application.binding.ResultPanelBinding;
import be.pelvitra.application.binding.ContainerBinding2;
import be.pelvitra.application.binding.ShopsContainerBinding;
import be.pelvitra.application.binding.TitleTextBinding3;
import be.pelvitra.application.binding.CardItemBinding;
import be.pelvitra.application.binding.LabelBinding2;
import be.pelvitra.application.binding.FrameTextBinding;
import be.pelvitra.application.binding.ResultHeaderBindingImpl;
import be.pelvitra.application.binding.DrawResultBindingImpl;
import be.pelvitra.application.binding.CardBindingImpl;
import be.pelvitra.application.binding.ShopsListBinding;
import be.pelvitra.application.binding.ListWithLoadingBinding;
import be.pelvitra.application.binding.ContactUsItemBinding;
import be.pelvitra.application.binding.ClickableItemBinding2;
import be.pelvitra.application.binding.TextPairItemBinding;
import be.pelvitra.application.binding.TicketBinding2;
import be.pelvitra.application.binding.ExperienceItemBinding;
import be.pelvitra.application.binding.ShopDetailsBinding;
import be.pelvitra.application.binding.ShopsMapBinding;
import be.pelvitra.application.binding.StoreSwitchBinding;
import be.pelvitra.application.binding.SplashButtonBinding;
import be.pelvitra.application.binding.ResultDetailBinding2;
import be.pelvitra.application.binding.TicketScanBinding;
import be.pelvitra.application.binding.ToolbarBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: the lookup table is static and is filled once when the class loads, so
 * every instance answers the same way. Its four public methods are the entry points the data
 * binding library calls. The three private group methods are reached only through the single-view
 * getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 and rise by one in alphabetical order of the layout file
   * names. 0 is never used, because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder and getLayoutId read 0 as a layout this class does not bind. Inserting a layout
   * in the middle shifts every later number, and it can push a layout across a block boundary of
   * 50. That layout's case must then move to the neighbouring group method.
   */
  private static final int LAYOUT_ACTIVITYCONTAINER = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_BALLONENBANNER = 4;

  private static final int LAYOUT_BANNERBRANDPAGE = 5;

  private static final int LAYOUT_BANNERCAMPAIGN = 6;

  private static final int LAYOUT_BANNERRESULTS = 7;

  private static final int LAYOUT_BASETOOLBARDIALOGFRAGMENT = 8;

  private static final int LAYOUT_BASETOOLBARFRAGMENT = 9;

  /**
   * Number 10 is the only layout that also has a case in the View[] overload of getDataBinder.
   * Removing or renaming it means editing both switches.
   */
  private static final int LAYOUT_CAROUSELBANNER = 10;

  private static final int LAYOUT_DIALOGINFORMATION = 11;

  private static final int LAYOUT_DRAWRESULTLAYOUT = 12;

  private static final int LAYOUT_EXPERIENCELAYOUT = 13;

  private static final int LAYOUT_FIRSTLANGUAGEFRAGMENT = 14;

  private static final int LAYOUT_FRAGMENTADDCARD = 15;

  private static final int LAYOUT_FRAGMENTADDGAME = 16;

  private static final int LAYOUT_FRAGMENTBRANDPAGE = 17;

  private static final int LAYOUT_FRAGMENTCARDZOOM = 18;

  private static final int LAYOUT_FRAGMENTCONTACTFORM = 19;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 20;

  private static final int LAYOUT_FRAGMENTEDITCARD = 21;

  private static final int LAYOUT_FRAGMENTFESTIVAL = 22;

  private static final int LAYOUT_FRAGMENTGIVEUSFEEDBACK = 23;

  private static final int LAYOUT_FRAGMENTHOMETABCONTAINER = 24;

  private static final int LAYOUT_FRAGMENTLOTTERYCLUB = 25;

  private static final int LAYOUT_FRAGMENTLOTTERYCLUBWELCOME = 26;

  private static final int LAYOUT_FRAGMENTMESSAGES = 27;

  private static final int LAYOUT_FRAGMENTONBOARDING = 28;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTEP = 29;

  private static final int LAYOUT_FRAGMENTRESULTDETAILS = 30;

  private static final int LAYOUT_FRAGMENTRESULTDETAILSPROFITTAB = 31;

  private static final int LAYOUT_FRAGMENTRESULTDETAILSSCANTAB = 32;

  private static final int LAYOUT_FRAGMENTRESULTS = 33;

  private static final int LAYOUT_FRAGMENTSCAN = 34;

  private static final int LAYOUT_FRAGMENTSCANCARD = 35;

  private static final int LAYOUT_FRAGMENTSCANRESULTS = 36;

  private static final int LAYOUT_FRAGMENTSHOPSCONTAINER = 37;

  private static final int LAYOUT_FRAGMENTSHOPSLIST = 38;

  private static final int LAYOUT_FRAGMENTSHOPSMAP = 39;

  private static final int LAYOUT_FRAGMENTSINGLESHOP = 40;

  private static final int LAYOUT_FRAGMENTYOURSCANS = 41;

  private static final int LAYOUT_GAMEINSPOTLIGHTVIEW = 42;

  private static final int LAYOUT_HOMEFRAGMENT = 43;

  private static final int LAYOUT_HTMLSETTINGSFRAGMENT = 44;

  private static final int LAYOUT_ITEMDRAWELOTBONUS = 45;

  private static final int LAYOUT_ITEMDRAWJOKERADDITIONAL = 46;

  private static final int LAYOUT_ITEMDRAWJOKERPLUSBONUS = 47;

  private static final int LAYOUT_ITEMDRAWNUMBER = 48;

  private static final int LAYOUT_ITEMDRAWSELECTORLOGO = 49;

  /**
   * 50 is the highest number served by bindingForFirstGroup, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_ITEMDRAWVIKINGBONUS = 50;

  /**
   * 51 is the first number handled by bindingForSecondGroup, because (51 - 1) / 50 gives 1.
   */
  private static final int LAYOUT_LANGUAGEFRAGMENT = 51;

  private static final int LAYOUT_LAYOUTOPENSTORES = 52;

  private static final int LAYOUT_LISTLOADINGLAYOUTFADING = 53;

  private static final int LAYOUT_LOADINGBUTTON = 54;

  private static final int LAYOUT_NOITEMSLAYOUT = 55;

  private static final int LAYOUT_PUSHNOTIFICATIONSFRAGMENT = 56;

  private static final int LAYOUT_ROWADDGAME = 57;

  private static final int LAYOUT_ROWADDGAMEHEADERVIEWHOLDER = 58;

  private static final int LAYOUT_ROWADDGAMEVIEWHOLDER = 59;

  private static final int LAYOUT_ROWBRANDPAGEFOOTER = 60;

  private static final int LAYOUT_ROWBRANDPAGERULESTITLE = 61;

  private static final int LAYOUT_ROWBRANDRESULTSREDIRECT = 62;

  private static final int LAYOUT_ROWCARDADVANTAGE = 63;

  private static final int LAYOUT_ROWCONTACTUS = 64;

  private static final int LAYOUT_ROWFIRSTLANGUAGE = 65;

  private static final int LAYOUT_ROWGAME = 66;

  private static final int LAYOUT_ROWGAMEINSPOTLIGHT = 67;

  private static final int LAYOUT_ROWGAMERULE = 68;

  private static final int LAYOUT_ROWGAMESHEADER = 69;

  private static final int LAYOUT_ROWGIFT = 70;

  private static final int LAYOUT_ROWJOKERPLUS = 71;

  private static final int LAYOUT_ROWLANGUAGE = 72;

  private static final int LAYOUT_ROWLCADVANTAGE = 73;

  private static final int LAYOUT_ROWMESSAGE = 74;

  private static final int LAYOUT_ROWMESSAGESETTING = 75;

  private static final int LAYOUT_ROWMESSAGEWARNING = 76;

  private static final int LAYOUT_ROWNOSCAN = 77;

  private static final int LAYOUT_ROWPARTICIPATEDDRAW = 78;

  private static final int LAYOUT_ROWPICK3 = 79;

  private static final int LAYOUT_ROWPLAINHEADER = 80;

  private static final int LAYOUT_ROWPLAYEDNUMBERS = 81;

  private static final int LAYOUT_ROWPOSSHOP = 82;

  private static final int LAYOUT_ROWPUSHNOTIFICATION = 83;

  private static final int LAYOUT_ROWPUSHPERMISSIONS = 84;

  private static final int LAYOUT_ROWRESETTODEFAULTS = 85;

  private static final int LAYOUT_ROWRESULTPROFIT = 86;

  private static final int LAYOUT_ROWRESULTPROFITFOOTER = 87;

  private static final int LAYOUT_ROWRESULTVIEWHOLDER = 88;

  private static final int LAYOUT_ROWRESULTSFOOTER = 89;

  private static final int LAYOUT_ROWRESULTSNORESULTS = 90;

  private static final int LAYOUT_ROWSCAN = 91;

  private static final int LAYOUT_ROWSETTING = 92;

  private static final int LAYOUT_ROWSETTINGHEADER = 93;

  private static final int LAYOUT_ROWSETTINGSFOOTER = 94;

  private static final int LAYOUT_ROWTICKETWARNING = 95;

  private static final int LAYOUT_ROWWORKDAY = 96;

  private static final int LAYOUT_ROWYOURSCANS = 97;

  private static final int LAYOUT_ROWYOURSCANSFOOTER = 98;

  private static final int LAYOUT_ROWYOURSCANSHEADER = 99;

  /**
   * 100 closes the second block; (100 - 1) / 50 is still 1.
   */
  private static final int LAYOUT_SETTINGSFRAGMENT = 100;

  /**
   * 101 opens the third block, handled by bindingForThirdGroup, because (101 - 1) / 50 is 2.
   */
  private static final int LAYOUT_SHOWCASEBUBBLELAYOUT = 101;

  private static final int LAYOUT_SHOWCASETOOLTIPBUBBLE = 102;

  private static final int LAYOUT_TICKETLAYOUT = 103;

  private static final int LAYOUT_TOOLBARVIEW = 104;

  /**
   * 105 is the highest number and equals the initial capacity given to the lookup table, so the
   * table holds every entry without growing. Numbers up to 150 would still land in the third
   * group. 151 would give group index 3, for which getDataBinder has no case, so it would return
   * null.
   */
  private static final int LAYOUT_VIEWGRADIENTBACKGROUND = 105;

  /**
   * Maps each R.layout resource id to its internal number above. It is written only in the static
   * block. Afterwards it is only read, by both getDataBinder overloads and by getLayoutId. Its
   * initial capacity of 105 matches the number of entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

  static {
    // Runs once when the class is initialised, so the table is complete before any method can read
    // it. The keys are resource ids taken from the R.layout class, not the internal numbers. Each
    // put pairs a layout with the constant spelled the same way without underscores. If two puts
    // used the same resource id, the later would replace the earlier, because SparseIntArray.put
    // overwrites an existing key. Adding a layout needs a constant, a put here and a case in the
    // matching group method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.ballonen_banner, LAYOUT_BALLONENBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.banner_brand_page, LAYOUT_BANNERBRANDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.banner_campaign, LAYOUT_BANNERCAMPAIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.banner_results, LAYOUT_BANNERRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.base_toolbar_dialog_fragment, LAYOUT_BASETOOLBARDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.base_toolbar_fragment, LAYOUT_BASETOOLBARFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.carousel_banner, LAYOUT_CAROUSELBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.dialog_information, LAYOUT_DIALOGINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.draw_result_layout, LAYOUT_DRAWRESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.experience_layout, LAYOUT_EXPERIENCELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.first_language_fragment, LAYOUT_FIRSTLANGUAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_add_game, LAYOUT_FRAGMENTADDGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_brand_page, LAYOUT_FRAGMENTBRANDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_card_zoom, LAYOUT_FRAGMENTCARDZOOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_contact_form, LAYOUT_FRAGMENTCONTACTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_edit_card, LAYOUT_FRAGMENTEDITCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_festival, LAYOUT_FRAGMENTFESTIVAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_give_us_feedback, LAYOUT_FRAGMENTGIVEUSFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_home_tab_container, LAYOUT_FRAGMENTHOMETABCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_lottery_club, LAYOUT_FRAGMENTLOTTERYCLUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_lottery_club_welcome, LAYOUT_FRAGMENTLOTTERYCLUBWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_onboarding_step, LAYOUT_FRAGMENTONBOARDINGSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_result_details, LAYOUT_FRAGMENTRESULTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_result_details_profit_tab, LAYOUT_FRAGMENTRESULTDETAILSPROFITTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_result_details_scan_tab, LAYOUT_FRAGMENTRESULTDETAILSSCANTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_results, LAYOUT_FRAGMENTRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_scan_card, LAYOUT_FRAGMENTSCANCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_scan_results, LAYOUT_FRAGMENTSCANRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_shops_container, LAYOUT_FRAGMENTSHOPSCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_shops_list, LAYOUT_FRAGMENTSHOPSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_shops_map, LAYOUT_FRAGMENTSHOPSMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_single_shop, LAYOUT_FRAGMENTSINGLESHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.fragment_your_scans, LAYOUT_FRAGMENTYOURSCANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.game_in_spotlight_view, LAYOUT_GAMEINSPOTLIGHTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.html_settings_fragment, LAYOUT_HTMLSETTINGSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.item_draw_elot_bonus, LAYOUT_ITEMDRAWELOTBONUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.item_draw_joker_additional, LAYOUT_ITEMDRAWJOKERADDITIONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.item_draw_joker_plus_bonus, LAYOUT_ITEMDRAWJOKERPLUSBONUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.item_draw_number, LAYOUT_ITEMDRAWNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.item_draw_selector_logo, LAYOUT_ITEMDRAWSELECTORLOGO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.item_draw_viking_bonus, LAYOUT_ITEMDRAWVIKINGBONUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.language_fragment, LAYOUT_LANGUAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.layout_open_stores, LAYOUT_LAYOUTOPENSTORES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.list_loading_layout_fading, LAYOUT_LISTLOADINGLAYOUTFADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.loading_button, LAYOUT_LOADINGBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.no_items_layout, LAYOUT_NOITEMSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.push_notifications_fragment, LAYOUT_PUSHNOTIFICATIONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_add_game, LAYOUT_ROWADDGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_add_game_header_view_holder, LAYOUT_ROWADDGAMEHEADERVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_add_game_view_holder, LAYOUT_ROWADDGAMEVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_brand_page_footer, LAYOUT_ROWBRANDPAGEFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_brand_page_rules_title, LAYOUT_ROWBRANDPAGERULESTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_brand_results_redirect, LAYOUT_ROWBRANDRESULTSREDIRECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_card_advantage, LAYOUT_ROWCARDADVANTAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_contact_us, LAYOUT_ROWCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_first_language, LAYOUT_ROWFIRSTLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_game, LAYOUT_ROWGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_game_in_spotlight, LAYOUT_ROWGAMEINSPOTLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_game_rule, LAYOUT_ROWGAMERULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_games_header, LAYOUT_ROWGAMESHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_gift, LAYOUT_ROWGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_joker_plus, LAYOUT_ROWJOKERPLUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_language, LAYOUT_ROWLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_lc_advantage, LAYOUT_ROWLCADVANTAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_message, LAYOUT_ROWMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_message_setting, LAYOUT_ROWMESSAGESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_message_warning, LAYOUT_ROWMESSAGEWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_no_scan, LAYOUT_ROWNOSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_participated_draw, LAYOUT_ROWPARTICIPATEDDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_pick3, LAYOUT_ROWPICK3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_plain_header, LAYOUT_ROWPLAINHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_played_numbers, LAYOUT_ROWPLAYEDNUMBERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_pos_shop, LAYOUT_ROWPOSSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_push_notification, LAYOUT_ROWPUSHNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_push_permissions, LAYOUT_ROWPUSHPERMISSIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_reset_to_defaults, LAYOUT_ROWRESETTODEFAULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_result_profit, LAYOUT_ROWRESULTPROFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_result_profit_footer, LAYOUT_ROWRESULTPROFITFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_result_view_holder, LAYOUT_ROWRESULTVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_results_footer, LAYOUT_ROWRESULTSFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_results_no_results, LAYOUT_ROWRESULTSNORESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_scan, LAYOUT_ROWSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_setting, LAYOUT_ROWSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_setting_header, LAYOUT_ROWSETTINGHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_settings_footer, LAYOUT_ROWSETTINGSFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_ticket_warning, LAYOUT_ROWTICKETWARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_work_day, LAYOUT_ROWWORKDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_your_scans, LAYOUT_ROWYOURSCANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_your_scans_footer, LAYOUT_ROWYOURSCANSFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.row_your_scans_header, LAYOUT_ROWYOURSCANSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.show_case_bubble_layout, LAYOUT_SHOWCASEBUBBLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.show_case_tooltip_bubble, LAYOUT_SHOWCASETOOLTIPBUBBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.ticket_layout, LAYOUT_TICKETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.toolbar_view, LAYOUT_TOOLBARVIEW);
        // The final entry: with distinct layout ids the table now holds 105 pairs, one for each
        // constant.
        INTERNAL_LAYOUT_ID_LOOKUP.put(be.appsolution.pelvitra.R.layout.view_gradient_background, LAYOUT_VIEWGRADIENTBACKGROUND);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. getDataBinder has already made sure the tag
   * is non-null, so each case here only compares it with the one tag string its layout's root
   * carries. Every successful call constructs a new binding object; nothing is cached or reused
   * between calls.
   */
  private final ViewDataBinding bindingForFirstGroup(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Every case below has the same shape. An exact, case-sensitive match on the tag returns a new
    // binding for the given view, and any other tag throws. The comparison is written with the
    // literal first, so a null tag would give false rather than a NullPointerException.
    switch (localizedLayoutId)  {
      case  LAYOUT_ACTIVITYCONTAINER: {
        if ("layout/activity_container_0".equals(tag)) {
          // The constructor receives the library's DataBindingComponent and the root view as they
          // are, so the tag comparison above is the only check this method makes before building.
          return new FrameContainerBinding(bindingComponent, view);
        }
        // A view inflated from another layout, or a tag with any suffix other than _0, lands here.
        // The message repeats the tag that was received, so a mismatch can be traced in a crash
        // log.
        throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          // activity_splash is bound by EmptyFrameBindingImpl. Which class a layout gets is
          // decided only by lines like this one, so look here rather than guessing from class
          // names.
          return new EmptyFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Each expected tag is built from the text "layout/", then the layout file name, then "_0".
      // This is the same shape that getLayoutId parses back into a resource id.
      case  LAYOUT_BALLONENBANNER: {
        if ("layout/ballonen_banner_0".equals(tag)) {
          return new BalloonBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ballonen_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERBRANDPAGE: {
        if ("layout/banner_brand_page_0".equals(tag)) {
          // banner_brand_page is paired with ResultRowBinding, a class whose name does not echo
          // the layout. The pairing rests on this return statement alone.
          return new ResultRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_brand_page is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERCAMPAIGN: {
        if ("layout/banner_campaign_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERRESULTS: {
        if ("layout/banner_results_0".equals(tag)) {
          // In the same way, banner_results gets TicketItemBinding. Changing the class built here
          // changes which binding every inflation of this layout receives.
          return new TicketItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_results is invalid. Received: " + tag);
      }
      case  LAYOUT_BASETOOLBARDIALOGFRAGMENT: {
        if ("layout/base_toolbar_dialog_fragment_0".equals(tag)) {
          return new BaseToolbarDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_toolbar_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BASETOOLBARFRAGMENT: {
        if ("layout/base_toolbar_fragment_0".equals(tag)) {
          return new ToolbarFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_toolbar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELBANNER: {
        if ("layout/carousel_banner_0".equals(tag)) {
          // The CarouselBannerBindingImpl constructor takes a View array, so the single root view
          // is wrapped in a one-element array. The View[] overload of getDataBinder builds the
          // same class from the full array it is given.
          return new CarouselBannerBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for carousel_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFORMATION: {
        if ("layout/dialog_information_0".equals(tag)) {
          // dialog_information is bound by ResultPanelBinding; the tag text and the error message
          // both use the layout name, not the class name.
          return new ResultPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_information is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWRESULTLAYOUT: {
        if ("layout/draw_result_layout_0".equals(tag)) {
          return new DrawResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for draw_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPERIENCELAYOUT: {
        if ("layout/experience_layout_0".equals(tag)) {
          return new ExperienceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for experience_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRSTLANGUAGEFRAGMENT: {
        if ("layout/first_language_fragment_0".equals(tag)) {
          // first_language_fragment uses SplashButtonsBindingImpl. It differs by one letter and a
          // suffix from SplashButtonBinding, which is built for row_first_language in the second
          // group; the two are separate classes.
          return new SplashButtonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for first_language_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCARD: {
        if ("layout/fragment_add_card_0".equals(tag)) {
          return new AddCardInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGAME: {
        if ("layout/fragment_add_game_0".equals(tag)) {
          return new ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDPAGE: {
        if ("layout/fragment_brand_page_0".equals(tag)) {
          return new BrandPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDZOOM: {
        if ("layout/fragment_card_zoom_0".equals(tag)) {
          return new LoyaltyCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTFORM: {
        if ("layout/fragment_contact_form_0".equals(tag)) {
          return new PlayerFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          // fragment_contact_us is bound by SettingsBinding, while the contact-form layout just
          // above gets PlayerFormBinding.
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCARD: {
        if ("layout/fragment_edit_card_0".equals(tag)) {
          return new FragmentEditCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFESTIVAL: {
        if ("layout/fragment_festival_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_festival is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIVEUSFEEDBACK: {
        if ("layout/fragment_give_us_feedback_0".equals(tag)) {
          return new FragmentGiveUsFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_give_us_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETABCONTAINER: {
        if ("layout/fragment_home_tab_container_0".equals(tag)) {
          return new ContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTERYCLUB: {
        if ("layout/fragment_lottery_club_0".equals(tag)) {
          // fragment_lottery_club is bound by CardBindingImpl and fragment_lottery_club_welcome by
          // ShopDetailsBinding. Classes with and without the Impl suffix are mixed freely across
          // this switch, so the suffix says nothing about which layout a class serves.
          return new CardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lottery_club is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTERYCLUBWELCOME: {
        if ("layout/fragment_lottery_club_welcome_0".equals(tag)) {
          return new ShopDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lottery_club_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGES: {
        if ("layout/fragment_messages_0".equals(tag)) {
          return new ListStateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          // fragment_onboarding gets OnboardingBinding and fragment_onboarding_step below gets
          // OnboardingBinding2; the numeric suffix is what tells these binding classes apart.
          return new OnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGSTEP: {
        if ("layout/fragment_onboarding_step_0".equals(tag)) {
          return new OnboardingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULTDETAILS: {
        if ("layout/fragment_result_details_0".equals(tag)) {
          return new ResultDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULTDETAILSPROFITTAB: {
        if ("layout/fragment_result_details_profit_tab_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_details_profit_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULTDETAILSSCANTAB: {
        if ("layout/fragment_result_details_scan_tab_0".equals(tag)) {
          // fragment_result_details_scan_tab is bound by GameListBinding, and its sibling
          // fragment_result_details_profit_tab by RecyclerListBinding.
          return new GameListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_details_scan_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULTS: {
        if ("layout/fragment_results_0".equals(tag)) {
          return new ResultsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCAN: {
        if ("layout/fragment_scan_0".equals(tag)) {
          return new FragmentScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANCARD: {
        if ("layout/fragment_scan_card_0".equals(tag)) {
          return new ScannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANRESULTS: {
        if ("layout/fragment_scan_results_0".equals(tag)) {
          return new FragmentScanResultsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPSCONTAINER: {
        if ("layout/fragment_shops_container_0".equals(tag)) {
          return new ShopsContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shops_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPSLIST: {
        if ("layout/fragment_shops_list_0".equals(tag)) {
          return new ShopsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shops_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPSMAP: {
        if ("layout/fragment_shops_map_0".equals(tag)) {
          return new ShopsMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shops_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLESHOP: {
        if ("layout/fragment_single_shop_0".equals(tag)) {
          return new FragmentSingleShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOURSCANS: {
        if ("layout/fragment_your_scans_0".equals(tag)) {
          // fragment_your_scans is paired with HomeListBinding, a different class from
          // HomeFragmentBinding, which home_fragment gets a few cases below.
          return new HomeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_your_scans is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEINSPOTLIGHTVIEW: {
        if ("layout/game_in_spotlight_view_0".equals(tag)) {
          return new GameCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_in_spotlight_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HTMLSETTINGSFRAGMENT: {
        if ("layout/html_settings_fragment_0".equals(tag)) {
          return new LoadingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for html_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWELOTBONUS: {
        if ("layout/item_draw_elot_bonus_0".equals(tag)) {
          // The six item_draw_ layouts, numbers 45 to 50, each get a different class. They are
          // TitleTextBinding here, then LabelBinding, ImageTextItemBinding, TitleBinding,
          // ClickableItemBinding and TitleTextBinding3.
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_elot_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWJOKERADDITIONAL: {
        if ("layout/item_draw_joker_additional_0".equals(tag)) {
          // LabelBinding is separate from LabelBindingImpl, used for row_settings_footer, and from
          // LabelBinding2, used for row_message_warning, both in the second group.
          return new LabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_joker_additional is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWJOKERPLUSBONUS: {
        if ("layout/item_draw_joker_plus_bonus_0".equals(tag)) {
          return new ImageTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_joker_plus_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWNUMBER: {
        if ("layout/item_draw_number_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWSELECTORLOGO: {
        if ("layout/item_draw_selector_logo_0".equals(tag)) {
          return new ClickableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_draw_selector_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWVIKINGBONUS: {
        if ("layout/item_draw_viking_bonus_0".equals(tag)) {
          return new TitleTextBinding3(bindingComponent, view);
        }
        // Last case of the first block, number 50. The next layout alphabetically,
        // language_fragment, is number 51 and lives in bindingForSecondGroup.
        throw new IllegalArgumentException("The tag for item_draw_viking_bonus is invalid. Received: " + tag);
      }
    }
    // A number with no case in this switch falls through to a null result rather than an
    // exception.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 100, with the same tag rule, the same per-call
   * construction and the same error behaviour as bindingForFirstGroup.
   */
  private final ViewDataBinding bindingForSecondGroup(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId)  {
      case  LAYOUT_LANGUAGEFRAGMENT: {
        if ("layout/language_fragment_0".equals(tag)) {
          // language_fragment, number 51, opens this block and is bound by ListWithLoadingBinding.
          return new ListWithLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOPENSTORES: {
        if ("layout/layout_open_stores_0".equals(tag)) {
          return new StoreSwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_open_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLOADINGLAYOUTFADING: {
        if ("layout/list_loading_layout_fading_0".equals(tag)) {
          return new ViewDividersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_loading_layout_fading is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGBUTTON: {
        if ("layout/loading_button_0".equals(tag)) {
          return new LoadingButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_button is invalid. Received: " + tag);
      }
      case  LAYOUT_NOITEMSLAYOUT: {
        if ("layout/no_items_layout_0".equals(tag)) {
          return new ButtonLabelsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_items_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHNOTIFICATIONSFRAGMENT: {
        if ("layout/push_notifications_fragment_0".equals(tag)) {
          return new ListContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for push_notifications_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADDGAME: {
        if ("layout/row_add_game_0".equals(tag)) {
          // The three add-game row layouts get three different classes: AddGameRowBinding here,
          // then GameHeaderBinding for the header view holder and RowAddGameViewHolderBinding for
          // the view holder.
          return new AddGameRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_add_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADDGAMEHEADERVIEWHOLDER: {
        if ("layout/row_add_game_header_view_holder_0".equals(tag)) {
          return new GameHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_add_game_header_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADDGAMEVIEWHOLDER: {
        if ("layout/row_add_game_view_holder_0".equals(tag)) {
          return new RowAddGameViewHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_add_game_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBRANDPAGEFOOTER: {
        if ("layout/row_brand_page_footer_0".equals(tag)) {
          return new BrandPageLegalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_brand_page_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBRANDPAGERULESTITLE: {
        if ("layout/row_brand_page_rules_title_0".equals(tag)) {
          return new SummaryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_brand_page_rules_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBRANDRESULTSREDIRECT: {
        if ("layout/row_brand_results_redirect_0".equals(tag)) {
          return new SettingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_brand_results_redirect is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCARDADVANTAGE: {
        if ("layout/row_card_advantage_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_card_advantage is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTACTUS: {
        if ("layout/row_contact_us_0".equals(tag)) {
          return new ContactUsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFIRSTLANGUAGE: {
        if ("layout/row_first_language_0".equals(tag)) {
          // row_first_language gets SplashButtonBinding, not the SplashButtonsBindingImpl built
          // for first_language_fragment.
          return new SplashButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_first_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGAME: {
        if ("layout/row_game_0".equals(tag)) {
          return new RowGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGAMEINSPOTLIGHT: {
        if ("layout/row_game_in_spotlight_0".equals(tag)) {
          return new GameSpotlightRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_game_in_spotlight is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGAMERULE: {
        if ("layout/row_game_rule_0".equals(tag)) {
          return new CaptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_game_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGAMESHEADER: {
        if ("layout/row_games_header_0".equals(tag)) {
          // row_games_header is paired with CarouselBinding. That class is different from
          // CarouselBannerBindingImpl, which is the only binding here built from a View array.
          return new CarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_games_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGIFT: {
        if ("layout/row_gift_0".equals(tag)) {
          return new RowGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWJOKERPLUS: {
        if ("layout/row_joker_plus_0".equals(tag)) {
          return new TicketDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_joker_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLANGUAGE: {
        if ("layout/row_language_0".equals(tag)) {
          return new RowLanguageViewHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLCADVANTAGE: {
        if ("layout/row_lc_advantage_0".equals(tag)) {
          return new ImageTextRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_lc_advantage is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGE: {
        if ("layout/row_message_0".equals(tag)) {
          return new ShimmerCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGESETTING: {
        if ("layout/row_message_setting_0".equals(tag)) {
          return new MessageSettingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGEWARNING: {
        if ("layout/row_message_warning_0".equals(tag)) {
          return new LabelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_message_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOSCAN: {
        if ("layout/row_no_scan_0".equals(tag)) {
          // row_no_scan gets ClickableItemBinding2, which is separate from ClickableItemBinding,
          // used for item_draw_selector_logo in the first group.
          return new ClickableItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_no_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPARTICIPATEDDRAW: {
        if ("layout/row_participated_draw_0".equals(tag)) {
          return new ResultDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_participated_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPICK3: {
        if ("layout/row_pick3_0".equals(tag)) {
          return new TicketViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_pick3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPLAINHEADER: {
        if ("layout/row_plain_header_0".equals(tag)) {
          return new MessageHeaderRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_plain_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPLAYEDNUMBERS: {
        if ("layout/row_played_numbers_0".equals(tag)) {
          return new TicketInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_played_numbers is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPOSSHOP: {
        if ("layout/row_pos_shop_0".equals(tag)) {
          return new RowPosShopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_pos_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPUSHNOTIFICATION: {
        if ("layout/row_push_notification_0".equals(tag)) {
          return new RowPushNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_push_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPUSHPERMISSIONS: {
        if ("layout/row_push_permissions_0".equals(tag)) {
          return new MessageHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_push_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESETTODEFAULTS: {
        if ("layout/row_reset_to_defaults_0".equals(tag)) {
          return new RowClickableTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_reset_to_defaults is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESULTPROFIT: {
        if ("layout/row_result_profit_0".equals(tag)) {
          // row_result_profit gets ResultRowsBinding, with a plural name. It is not the
          // ResultRowBinding this mapper builds for banner_brand_page.
          return new ResultRowsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_result_profit is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESULTPROFITFOOTER: {
        if ("layout/row_result_profit_footer_0".equals(tag)) {
          return new PairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_result_profit_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESULTVIEWHOLDER: {
        if ("layout/row_result_view_holder_0".equals(tag)) {
          return new DrawResultCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_result_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESULTSFOOTER: {
        if ("layout/row_results_footer_0".equals(tag)) {
          return new FrameTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_results_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESULTSNORESULTS: {
        if ("layout/row_results_no_results_0".equals(tag)) {
          return new TextPairItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_results_no_results is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSCAN: {
        if ("layout/row_scan_0".equals(tag)) {
          return new TicketScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSETTING: {
        if ("layout/row_setting_0".equals(tag)) {
          // row_setting and row_setting_header get SettingRowBinding and SettingHeaderRowBinding,
          // while row_settings_footer gets LabelBindingImpl.
          return new SettingRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSETTINGHEADER: {
        if ("layout/row_setting_header_0".equals(tag)) {
          return new SettingHeaderRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_setting_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSETTINGSFOOTER: {
        if ("layout/row_settings_footer_0".equals(tag)) {
          return new LabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_settings_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTICKETWARNING: {
        if ("layout/row_ticket_warning_0".equals(tag)) {
          return new RowPosTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_ticket_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWWORKDAY: {
        if ("layout/row_work_day_0".equals(tag)) {
          return new RowWorkDayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_work_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWYOURSCANS: {
        if ("layout/row_your_scans_0".equals(tag)) {
          // The three your-scans row layouts get YourScansRowBinding here, TextRowBinding2 for the
          // footer and YourScansHeaderBinding for the header.
          return new YourScansRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_your_scans is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWYOURSCANSFOOTER: {
        if ("layout/row_your_scans_footer_0".equals(tag)) {
          return new TextRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_your_scans_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWYOURSCANSHEADER: {
        if ("layout/row_your_scans_header_0".equals(tag)) {
          return new YourScansHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_your_scans_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          // settings_fragment is paired with ListBinding2, while fragment_add_game in the first
          // group gets ListBinding.
          return new ListBinding2(bindingComponent, view);
        }
        // Last case of the second block, number 100. show_case_bubble_layout follows as 101 in
        // bindingForThirdGroup.
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
    }
    // Falls through to null for a number this switch does not name, in the same way as the first
    // group.
    return null;
  }

  /**
   * Builds the binding for internal numbers 101 to 105. Only five layouts fall in this block, so
   * later additions beyond 105 and up to 150 would also be dispatched here.
   */
  private final ViewDataBinding bindingForThirdGroup(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId)  {
      case  LAYOUT_SHOWCASEBUBBLELAYOUT: {
        if ("layout/show_case_bubble_layout_0".equals(tag)) {
          // show_case_bubble_layout gets ButtonsPanelBinding and show_case_tooltip_bubble below
          // gets ResultHeaderBindingImpl. Neither class name hints at its layout, so this switch
          // is the place to learn the pairing.
          return new ButtonsPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for show_case_bubble_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWCASETOOLTIPBUBBLE: {
        if ("layout/show_case_tooltip_bubble_0".equals(tag)) {
          return new ResultHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for show_case_tooltip_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_TICKETLAYOUT: {
        if ("layout/ticket_layout_0".equals(tag)) {
          return new TicketBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ticket_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARVIEW: {
        if ("layout/toolbar_view_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGRADIENTBACKGROUND: {
        if ("layout/view_gradient_background_0".equals(tag)) {
          // view_gradient_background, number 105, is the last layout this mapper binds.
          return new ResultsBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_gradient_background is invalid. Received: " + tag);
      }
    }
    // As in the other group methods, a number without a case returns null instead of throwing.
    return null;
  }

  /**
   * Returns a new list on every call holding two other mappers. Layouts missing from this class's
   * lookup table get null from getDataBinder, and these mappers are the others the library can
   * ask.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data binding base adapters library, added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency, also constructed afresh on each call; the order of the two adds is the
    // order of the returned list.
    result.add(new be.pelvitra.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a resource id to a new binding for one root view. The id is first turned into an
   * internal number, and numbers 1 to 105 pick a group method by blocks of 50; that method checks
   * the tag and constructs the class. For example, R.layout.row_game maps to 66, and (66 - 1) / 50
   * is 1, so bindingForSecondGroup runs. A tag of "layout/row_game_0" then yields a new
   * RowGameBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put into the table, and that is how an
    // id this class does not bind is recognised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. 0 goes straight to the null return without
    // reading the view's tag.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the text the group methods compare against.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException here. A tag that is present but wrong throws an
      // IllegalArgumentException from the group method, so the two failures can be told apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int groupIndex = (localizedLayoutId - 1) / 50;
      // By integer division, numbers 1 to 50 give 0, 51 to 100 give 1 and 101 to 105 give 2. For
      // example, 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1.
      switch(groupIndex) {
        case 0: {
          return bindingForFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindingForSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindingForThirdGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper does not bind the layout. A tag mismatch never produces null here,
    // because the group methods throw for it instead.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. The table lookup is the same as
   * in the single-view overload, but the dispatch differs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, so indexing views[0] below
    // cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the id is not in this class's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on the first view fails the same way as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      // There is no grouping here. This switch names carousel_banner alone, so any other layout of
      // this module falls out of it and returns null, even though the table knows it.
      switch(localizedLayoutId) {
        case  LAYOUT_CAROUSELBANNER: {
          if ("layout/carousel_banner_0".equals(tag)) {
            // The whole array is handed to the constructor, not just views[0].
            return new CarouselBannerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for carousel_banner is invalid. Received: " + tag);
        }
      }
    }
    // Null for an empty array, an unknown id, or a known layout other than carousel_banner.
    return null;
  }

  /**
   * Turns a root tag ("layout/<name>_0") back into the layout id, for this module's layouts only.
   */
  @Override
  public int getLayoutId(String tag) {
    // String checks reject null and malformed tags before any reflection. A tag such as
    // "layout/row_game" without the _0 suffix, or "row_game_0" without the prefix, returns 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Cuts off the 7-character "layout/" prefix and the 2-character "_0" suffix, then reads the
      // public static field of that name from R.layout. For "layout/row_game_0", which is 17
      // characters long, substring(7, 15) gives "row_game", and getInt(null) reads that field's
      // value.
      int layoutId = be.appsolution.pelvitra.R.layout.class
          .getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
      // The id is returned only if the lookup table holds it. A layout that exists in R.layout but
      // is not bound by this mapper gives 0.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A name with no public field in R.layout raises NoSuchFieldException, and an inaccessible
      // field raises IllegalAccessException. Both map to 0, the same result as a malformed tag.
      return 0;
    }
  }

  /**
   * Names a variable or property id of be.appsolution.pelvitra.BR, or null for an unknown id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Walks every public field of the BR class by reflection on each call. Class.getFields returns
    // fields in no particular order, so if two fields held the same value, which name comes back
    // is not fixed.
    for (java.lang.reflect.Field field : be.appsolution.pelvitra.BR.class.getFields()) {
      try {
        // getInt(null) reads the field's static value, which is then compared with the requested
        // id.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the search at once with null, without trying the remaining
        // fields.
        return null;
      }
    }
    // Reached when no field holds the id, including when BR has no public fields at all.
    return null;
  }
}
