/*
 * Builds two tables indexed by DrawType ordinal that map Elot to 1 and Vikinglotto to 2. A switch
 * can then read a case number from a constant's ordinal, and every other constant reads 0.
 */
package be.pelvitra.application.game.switchmap;

import be.pelvitra.application.draw.bonus.DrawType;

/**
 * Ordinal lookup tables used by switch statements over {@link DrawType}.
 */
public final class LotteryTypeSwitchMap {
  public static final int[] $EnumSwitchMapping$0 = new int[DrawType.values().length];

  public static final int[] $EnumSwitchMapping$1;

  static {
    DrawType elot = DrawType.Elot;
    $EnumSwitchMapping$0[elot.ordinal()] = 1;
    DrawType vikinglotto = DrawType.Vikinglotto;
    $EnumSwitchMapping$0[vikinglotto.ordinal()] = 2;
    $EnumSwitchMapping$1 = new int[DrawType.values().length];
    $EnumSwitchMapping$1[elot.ordinal()] = 1;
    $EnumSwitchMapping$1[vikinglotto.ordinal()] = 2;
  }
}
