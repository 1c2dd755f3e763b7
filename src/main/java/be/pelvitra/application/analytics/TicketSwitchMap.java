/*
 * Holds three lookup tables that turn enum values into small case numbers, indexed by ordinal().
 * One covers a few DrawType game codes, one covers ScanStatus, and one covers DrawType draw games.
 * Each array has one slot per enum constant, so every ordinal is a valid index, and a constant
 * that is never assigned keeps the default 0. The static initializer fills all three tables once,
 * when the class first loads.
 */
package be.pelvitra.application.analytics;

import be.pelvitra.application.draw.bonus.DrawType;
import be.pelvitra.application.scanresult.ScanStatus;

public final class TicketSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[DrawType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Only these three game types get a number in this table; every other DrawType stays 0.
        $EnumSwitchMapping$0[DrawType.MyBonusCode.ordinal()] = 1;
        $EnumSwitchMapping$0[DrawType.LuckyLottoCodeLotto.ordinal()] = 2;
        $EnumSwitchMapping$0[DrawType.LuckyLottoCodeSupperLotto.ordinal()] = 3;
        // Each ScanStatus listed below gets a distinct number from 1 to 14 in listed order:
        // NOT_WINNER.ordinal() looks up 7 and UNKNOWN looks up 14. Any status not listed reads 0.
        $EnumSwitchMapping$1 = new int[ScanStatus.values().length];
        $EnumSwitchMapping$1[ScanStatus.WINNER_CASH.ordinal()] = 1;
        $EnumSwitchMapping$1[ScanStatus.WINNER_CHECK_RETAILER.ordinal()] = 2;
        $EnumSwitchMapping$1[ScanStatus.WINNER_CLAIM.ordinal()] = 3;
        $EnumSwitchMapping$1[ScanStatus.WINNER_CLAIM_HQ.ordinal()] = 4;
        $EnumSwitchMapping$1[ScanStatus.CANNOT_PAY_YET.ordinal()] = 5;
        $EnumSwitchMapping$1[ScanStatus.ALREADY_CLAIMED.ordinal()] = 6;
        $EnumSwitchMapping$1[ScanStatus.NOT_WINNER.ordinal()] = 7;
        $EnumSwitchMapping$1[ScanStatus.NO_RESULTS.ordinal()] = 8;
        $EnumSwitchMapping$1[ScanStatus.ALREADY_PAID.ordinal()] = 9;
        $EnumSwitchMapping$1[ScanStatus.TICKET_TOO_OLD.ordinal()] = 10;
        $EnumSwitchMapping$1[ScanStatus.WINNER_LOTTO_SURPRISE.ordinal()] = 11;
        $EnumSwitchMapping$1[ScanStatus.TICKET_ON_HOLD.ordinal()] = 12;
        $EnumSwitchMapping$1[ScanStatus.NOT_WINNER_YET.ordinal()] = 13;
        $EnumSwitchMapping$1[ScanStatus.UNKNOWN.ordinal()] = 14;
        // A second DrawType table with its own numbering. Lotto6 is 1 here, while 1 in the first
        // table means MyBonusCode.
        $EnumSwitchMapping$2 = new int[DrawType.values().length];
        // Seven draw types are numbered 1 to 7; a DrawType missing from this list, such as
        // MyBonusCode, reads 0 here.
        $EnumSwitchMapping$2[DrawType.Lotto6.ordinal()] = 1;
        $EnumSwitchMapping$2[DrawType.Elot.ordinal()] = 2;
        $EnumSwitchMapping$2[DrawType.SuperLotto.ordinal()] = 3;
        $EnumSwitchMapping$2[DrawType.Keno.ordinal()] = 4;
        $EnumSwitchMapping$2[DrawType.JokerPlus.ordinal()] = 5;
        $EnumSwitchMapping$2[DrawType.Pick3.ordinal()] = 6;
        $EnumSwitchMapping$2[DrawType.Vikinglotto.ordinal()] = 7;
    }
}
