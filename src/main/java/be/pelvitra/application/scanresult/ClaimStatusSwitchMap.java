/*
 * Holds twelve int tables indexed by ordinal, one per switch site. Table 0 covers
 * ScanResultViewModel.ScanAction, table 1 covers ServiceResult, tables 5 and 6 cover DrawType, and
 * the rest cover ScanStatus. A switch reads table[constant.ordinal()] and branches on the stored
 * case number. Each table is sized by its enum's values().length, so every ordinal is a valid
 * index, and any constant left unassigned reads 0. Case numbers are local to one table, so the
 * same status can get different numbers in different tables.
 */
package be.pelvitra.application.scanresult;

import be.pelvitra.application.draw.bonus.DrawType;
import be.pelvitra.service.base.model.ServiceResult;

/**
 * Ordinal lookup tables used by switch statements over {@link ScanResultViewModel.ScanAction},
 * {@link ServiceResult}, {@link ScanStatus} and {@link DrawType}.
 */
public final class ClaimStatusSwitchMap {
  /**
   * Created by its field initializer, which runs before the static block, so the writes into this
   * table at the top of the block find an allocated array.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[ScanResultViewModel.ScanAction.values().length];

  /**
   * Tables 1 to 11 are declared without initializers, and each is allocated inside the static
   * block just before it is filled.
   */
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
    // CONTACTS_US, FIND_SHOP and FIND_REGIONAL_OFFICE map to 1, 2 and 3, and any other ScanAction
    // reads 0.
    $EnumSwitchMapping$0[ScanResultViewModel.ScanAction.CONTACTS_US.ordinal()] = 1;
    $EnumSwitchMapping$0[ScanResultViewModel.ScanAction.FIND_SHOP.ordinal()] = 2;
    $EnumSwitchMapping$0[ScanResultViewModel.ScanAction.FIND_REGIONAL_OFFICE.ordinal()] = 3;
    $EnumSwitchMapping$1 = new int[ServiceResult.values().length];
    $EnumSwitchMapping$1[ServiceResult.ERROR.ordinal()] = 1;
    $EnumSwitchMapping$1[ServiceResult.SUCCESS.ordinal()] = 2;
    $EnumSwitchMapping$2 = new int[ScanStatus.values().length];
    $EnumSwitchMapping$2[ScanStatus.UNKNOWN.ordinal()] = 1;
    // The ScanStatus constants are cached in locals so later tables can reuse them. They are only
    // read, never reassigned.
    ScanStatus notWinner = ScanStatus.NOT_WINNER;
    $EnumSwitchMapping$2[notWinner.ordinal()] = 2;
    ScanStatus notWinnerYet = ScanStatus.NOT_WINNER_YET;
    $EnumSwitchMapping$2[notWinnerYet.ordinal()] = 3;
    ScanStatus noResults = ScanStatus.NO_RESULTS;
    $EnumSwitchMapping$2[noResults.ordinal()] = 4;
    ScanStatus ticketTooOld = ScanStatus.TICKET_TOO_OLD;
    $EnumSwitchMapping$2[ticketTooOld.ordinal()] = 5;
    ScanStatus alreadyPaid = ScanStatus.ALREADY_PAID;
    // ALREADY_PAID shows the per-table numbering. It reads 6 here, 2 in table 3, 1 in table 4, 3
    // in table 7 and 7 in tables 9 and 11.
    $EnumSwitchMapping$2[alreadyPaid.ordinal()] = 6;
    ScanStatus alreadyClaimed = ScanStatus.ALREADY_CLAIMED;
    $EnumSwitchMapping$2[alreadyClaimed.ordinal()] = 7;
    ScanStatus ticketOnHold = ScanStatus.TICKET_ON_HOLD;
    $EnumSwitchMapping$2[ticketOnHold.ordinal()] = 8;
    // Only three statuses are mapped here. Every other ScanStatus reads 0.
    $EnumSwitchMapping$3 = new int[ScanStatus.values().length];
    ScanStatus winnerLottoSurprise = ScanStatus.WINNER_LOTTO_SURPRISE;
    $EnumSwitchMapping$3[winnerLottoSurprise.ordinal()] = 1;
    $EnumSwitchMapping$3[alreadyPaid.ordinal()] = 2;
    $EnumSwitchMapping$3[alreadyClaimed.ordinal()] = 3;
    $EnumSwitchMapping$4 = new int[ScanStatus.values().length];
    $EnumSwitchMapping$4[alreadyPaid.ordinal()] = 1;
    $EnumSwitchMapping$4[noResults.ordinal()] = 2;
    $EnumSwitchMapping$4[notWinner.ordinal()] = 3;
    $EnumSwitchMapping$4[notWinnerYet.ordinal()] = 4;
    // For example, TICKET_TOO_OLD reads 5 in this table, while table 8 maps it to 2.
    $EnumSwitchMapping$4[ticketTooOld.ordinal()] = 5;
    $EnumSwitchMapping$4[ScanStatus.CANNOT_PAY_YET.ordinal()] = 6;
    $EnumSwitchMapping$4[ticketOnHold.ordinal()] = 7;
    $EnumSwitchMapping$4[winnerLottoSurprise.ordinal()] = 8;
    // Tables 5 and 6 index DrawType and map disjoint sets of lottery types.
    $EnumSwitchMapping$5 = new int[DrawType.values().length];
    $EnumSwitchMapping$5[DrawType.Lotto6.ordinal()] = 1;
    $EnumSwitchMapping$5[DrawType.SuperLotto.ordinal()] = 2;
    $EnumSwitchMapping$5[DrawType.Elot.ordinal()] = 3;
    $EnumSwitchMapping$6 = new int[DrawType.values().length];
    $EnumSwitchMapping$6[DrawType.MyBonusCode.ordinal()] = 1;
    $EnumSwitchMapping$6[DrawType.LuckyLottoCodeLotto.ordinal()] = 2;
    $EnumSwitchMapping$6[DrawType.LuckyLottoCodeSupperLotto.ordinal()] = 3;
    $EnumSwitchMapping$7 = new int[ScanStatus.values().length];
    $EnumSwitchMapping$7[notWinner.ordinal()] = 1;
    $EnumSwitchMapping$7[ticketTooOld.ordinal()] = 2;
    $EnumSwitchMapping$7[alreadyPaid.ordinal()] = 3;
    $EnumSwitchMapping$7[alreadyClaimed.ordinal()] = 4;
    $EnumSwitchMapping$8 = new int[ScanStatus.values().length];
    // Only NO_RESULTS and TICKET_TOO_OLD are mapped here, so every other status, winners included,
    // reads 0.
    $EnumSwitchMapping$8[noResults.ordinal()] = 1;
    $EnumSwitchMapping$8[ticketTooOld.ordinal()] = 2;
    $EnumSwitchMapping$9 = new int[ScanStatus.values().length];
    ScanStatus winnerClaim = ScanStatus.WINNER_CLAIM;
    $EnumSwitchMapping$9[winnerClaim.ordinal()] = 1;
    ScanStatus winnerCheckRetailer = ScanStatus.WINNER_CHECK_RETAILER;
    $EnumSwitchMapping$9[winnerCheckRetailer.ordinal()] = 2;
    ScanStatus winnerClaimHq = ScanStatus.WINNER_CLAIM_HQ;
    $EnumSwitchMapping$9[winnerClaimHq.ordinal()] = 3;
    ScanStatus winnerCash = ScanStatus.WINNER_CASH;
    $EnumSwitchMapping$9[winnerCash.ordinal()] = 4;
    $EnumSwitchMapping$9[notWinner.ordinal()] = 5;
    $EnumSwitchMapping$9[ticketTooOld.ordinal()] = 6;
    $EnumSwitchMapping$9[alreadyPaid.ordinal()] = 7;
    // Table 10 covers seven statuses, including NO_RESULTS and NOT_WINNER_YET, which tables 9 and
    // 11 leave at 0.
    $EnumSwitchMapping$10 = new int[ScanStatus.values().length];
    $EnumSwitchMapping$10[winnerCash.ordinal()] = 1;
    $EnumSwitchMapping$10[winnerCheckRetailer.ordinal()] = 2;
    $EnumSwitchMapping$10[notWinner.ordinal()] = 3;
    $EnumSwitchMapping$10[winnerClaim.ordinal()] = 4;
    $EnumSwitchMapping$10[winnerClaimHq.ordinal()] = 5;
    $EnumSwitchMapping$10[noResults.ordinal()] = 6;
    $EnumSwitchMapping$10[notWinnerYet.ordinal()] = 7;
    $EnumSwitchMapping$11 = new int[ScanStatus.values().length];
    // Tables 9 and 11 map the same seven statuses. Both number WINNER_CLAIM_HQ as 3 and
    // NOT_WINNER, TICKET_TOO_OLD and ALREADY_PAID as 5, 6 and 7. They number WINNER_CASH,
    // WINNER_CLAIM and WINNER_CHECK_RETAILER differently, for example WINNER_CASH is 4 in table 9
    // and 1 here.
    $EnumSwitchMapping$11[winnerCash.ordinal()] = 1;
    $EnumSwitchMapping$11[winnerClaim.ordinal()] = 2;
    $EnumSwitchMapping$11[winnerClaimHq.ordinal()] = 3;
    $EnumSwitchMapping$11[winnerCheckRetailer.ordinal()] = 4;
    $EnumSwitchMapping$11[notWinner.ordinal()] = 5;
    $EnumSwitchMapping$11[ticketTooOld.ordinal()] = 6;
    $EnumSwitchMapping$11[alreadyPaid.ordinal()] = 7;
  }
}
