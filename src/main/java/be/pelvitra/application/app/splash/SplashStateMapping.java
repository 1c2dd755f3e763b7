/*
 * Each of the five listed statuses gets its own case number, UPDATED as 1 through NOT_CHECKED as
 * 5.
 */
package be.pelvitra.application.app.splash;

import be.pelvitra.application.opening.AppUpdateChecker;

// Ordinal-to-case table for switches over AppUpdateChecker.UpdateStatus.
public final class SplashStateMapping {
  /**
   * Sized from values() so every ordinal is a valid index; a status not assigned below stays 0 and
   * reaches no case.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[AppUpdateChecker.UpdateStatus.values().length];

  static {
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.UPDATED.ordinal()] = 1;
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.FORCE_UPDATE.ordinal()] = 2;
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.UPDATE_RECOMMENDED.ordinal()] = 3;
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.FAILED.ordinal()] = 4;
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.NOT_CHECKED.ordinal()] = 5;
  }
}
