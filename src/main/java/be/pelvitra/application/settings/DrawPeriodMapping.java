package be.pelvitra.application.settings;

import be.pelvitra.application.messages.MessagePeriod;

/**
 * Ordinal lookup table used by switch statements over {@link MessagePeriod}.
 */
public final class DrawPeriodMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[MessagePeriod.values().length];

    static {
        // Entries start at 1; any MessagePeriod not set here stays 0, which a switch treats as
        // matching no case.
        $EnumSwitchMapping$0[MessagePeriod.TODAY.ordinal()] = 1;
        $EnumSwitchMapping$0[MessagePeriod.THIS_WEEK.ordinal()] = 2;
    }
}
