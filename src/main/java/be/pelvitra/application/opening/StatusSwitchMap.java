package be.pelvitra.application.opening;

/**
 * Maps each OpeningStatus ordinal to a case number; any other constant stays 0.
 */
public final class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[OpeningStatus.values().length];

    static {
        $EnumSwitchMapping$0[OpeningStatus.CLOSED.ordinal()] = 1;
        $EnumSwitchMapping$0[OpeningStatus.OPEN.ordinal()] = 2;
    }
}
