/*
 * UPDATE_RECOMMENDED selects case 1 and FORCE_UPDATE case 2; every other status keeps the array
 * default 0 and so matches neither case.
 */
package be.pelvitra.application.app.update;

import be.pelvitra.application.opening.AppUpdateChecker;

// Ordinal-to-case table for switches over AppUpdateChecker.UpdateStatus.
public final class UpdateStateMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[AppUpdateChecker.UpdateStatus.values().length];

  static {
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.UPDATE_RECOMMENDED.ordinal()] = 1;
    $EnumSwitchMapping$0[AppUpdateChecker.UpdateStatus.FORCE_UPDATE.ordinal()] = 2;
  }
}
