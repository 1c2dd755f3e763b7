/*
 * Carries a draw type and one result division, which ProfitDetailsItem turns into display rows.
 */
package be.pelvitra.application.game.switchmap

import app.historic.model.DetailedDrawModel
import be.pelvitra.application.draw.bonus.DrawType

data class Profit(
    val drawType: DrawType,
    val resultDivision: DetailedDrawModel.GameDraw.ResultDivision
)
