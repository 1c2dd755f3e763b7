/*
 * Holds the int ids that binding classes and observable models pass to setVariable and
 * notifyPropertyChanged to name a variable or property. Each is a Java compile-time constant, so
 * every user copies the value in when it is compiled. Changing a value here means those users must
 * be rebuilt.
 */
package be.appsolution.pelvitra;

/**
 * Data-binding variable and property ids, generated per app elsewhere. The values are the ones the
 * binding classes check in setVariable and onFieldChange; banner, data and ticket are notified by
 * models but checked by no binding.
 */
public class BR {
  /**
   * Id 0 stands for all properties at once: a change notified with it makes bindings re-read every
   * field.
   */
  public static final int _all = 0;
  /**
   * Only the values matter; the gaps and the order of the declarations carry no meaning.
   */
  public static final int bannerClickCallback = 10;
  public static final int gameBannerViewModel = 12;
  public static final int caption = 14;
  public static final int description = 15;
  public static final int descriptionVisible = 16;
  public static final int footer = 18;
  public static final int dateText = 24;
  public static final int headline = 30;
  public static final int prize = 31;
  public static final int prizeVisible = 32;
  public static final int resultSpotlightClick = 36;
  public static final int gameInSpotlightViewModel = 37;
  public static final int loading = 40;
  public static final int headlineVisible = 41;
  public static final int actionVisible = 43;
  public static final int amountVisible = 44;
  public static final int hasJokerPlus = 45;
  public static final int footerVisible = 46;
  public static final int ticketIconVisible = 48;
  public static final int captionVisible = 50;
  public static final int amount = 57;
  public static final int viewModel = 67;
  public static final int noResults = 75;
  public static final int playedNumbers = 86;
  public static final int numberLabel = 87;
  public static final int selectedResultName = 90;
  public static final int resultsFooter = 93;
  public static final int drawResultViewModel = 94;
  public static final int drawResultClickListener = 97;
  public static final int inDraw = 97;
  public static final int dateLabelKey = 104;
  public static final int checked = 115;
  public static final int tagline = 117;
  public static final int title = 118;
  public static final int titleVisible = 119;
  public static final int statisticsVisible = 120;
  public static final int drawDate = 124;
  public static final int subtitle = 125;
  public static final int subtitleVisible = 126;
  public static final int enabled = 130;
  public static final int banner = 133;
  public static final int data = 134;
  public static final int ticket = 135;
}
