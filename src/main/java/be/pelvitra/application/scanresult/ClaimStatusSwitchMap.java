package be.pelvitra.application.scanresult;

import be.pelvitra.application.feature.game.model.lottery.LotteryType;
import be.pelvitra.service.base.model.ServiceResult;

/**
 * Ordinal lookup tables used by switch statements over {@link ScanResultViewModel.ContactOption},
 * {@link ServiceResult}, {@link TicketStatus} and {@link LotteryType}.
 */
public final class ClaimStatusSwitchMap {
  /**
   * Every table is indexed by its enum's ordinal() and sized to all of that enum's constants. Any
   * constant left unassigned reads 0, which matches no case number. For example, table 8 maps only
   * NO_RESULTS to 1 and TICKET_TOO_OLD to 2, so ALREADY_PAID reads 0 there.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[ScanResultViewModel.ContactOption.values().length];

  public static final int[] $EnumSwitchMapping$1;

  public static final int[] $EnumSwitchMapping$2;

  public static final int[] $EnumSwitchMapping$3;

  public static final int[] $EnumSwitchMapping$4;

  public static final int[] $EnumSwitchMapping$5;

  public static final int[] $EnumSwitchMapping$6;

  public static final int[] $EnumSwitchMapping$7;

  public static final int[] $EnumSwitchMapping$8;

  public static final int[] $EnumSwitchMapping$9;

  public static final int[] $EnumSwitchMapping$10;

  public static final int[] $EnumSwitchMapping$11;

  static {
    // Case numbers run from 1 in the order the cases appear in the switch that uses the table, not
    // in enum declaration order.
    $EnumSwitchMapping$0[ScanResultViewModel.ContactOption.CONTACTS_US.ordinal()] = 1;
    $EnumSwitchMapping$0[ScanResultViewModel.ContactOption.FIND_SHOP.ordinal()] = 2;
    $EnumSwitchMapping$0[ScanResultViewModel.ContactOption.FIND_REGIONAL_OFFICE.ordinal()] = 3;
    $EnumSwitchMapping$1 = new int[ServiceResult.values().length];
    $EnumSwitchMapping$1[ServiceResult.ERROR.ordinal()] = 1;
    $EnumSwitchMapping$1[ServiceResult.SUCCESS.ordinal()] = 2;
    $EnumSwitchMapping$2 = new int[TicketStatus.values().length];
    $EnumSwitchMapping$2[TicketStatus.UNKNOWN.ordinal()] = 1;
    // These locals hold constants that later tables reuse. ordinal() is read at class
    // initialisation, so reordering the enum does not break the tables.
    TicketStatus notWinner = TicketStatus.NOT_WINNER;
    $EnumSwitchMapping$2[notWinner.ordinal()] = 2;
    TicketStatus notWinnerYet = TicketStatus.NOT_WINNER_YET;
    $EnumSwitchMapping$2[notWinnerYet.ordinal()] = 3;
    TicketStatus noResults = TicketStatus.NO_RESULTS;
    $EnumSwitchMapping$2[noResults.ordinal()] = 4;
    TicketStatus ticketTooOld = TicketStatus.TICKET_TOO_OLD;
    $EnumSwitchMapping$2[ticketTooOld.ordinal()] = 5;
    TicketStatus alreadyPaid = TicketStatus.ALREADY_PAID;
    $EnumSwitchMapping$2[alreadyPaid.ordinal()] = 6;
    TicketStatus alreadyClaimed = TicketStatus.ALREADY_CLAIMED;
    $EnumSwitchMapping$2[alreadyClaimed.ordinal()] = 7;
    TicketStatus ticketOnHold = TicketStatus.TICKET_ON_HOLD;
    $EnumSwitchMapping$2[ticketOnHold.ordinal()] = 8;
    // Only three statuses are mapped here. Every other TicketStatus reads 0.
    $EnumSwitchMapping$3 = new int[TicketStatus.values().length];
    TicketStatus winnerLottoSurprise = TicketStatus.WINNER_LOTTO_SURPRISE;
    $EnumSwitchMapping$3[winnerLottoSurprise.ordinal()] = 1;
    $EnumSwitchMapping$3[alreadyPaid.ordinal()] = 2;
    $EnumSwitchMapping$3[alreadyClaimed.ordinal()] = 3;
    $EnumSwitchMapping$4 = new int[TicketStatus.values().length];
    $EnumSwitchMapping$4[alreadyPaid.ordinal()] = 1;
    $EnumSwitchMapping$4[noResults.ordinal()] = 2;
    $EnumSwitchMapping$4[notWinner.ordinal()] = 3;
    $EnumSwitchMapping$4[notWinnerYet.ordinal()] = 4;
    $EnumSwitchMapping$4[ticketTooOld.ordinal()] = 5;
    // CANNOT_PAY_YET is mapped in this table but not in table 2, so the two switches treat it
    // differently.
    $EnumSwitchMapping$4[TicketStatus.CANNOT_PAY_YET.ordinal()] = 6;
    $EnumSwitchMapping$4[ticketOnHold.ordinal()] = 7;
    $EnumSwitchMapping$4[winnerLottoSurprise.ordinal()] = 8;
    // Tables 5 and 6 index LotteryType and map disjoint sets of lottery types.
    $EnumSwitchMapping$5 = new int[LotteryType.values().length];
    $EnumSwitchMapping$5[LotteryType.Lotto6.ordinal()] = 1;
    $EnumSwitchMapping$5[LotteryType.SuperLotto.ordinal()] = 2;
    $EnumSwitchMapping$5[LotteryType.Elot.ordinal()] = 3;
    $EnumSwitchMapping$6 = new int[LotteryType.values().length];
    $EnumSwitchMapping$6[LotteryType.MyBonusCode.ordinal()] = 1;
    $EnumSwitchMapping$6[LotteryType.LuckyLottoCodeLotto.ordinal()] = 2;
    $EnumSwitchMapping$6[LotteryType.LuckyLottoCodeSupperLotto.ordinal()] = 3;
    $EnumSwitchMapping$7 = new int[TicketStatus.values().length];
    $EnumSwitchMapping$7[notWinner.ordinal()] = 1;
    $EnumSwitchMapping$7[ticketTooOld.ordinal()] = 2;
    $EnumSwitchMapping$7[alreadyPaid.ordinal()] = 3;
    $EnumSwitchMapping$7[alreadyClaimed.ordinal()] = 4;
    $EnumSwitchMapping$8 = new int[TicketStatus.values().length];
    $EnumSwitchMapping$8[noResults.ordinal()] = 1;
    $EnumSwitchMapping$8[ticketTooOld.ordinal()] = 2;
    $EnumSwitchMapping$9 = new int[TicketStatus.values().length];
    TicketStatus winnerClaim = TicketStatus.WINNER_CLAIM;
    $EnumSwitchMapping$9[winnerClaim.ordinal()] = 1;
    TicketStatus winnerCheckRetailer = TicketStatus.WINNER_CHECK_RETAILER;
    $EnumSwitchMapping$9[winnerCheckRetailer.ordinal()] = 2;
    TicketStatus winnerClaimHq = TicketStatus.WINNER_CLAIM_HQ;
    $EnumSwitchMapping$9[winnerClaimHq.ordinal()] = 3;
    TicketStatus winnerCash = TicketStatus.WINNER_CASH;
    $EnumSwitchMapping$9[winnerCash.ordinal()] = 4;
    $EnumSwitchMapping$9[notWinner.ordinal()] = 5;
    $EnumSwitchMapping$9[ticketTooOld.ordinal()] = 6;
    $EnumSwitchMapping$9[alreadyPaid.ordinal()] = 7;
    $EnumSwitchMapping$10 = new int[TicketStatus.values().length];
    // Tables 10 and 11 map the same four winner statuses but number them in a different order.
    // Each number only has meaning within its own table.
    $EnumSwitchMapping$10[winnerCash.ordinal()] = 1;
    $EnumSwitchMapping$10[winnerCheckRetailer.ordinal()] = 2;
    $EnumSwitchMapping$10[notWinner.ordinal()] = 3;
    $EnumSwitchMapping$10[winnerClaim.ordinal()] = 4;
    $EnumSwitchMapping$10[winnerClaimHq.ordinal()] = 5;
    $EnumSwitchMapping$10[noResults.ordinal()] = 6;
    $EnumSwitchMapping$10[notWinnerYet.ordinal()] = 7;
    $EnumSwitchMapping$11 = new int[TicketStatus.values().length];
    $EnumSwitchMapping$11[winnerCash.ordinal()] = 1;
    $EnumSwitchMapping$11[winnerClaim.ordinal()] = 2;
    $EnumSwitchMapping$11[winnerClaimHq.ordinal()] = 3;
    $EnumSwitchMapping$11[winnerCheckRetailer.ordinal()] = 4;
    $EnumSwitchMapping$11[notWinner.ordinal()] = 5;
    $EnumSwitchMapping$11[ticketTooOld.ordinal()] = 6;
    $EnumSwitchMapping$11[alreadyPaid.ordinal()] = 7;
  }
}
