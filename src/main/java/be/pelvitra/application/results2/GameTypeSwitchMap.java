package be.pelvitra.application.results2;

import be.pelvitra.application.draw.bonus.DrawType;

/**
 * DrawType ordinals not listed here stay 0 and fall to a switch's default branch.
 */
public final class GameTypeSwitchMap {
  /** Branch index per DrawType ordinal, used by switches over that enum. */
  public static final int[] $EnumSwitchMapping$0 = new int[DrawType.values().length];

  static {
    $EnumSwitchMapping$0[DrawType.Lotto6.ordinal()] = 1;
    $EnumSwitchMapping$0[DrawType.SuperLotto.ordinal()] = 2;
    $EnumSwitchMapping$0[DrawType.Elot.ordinal()] = 3;
  }
}
