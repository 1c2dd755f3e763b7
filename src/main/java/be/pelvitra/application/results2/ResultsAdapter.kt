/*
 * Creates the view holders for the results list, choosing by view type, which is the layout
 * resource id each RecyclerItem returns. Every holder inflates that layout and binds its item to
 * one data-binding variable. Result, banner and spotlight holders also get a click listener bound
 * to a second variable, while footer and no-results rows get none.
 */
package be.pelvitra.application.results2

import android.view.ViewGroup
import be.appsolution.pelvitra.BR
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.BannerClickListener
import be.pelvitra.application.app.customviews.BannerType
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.app.customviews.GameInSpotlightViewModel
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem

class ResultsAdapter(
  private val resultClickListener: ResultClickListener,
  private val bannerClickListener: BannerClickListener
) : BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {

  override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out RecyclerItem> {
    // Any other view type ends in an IllegalStateException from error(), so a new row item needs a
    // branch here as well as its layout.
    return when {
      viewType == R.layout.row_result_view_holder -> createResultHolder(parent, viewType)
      // Banners are matched by the layout of the RESULTS banner type rather than a fixed layout
      // id.
      viewType == BannerType.RESULTS.layoutResId -> createBannerHolder(parent, viewType)
      viewType == R.layout.game_in_spotlight_view -> createSpotlightHolder(parent, viewType)
      viewType == R.layout.row_results_footer -> createFooterHolder(parent, viewType)
      viewType == R.layout.row_results_no_results -> createNoResultsHolder(parent, viewType)
      else -> error("Unsupported view type")
    }
  }

  private fun createBannerHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GameBannerViewModel> {
    val holder = BindingViewHolder<GameBannerViewModel>(
      binding = inflateBinding(parent, viewType),
      variableId = BR.gameBannerViewModel
    )
    // Banners get bannerClickListener under bannerClickCallback; the results listener is not used
    // for them.
    holder.setRowClickListener(BR.bannerClickCallback, bannerClickListener)
    return holder
  }

  private fun createNoResultsHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<NoResultsItem> {
    val holder = BindingViewHolder<NoResultsItem>(
      binding = inflateBinding(parent, viewType),
      variableId = BR.noResults
    )
    return holder
  }

  private fun createResultHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DrawResultViewModel> {
    val holder = BindingViewHolder<DrawResultViewModel>(
      binding = inflateBinding(parent, viewType),
      variableId = BR.drawResultViewModel
    )
    // The ResultClickListener is handed to the row layout as the drawResultClickListener variable.
    holder.setRowClickListener(BR.drawResultClickListener, resultClickListener)
    return holder
  }

  private fun createFooterHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ResultsFooterItem> {
    val holder = BindingViewHolder<ResultsFooterItem>(
      binding = inflateBinding(parent, viewType),
      variableId = BR.resultsFooter
    )
    return holder
  }

  private fun createSpotlightHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GameInSpotlightViewModel> {
    val holder = BindingViewHolder<GameInSpotlightViewModel>(
      binding = inflateBinding(parent, viewType),
      variableId = BR.gameInSpotlightViewModel
    )
    // The spotlight row reuses resultClickListener, bound under the resultSpotlightClick variable.
    holder.setRowClickListener(BR.resultSpotlightClick, resultClickListener)
    return holder
  }
}
