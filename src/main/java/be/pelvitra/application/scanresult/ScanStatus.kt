/*
 * Lists the outcomes a scanned ticket can have, with predicates that group them. isWinner names
 * every constant, so adding a constant means deciding its winner status before the when compiles.
 * ALREADY_CLAIMED counts as a winner while ALREADY_PAID does not.
 */
package be.pelvitra.application.scanresult

enum class ScanStatus {
    WINNER_CASH,
    WINNER_CHECK_RETAILER,
    WINNER_CLAIM,
    WINNER_CLAIM_HQ,
    CANNOT_PAY_YET,
    ALREADY_CLAIMED,
    NOT_WINNER,
    NO_RESULTS,
    ALREADY_PAID,
    TICKET_TOO_OLD,
    WINNER_LOTTO_SURPRISE,
    TICKET_ON_HOLD,
    NOT_WINNER_YET,
    UNKNOWN;

    /**
     * False only for ALREADY_PAID and ALREADY_CLAIMED.
     */
    fun isNotSettled() = this != ALREADY_PAID && this != ALREADY_CLAIMED

    /**
     * True for every other status, NOT_WINNER and UNKNOWN included, except WINNER_LOTTO_SURPRISE,
     * TICKET_ON_HOLD, ALREADY_PAID and ALREADY_CLAIMED.
     */
    fun isClaimable() =
        this != WINNER_LOTTO_SURPRISE &&
                this != TICKET_ON_HOLD &&
                this != ALREADY_PAID &&
                this != ALREADY_CLAIMED

    fun isWinner(): Boolean {
        return when (this) {
            WINNER_CLAIM,
            WINNER_CASH,
            WINNER_CLAIM_HQ,
            WINNER_CHECK_RETAILER,
            CANNOT_PAY_YET,
            ALREADY_CLAIMED -> true

            ALREADY_PAID,
            WINNER_LOTTO_SURPRISE,
            TICKET_TOO_OLD,
            NO_RESULTS,
            UNKNOWN,
            NOT_WINNER,
            NOT_WINNER_YET,
            TICKET_ON_HOLD -> false
        }
    }

    fun isValid(): Boolean {
        return true
    }
}
