package be.pelvitra.application.results2;

/**
 * GameType ordinals not listed here stay 0 and fall to a switch's default branch.
 */
public final class GameTypeSwitchMap {
  /** Branch index per GameType ordinal, used by switches over that enum. */
  public static final int[] $EnumSwitchMapping$0 = new int[GameType.values().length];

  static {
    $EnumSwitchMapping$0[GameType.Lotto6.ordinal()] = 1;
    $EnumSwitchMapping$0[GameType.SuperLotto.ordinal()] = 2;
    $EnumSwitchMapping$0[GameType.Elot.ordinal()] = 3;
  }
}
