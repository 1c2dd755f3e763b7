package be.pelvitra.application.app.splash;

import be.pelvitra.application.opening.AppUpdateChecker;

// Ordinal-to-case table for switches over AppUpdateChecker.Status.
public final class SplashStateMapping {
  /**
   * The array is sized from values(), so a newly added Status still fits. Its slot stays 0, which
   * matches none of cases 1 to 5.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[AppUpdateChecker.Status.values().length];

  static {
    $EnumSwitchMapping$0[AppUpdateChecker.Status.UPDATED.ordinal()] = 1;
    $EnumSwitchMapping$0[AppUpdateChecker.Status.FORCE_UPDATE.ordinal()] = 2;
    $EnumSwitchMapping$0[AppUpdateChecker.Status.UPDATE_RECOMMENDED.ordinal()] = 3;
    $EnumSwitchMapping$0[AppUpdateChecker.Status.FAILED.ordinal()] = 4;
    $EnumSwitchMapping$0[AppUpdateChecker.Status.NOT_CHECKED.ordinal()] = 5;
  }
}
