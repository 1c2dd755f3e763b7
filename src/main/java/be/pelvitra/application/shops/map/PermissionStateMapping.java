/*
 * Fills two tables indexed by PermissionStatus ordinal once, during class initialization, each
 * giving DENIED the value 1 and DO_NOT_ASK the value 2.
 */
package be.pelvitra.application.shops.map;

import be.pelvitra.application.nearbyshops.NearbyShopsFragment.PermissionStatus;

/**
 * Ordinal lookup tables used by switch statements over {@link PermissionStatus}.
 */
public final class PermissionStateMapping {
    /**
     * Sized to the constant count, so every ordinal is in range; statuses other than the two set
     * below keep 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[PermissionStatus.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        PermissionStatus denied = PermissionStatus.DENIED;
        $EnumSwitchMapping$0[denied.ordinal()] = 1;
        PermissionStatus doNotAsk = PermissionStatus.DO_NOT_ASK;
        $EnumSwitchMapping$0[doNotAsk.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[PermissionStatus.values().length];
        $EnumSwitchMapping$1[denied.ordinal()] = 1;
        $EnumSwitchMapping$1[doNotAsk.ordinal()] = 2;
    }
}
