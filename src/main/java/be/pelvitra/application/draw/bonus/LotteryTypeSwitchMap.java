package be.pelvitra.application.draw.bonus;

/**
 * Only Vikinglotto and Elot get a branch; every other DrawType reads 0, the default.
 */
public final class LotteryTypeSwitchMap {
  /** Branch index per DrawType ordinal, used by switches over that enum. */
  public static final int[] $EnumSwitchMapping$0 = new int[DrawType.values().length];

  static {
    $EnumSwitchMapping$0[DrawType.Vikinglotto.ordinal()] = 1;
    $EnumSwitchMapping$0[DrawType.Elot.ordinal()] = 2;
  }
}
