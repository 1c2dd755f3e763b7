/*
 * Lists the draw games with a numeric code, color, optional animation resource and localization
 * key for each, and turns a constant name or numeric code into a type, falling back to UNKNOWN. It
 * also maps a main game to its code-based game and tells main games apart from code-based ones.
 */
package be.pelvitra.application.draw.bonus

import be.appsolution.pelvitra.R

enum class DrawType(val code: Int, val colorRes: Int, val animationRes: Int, val nameKey: String) {
    Lotto6(12, R.color.gameLotto, 0, "Common.lotto_game_name"),
    SuperLotto(13, R.color.gameLotto, 0, "Common.extra_lotto_game"),
    Elot(20, R.color.gameEUM, R.raw.loader, "Common.euro_million_game_name"),
    JokerPlus(25, R.color.gameJoker, 0, "Common.joker_plus_game_name"),
    Pick3(17, R.color.gamePick3, 0, "Common.pick_3_game_name"),
    Keno(15, R.color.gameKeno, 0, "Common.keno_game_name"),
    /**
     * Vikinglotto and UNKNOWN share code 0, so fromCode(0) returns Vikinglotto because firstOrNull
     * stops at the first declared match.
     */
    Vikinglotto(0, R.color.gameViking, 0, "Common.viking_lotto_game_name"),
    UNKNOWN(0, R.color.transparent, 0, ""),
    MyBonusCode(71, R.color.transparent, 0, "Common.my_bonus_code_game_name"),
    LuckyLottoCodeLotto(73, R.color.transparent, 0, "Common.lucky_lotto_code_game_name"),
    LuckyLottoCodeSupperLotto(74, R.color.transparent, 0, "Common.lucky_lotto_code_game_name");

    fun isMainLottery(): Boolean = this == Lotto6 || this == SuperLotto || this == Elot || this == JokerPlus
            || this == Pick3 || this == Keno || this == Vikinglotto

    companion object {
        /**
         * valueOf needs the exact constant name with matching case, so "Lotto6" gives Lotto6 while
         * "lotto6" or "" gives UNKNOWN.
         */
        fun fromName(drawId: String): DrawType {
            return try {
                valueOf(drawId)
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }

        fun fromCode(code: Int): DrawType = values().firstOrNull { it.code == code } ?: UNKNOWN

        /**
         * Both Lotto6 and SuperLotto map to LuckyLottoCodeLotto, and Elot maps to MyBonusCode;
         * every other type, including the code games themselves, gives UNKNOWN.
         */
        fun getCodeDrawType(type: DrawType): DrawType {
            return when (type) {
                Lotto6, SuperLotto -> LuckyLottoCodeLotto
                Elot -> MyBonusCode
                else -> UNKNOWN
            }
        }

        /**
         * Excluding these four leaves the same seven types that isMainLottery accepts.
         */
        fun isStandardDraw(type: DrawType): Boolean = 
            type != UNKNOWN && type != MyBonusCode && type != LuckyLottoCodeLotto && type != LuckyLottoCodeSupperLotto
    }
}
