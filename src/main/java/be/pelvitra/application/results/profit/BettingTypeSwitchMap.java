package be.pelvitra.application.results.profit;

import be.pelvitra.application.features.results.draw.game.GameType;

/**
 * Values are branch labels, not ordinals, so Elot is 1 here; unset ordinals stay 0 and take the
 * default branch.
 */
public final class BettingTypeSwitchMap {
  /** Branch index per GameType ordinal, used by switches over that enum. */
  public static final int[] $EnumSwitchMapping$0 = new int[GameType.values().length];

  static {
    $EnumSwitchMapping$0[GameType.Elot.ordinal()] = 1;
    $EnumSwitchMapping$0[GameType.Lotto6.ordinal()] = 2;
    $EnumSwitchMapping$0[GameType.SuperLotto.ordinal()] = 3;
  }
}
