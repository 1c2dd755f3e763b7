package be.pelvitra.application

import be.appsolution.pelvitra.R

/**
 * The attribute sets the custom views read from their layouts, in the index order they read.
 */
object AttributeIds {
    val lottoViewfinderView: IntArray = R.styleable.LottoViewfinderView
    val pullToRefreshLayoutAttributesIds: IntArray = R.styleable.LottiePullToRefreshLayout
}
