package be.pelvitra.application.analytics;

import be.pelvitra.application.domain.games.model.type.GameType;
import be.pelvitra.application.domain.tickets.check.TicketCheckResult;

/**
 * Three lookup tables from enum ordinal to a case number starting at 1. Indexing by ordinal keeps
 * them correct when constants are reordered. A constant not listed keeps 0, which matches no case.
 */
public final class TicketSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[GameType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Only these three game types get a number in this table; every other GameType stays 0.
        $EnumSwitchMapping$0[GameType.MyBonusCode.ordinal()] = 1;
        $EnumSwitchMapping$0[GameType.LuckyLottoCodeLotto.ordinal()] = 2;
        $EnumSwitchMapping$0[GameType.LuckyLottoCodeSupperLotto.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[TicketCheckResult.values().length];
        $EnumSwitchMapping$1[TicketCheckResult.WINNER_CASH.ordinal()] = 1;
        $EnumSwitchMapping$1[TicketCheckResult.WINNER_CHECK_RETAILER.ordinal()] = 2;
        $EnumSwitchMapping$1[TicketCheckResult.WINNER_CLAIM.ordinal()] = 3;
        $EnumSwitchMapping$1[TicketCheckResult.WINNER_CLAIM_HQ.ordinal()] = 4;
        $EnumSwitchMapping$1[TicketCheckResult.CANNOT_PAY_YET.ordinal()] = 5;
        $EnumSwitchMapping$1[TicketCheckResult.ALREADY_CLAIMED.ordinal()] = 6;
        $EnumSwitchMapping$1[TicketCheckResult.NOT_WINNER.ordinal()] = 7;
        $EnumSwitchMapping$1[TicketCheckResult.NO_RESULTS.ordinal()] = 8;
        $EnumSwitchMapping$1[TicketCheckResult.ALREADY_PAID.ordinal()] = 9;
        $EnumSwitchMapping$1[TicketCheckResult.TICKET_TOO_OLD.ordinal()] = 10;
        $EnumSwitchMapping$1[TicketCheckResult.WINNER_LOTTO_SURPRISE.ordinal()] = 11;
        $EnumSwitchMapping$1[TicketCheckResult.TICKET_ON_HOLD.ordinal()] = 12;
        $EnumSwitchMapping$1[TicketCheckResult.NOT_WINNER_YET.ordinal()] = 13;
        $EnumSwitchMapping$1[TicketCheckResult.UNKNOWN.ordinal()] = 14;
        // A second GameType table with its own numbering. Lotto6 is 1 here, while 1 in the first
        // table means MyBonusCode.
        $EnumSwitchMapping$2 = new int[GameType.values().length];
        $EnumSwitchMapping$2[GameType.Lotto6.ordinal()] = 1;
        $EnumSwitchMapping$2[GameType.Elot.ordinal()] = 2;
        $EnumSwitchMapping$2[GameType.SuperLotto.ordinal()] = 3;
        $EnumSwitchMapping$2[GameType.Keno.ordinal()] = 4;
        $EnumSwitchMapping$2[GameType.JokerPlus.ordinal()] = 5;
        $EnumSwitchMapping$2[GameType.Pick3.ordinal()] = 6;
        $EnumSwitchMapping$2[GameType.Vikinglotto.ordinal()] = 7;
    }
}
