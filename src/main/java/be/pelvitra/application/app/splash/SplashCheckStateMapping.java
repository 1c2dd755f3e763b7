package be.pelvitra.application.app.splash;

import be.pelvitra.application.opening.AppUpdateChecker;

// Ordinal-to-case table for switches over AppUpdateChecker.Status.
public final class SplashCheckStateMapping {
  /**
   * Only NOT_CHECKED and FAILED get case numbers. Every other status reads 0 and matches no case.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[AppUpdateChecker.Status.values().length];

  static {
    $EnumSwitchMapping$0[AppUpdateChecker.Status.NOT_CHECKED.ordinal()] = 1;
    $EnumSwitchMapping$0[AppUpdateChecker.Status.FAILED.ordinal()] = 2;
  }
}
