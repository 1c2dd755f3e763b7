package be.pelvitra.application.draw.bonus;

import be.pelvitra.application.features.results.draw.game.GameType;

/**
 * Only Vikinglotto and Elot get a branch; every other GameType reads 0, the default.
 */
public final class LotteryTypeSwitchMap {
  /** Branch index per GameType ordinal, used by switches over that enum. */
  public static final int[] $EnumSwitchMapping$0 = new int[GameType.values().length];

  static {
    $EnumSwitchMapping$0[GameType.Vikinglotto.ordinal()] = 1;
    $EnumSwitchMapping$0[GameType.Elot.ordinal()] = 2;
  }
}
