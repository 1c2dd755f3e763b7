package be.pelvitra.application.carousel;

import be.pelvitra.application.app.customviews.CarouselStyle;

/**
 * Ordinals left unset stay 0, which matches no case, so those styles take the switch's default
 * branch.
 */
public final class CustomViewSwitchMap {
  /** Branch index per CarouselStyle ordinal, used by switches over that enum. */
  public static final int[] $EnumSwitchMapping$0 = new int[CarouselStyle.values().length];

  static {
    $EnumSwitchMapping$0[CarouselStyle.CAROUSEL.ordinal()] = 1;
    $EnumSwitchMapping$0[CarouselStyle.CAROUSEL_BALLOON.ordinal()] = 2;
  }
}
