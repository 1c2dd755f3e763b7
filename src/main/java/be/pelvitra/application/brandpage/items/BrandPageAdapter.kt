/*
 * Builds the view holders for every row of the brand page list. createBindingViewHolder receives a
 * layout resource id as the view type and sends it to one of nine factory methods. Each factory
 * inflates the binding for that layout and wraps it in a BindingViewHolder, passing the id that
 * receives the row item. Most factories also attach one of the four constructor listeners through
 * setRowClickListener. Rule and rule-title rows get no listener from this adapter.
 */
package be.pelvitra.application.brandpage.items

import android.view.ViewGroup
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.customviews.BannerClickListener
import be.pelvitra.application.app.customviews.BannerType
import be.pelvitra.application.app.customviews.GameBannerViewModel
import be.pelvitra.application.app.customviews.GameInSpotlightViewModel
import be.pelvitra.application.app.customviews.h.BalloonBannerViewModel
import be.pelvitra.application.mvvm.recycler.BindingRecyclerAdapter
import be.pelvitra.application.mvvm.recycler.BindingViewHolder
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.results2.DrawResultViewModel
import be.pelvitra.application.results2.ResultClickListener

/**
 * The numeric arguments passed to the view holders are generated data-binding variable ids.
 */
class BrandPageAdapter(
    private val resultClickListener: ResultClickListener,
    private val bannerClickListener: BannerClickListener,
    private val previousDrawsClickListener: PreviousDrawsClickListener,
    private val footerClickListener: FooterClickListener
) : BindingRecyclerAdapter<RecyclerItem, BindingViewHolder<RecyclerItem>>() {


    /**
     * Result rows bind their item under id 94 and pass clicks to resultClickListener under id 97.
     */
    private fun createResultHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DrawResultViewModel> {
        val holder = BindingViewHolder<DrawResultViewModel>(
            inflateBinding(
                parent,
                viewType
            ),
            94
        )

        holder.setRowClickListener(97, resultClickListener)
        return holder
    }

    /**
     * Function and campaign banners are built the same way: item under id 12, and
     * bannerClickListener under id 10. They differ only in the layout, which arrives as viewType
     * from their BannerType entry.
     */
    private fun createFunctionHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GameBannerViewModel> {
        val holder = BindingViewHolder<GameBannerViewModel>(
            inflateBinding(
                parent,
                viewType
            ),
            12
        )

        holder.setRowClickListener(10, bannerClickListener)
        return holder
    }

    /**
     * This is identical to createFunctionHolder. Editing one does not change the other, so keep
     * both in step if the two banner kinds should stay alike.
     */
    private fun createCampaignHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GameBannerViewModel> {
        val holder = BindingViewHolder<GameBannerViewModel>(
            inflateBinding(
                parent,
                viewType
            ),
            12
        )

        holder.setRowClickListener(10, bannerClickListener)
        return holder
    }

    /**
     * The balloon banner binds its item under id 9. It shares listener id 10 and the same
     * bannerClickListener with the other banner rows.
     */
    private fun createBannerHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BalloonBannerViewModel> {
        val holder = BindingViewHolder<BalloonBannerViewModel>(inflateBinding(parent, viewType), 9)

        holder.setRowClickListener(10, bannerClickListener)
        return holder
    }

    /**
     * Spotlight clicks go to resultClickListener, not bannerClickListener. The listener is bound
     * under id 36 and the item under 37.
     */
    private fun createSpotlightHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GameInSpotlightViewModel> {
        val holder = BindingViewHolder<GameInSpotlightViewModel>(inflateBinding(parent, viewType), 37)
        holder.setRowClickListener(36, resultClickListener)
        return holder
    }

    /**
     * Rule and rule-title rows both bind their item under id 100 and attach no click listener.
     */
    private fun createRuleHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RuleItem> {
        return BindingViewHolder<RuleItem>(inflateBinding(parent, viewType), 100)
    }

    private fun createRulesTitleHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RuleTitleItem> {
        return BindingViewHolder<RuleTitleItem>(inflateBinding(parent, viewType), 100)
    }

    /**
     * Redirect and footer rows bind their item under the same id 100 and their listener under 97,
     * the same listener id that result rows use.
     */
    private fun createRedirectHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RedirectItem> {
        val holder = BindingViewHolder<RedirectItem>(inflateBinding(parent, viewType), 100)
        holder.setRowClickListener(97, previousDrawsClickListener)
        return holder
    }

    private fun createFooterHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BrandPageFooterItem> {
        val holder = BindingViewHolder<BrandPageFooterItem>(inflateBinding(parent, viewType), 100)
        holder.setRowClickListener(97, footerClickListener)
        return holder

    }

    /**
     * viewType is the layout id returned by each item's getViewType. For example, a
     * BrandPageFooterItem yields R.layout.row_brand_page_footer and is routed to
     * createFooterHolder.
     */
    override fun createBindingViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<*> {

        // Branches are compared in order and the first equal id wins. A layout with no branch
        // here, including one from a newly added item type, ends in the IllegalStateException.
        return when (viewType) {
            R.layout.row_result_view_holder -> createResultHolder(parent, viewType)
            BannerType.BRAND_PAGE_FUNC.layoutResId -> createFunctionHolder(parent, viewType)
            BannerType.BRAND_PAGE_CAMPAIGN.layoutResId -> createCampaignHolder(parent, viewType)
            R.layout.ballonen_banner -> createBannerHolder(parent, viewType)
            R.layout.game_in_spotlight_view -> createSpotlightHolder(parent, viewType)
            R.layout.row_game_rule -> createRuleHolder(parent, viewType)
            R.layout.row_brand_page_rules_title -> createRulesTitleHolder(parent, viewType)
            R.layout.row_brand_results_redirect -> createRedirectHolder(parent, viewType)
            R.layout.row_brand_page_footer -> createFooterHolder(parent,viewType)

            else -> throw IllegalStateException("Unsupported view type")
        }
    }
}
