/*
 * Carries a draw type and nullable result divisions for the per-division lines of
 * ProfitFooterItem.
 */
package be.pelvitra.application.game.switchmap

import app.historic.model.DetailedDrawModel
import be.pelvitra.application.draw.bonus.DrawType

data class BonusProfit(
    val drawType: DrawType,
    val resultDivision: List<DetailedDrawModel.GameDraw.ResultDivision?>
)
