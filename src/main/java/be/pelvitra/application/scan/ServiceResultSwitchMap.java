package be.pelvitra.application.scan;

import be.pelvitra.service.base.model.ServiceResult;

/**
 * Ordinal lookup table used by switch statements over {@link ServiceResult}.
 */
public final class ServiceResultSwitchMap {
  /**
   * Any ServiceResult other than ERROR or SUCCESS reads 0, which matches no case.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[ServiceResult.values().length];

  static {
    $EnumSwitchMapping$0[ServiceResult.ERROR.ordinal()] = 1;
    $EnumSwitchMapping$0[ServiceResult.SUCCESS.ordinal()] = 2;
  }
}
