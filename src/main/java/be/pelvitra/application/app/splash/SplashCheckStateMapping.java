/*
 * NOT_CHECKED selects case 1 and FAILED case 2; every other status keeps the int array's default
 * 0, which matches no case.
 */
package be.pelvitra.application.app.splash;

import be.pelvitra.application.opening.AppUpdateChecker;

// Ordinal-to-case table for switches over AppUpdateChecker.UpdateStatus.
public final class SplashCheckStateMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[AppUpdateChecker.UpdateStatus.values().length];

  static {
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.NOT_CHECKED.ordinal()] = 1;
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.FAILED.ordinal()] = 2;
  }
}
