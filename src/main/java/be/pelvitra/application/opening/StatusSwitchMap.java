/*
 * Gives each StoreStatus, by ordinal, a case number: CLOSED is 1, OPEN is 2 and any other status
 * stays 0.
 */
package be.pelvitra.application.opening;

public final class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[StoreStatus.values().length];

    static {
        $EnumSwitchMapping$0[StoreStatus.CLOSED.ordinal()] = 1;
        $EnumSwitchMapping$0[StoreStatus.OPEN.ordinal()] = 2;
    }
}
