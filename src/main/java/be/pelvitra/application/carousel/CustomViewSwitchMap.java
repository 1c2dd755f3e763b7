package be.pelvitra.application.carousel;

import be.pelvitra.application.app.customviews.BannerType;

/**
 * Ordinals left unset stay 0, which matches no case, so those styles take the switch's default
 * branch.
 */
public final class CustomViewSwitchMap {
  /** Branch index per BannerType ordinal, used by switches over that enum. */
  public static final int[] $EnumSwitchMapping$0 = new int[BannerType.values().length];

  static {
    $EnumSwitchMapping$0[BannerType.CAROUSEL.ordinal()] = 1;
    $EnumSwitchMapping$0[BannerType.CAROUSEL_BALLOON.ordinal()] = 2;
  }
}
