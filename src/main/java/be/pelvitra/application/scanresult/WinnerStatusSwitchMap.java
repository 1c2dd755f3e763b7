package be.pelvitra.application.scanresult;

/**
 * Ordinal lookup table used by switch statements over {@link ScanStatus}.
 */
public final class WinnerStatusSwitchMap {
  /**
   * Only six statuses are mapped. Every other ScanStatus, including NOT_WINNER, reads 0 and
   * matches no case.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[ScanStatus.values().length];

  static {
    $EnumSwitchMapping$0[ScanStatus.WINNER_CLAIM.ordinal()] = 1;
    $EnumSwitchMapping$0[ScanStatus.WINNER_CASH.ordinal()] = 2;
    $EnumSwitchMapping$0[ScanStatus.WINNER_CLAIM_HQ.ordinal()] = 3;
    $EnumSwitchMapping$0[ScanStatus.WINNER_CHECK_RETAILER.ordinal()] = 4;
    $EnumSwitchMapping$0[ScanStatus.CANNOT_PAY_YET.ordinal()] = 5;
    $EnumSwitchMapping$0[ScanStatus.ALREADY_CLAIMED.ordinal()] = 6;
  }
}
