/*
 * Builds the profit rows from a ProfitDistribution that restoreState finds in the bundle. Each
 * non-null division of the first game draw becomes one ProfitDetailsItem. For the Elot, Lotto6 and
 * SuperLotto draw types, a ProfitFooterItem built from the last draw's divisions is added at the
 * end. The finished list is published through the items LiveData, which the fragment observes.
 */
package be.pelvitra.application.results.profit

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.game.switchmap.BonusProfit
import be.pelvitra.application.game.switchmap.Profit
import be.pelvitra.application.game.switchmap.ProfitDetailsItem
import be.pelvitra.application.game.switchmap.ProfitFooterItem
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.historic.model.DetailedDrawModel
import java.io.Serializable
import javax.inject.Inject

class ResultDetailsProfitTabViewModel @Inject constructor() : BaseViewModel() {

    val items = MutableLiveData<List<RecyclerItem>>()

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // Nothing is published unless the key is present. The unchecked cast below throws if the
        // stored value is of any other type.
        if (bundle != null && bundle.containsKey("profit_distribution")) {
            val profitDistribution = bundle.getSerializable("profit_distribution")
            publishItems(profitDistribution as ProfitDistribution)
        }
    }

    private fun publishItems(profitDistribution: ProfitDistribution) {
        val items = mutableListOf<RecyclerItem>()

        // Only the first draw produces detail rows. If gameDraws is null or empty, or its
        // divisions are null, no detail rows are created, but a footer can still follow.
        val firstDraw = profitDistribution.gameDraws?.firstOrNull()
        firstDraw?.resultDivisions?.filterNotNull()?.forEach {
            val profit = Profit(profitDistribution.drawType, it)
            val item = ProfitDetailsItem(stringProvider, profit)
            items.add(item)
        }

        createSummaryItem(profitDistribution)?.let(items::add)
        // Setting value directly means this has to run on the main thread.
        this.items.value = items
    }

    override fun onCleared() {}

    override fun onRefresh() {}

    private fun createSummaryItem(profitDistribution: ProfitDistribution): ProfitFooterItem? {
        return when (profitDistribution.drawType) {
            // Every other draw type returns null, so no footer is added.
            DrawType.Elot, DrawType.Lotto6, DrawType.SuperLotto -> {
                val lastDraw = profitDistribution.gameDraws?.lastOrNull()
                // If there is no last draw or its divisions are null, bonusProfit is null and no
                // footer is built.
                val bonusProfit = lastDraw?.resultDivisions?.let { resultDivisions ->
                    BonusProfit(profitDistribution.drawType, resultDivisions)
                }

                bonusProfit?.let { ProfitFooterItem(stringProvider, it) }
            }
            else -> null
        }
    }

    /**
     * This is Serializable so it can be stored in and read back from the Bundle with
     * getSerializable in restoreState.
     */
    data class ProfitDistribution(
            val drawType: DrawType,
            val gameDraws: List<DetailedDrawModel.GameDraw>?
    ) : Serializable
}
