package be.pelvitra.application.results.profit;

import be.pelvitra.application.draw.bonus.DrawType;

/**
 * Values are branch labels, not ordinals, so Elot is 1 here; unset ordinals stay 0 and take the
 * default branch.
 */
public final class BettingTypeSwitchMap {
  /** Branch index per DrawType ordinal, used by switches over that enum. */
  public static final int[] $EnumSwitchMapping$0 = new int[DrawType.values().length];

  static {
    $EnumSwitchMapping$0[DrawType.Elot.ordinal()] = 1;
    $EnumSwitchMapping$0[DrawType.Lotto6.ordinal()] = 2;
    $EnumSwitchMapping$0[DrawType.SuperLotto.ordinal()] = 3;
  }
}
