package be.pelvitra.application.settings;

import be.pelvitra.application.ui.settings.model.DrawPeriod;

/**
 * Ordinal lookup table used by switch statements over {@link DrawPeriod}.
 */
public final class DrawPeriodMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[DrawPeriod.values().length];

    static {
        // Entries start at 1; any DrawPeriod not set here stays 0, which a switch treats as
        // matching no case.
        $EnumSwitchMapping$0[DrawPeriod.TODAY.ordinal()] = 1;
        $EnumSwitchMapping$0[DrawPeriod.THIS_WEEK.ordinal()] = 2;
    }
}
