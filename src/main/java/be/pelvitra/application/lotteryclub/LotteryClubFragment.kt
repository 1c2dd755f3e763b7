/*
 * Shows the lottery club member page: a CODE_128 barcode of the stored card with its number as
 * text, plus a gifts list and an advantages list filled from the view model. onCreate calls
 * updateLcResult, and every lcResult emission calls it again before pushing viewModel.advantages
 * and getActiveGifts into the two adapters. The card observer waits for the barcode image to be
 * laid out, then encodes the number at that width. Both adapters live only between
 * onChildViewCreated and onDestroyView, and safe calls drop any list update made while they are
 * null. Taps open deep links, the edit screen or the zoom dialog.
 */
package be.pelvitra.application.lotteryclub

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.CardTextBaseBinding
import be.pelvitra.application.binding.LinearContainerBinding
import be.pelvitra.application.binding.ResultDetailBinding
import be.pelvitra.application.cardzoom.CardZoomDialog
import be.pelvitra.application.carddetails.EditCardFragment
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter
import app.welrador.contest.WelraDorAdvantage
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

class LotteryClubFragment : BaseToolbarFragment<ResultDetailBinding, LotteryClubViewModel>(), AdvantageRowCallback {
    /**
     * Both adapters stay null until onChildViewCreated and are nulled again in onDestroyView, so
     * they never outlive the RecyclerViews they are attached to.
     */
    private var advantagesAdapter: SimpleBindingAdapter<LinearContainerBinding, AdvantageRowItem>? = null
    private var giftsAdapter: SimpleBindingAdapter<CardTextBaseBinding, GiftRowItem>? = null

    override fun getContentLayoutId() = R.layout.fragment_lottery_club
    override fun getViewModelClass() = LotteryClubViewModel::class.java
    override fun getViewModelVariableId() = 69

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        // The adapters are created here, and list updates from observeViewModel reach the screen
        // only once they exist.
        setupGiftsList(getChildBinding().itemsRecycler)
        setupAdvantagesList(getChildBinding().recyclerView)

        getChildBinding().footerText.setOnClickListener {
            // With no footer value the tap does nothing.
            viewModel.footer.value?.let { handleDeepLink(it) }
        }
        getChildBinding().valueText.setOnClickListener {
            AnalyticsHelper.trackLotteryClubEdit(viewModel.currentLangCode)
            navigateToFragment(EditCardFragment::class.java)
        }
        getChildBinding().labelIcon.setOnClickListener {
            // The zoom dialog and its analytics event only happen while isActivityFlagSet is
            // true. Otherwise the tap is ignored.
            if (isActivityFlagSet) {
                AnalyticsHelper.trackLotteryClubZoomAction(viewModel.currentLangCode)
                CardZoomDialog().showDialog(childFragmentManager)
            }
        }
        getChildBinding().actionButton.setOnClickListener {
            // moreInfoUrl goes through the same deep link handling as the footer and the advantage
            // rows.
            handleDeepLink(viewModel.moreInfoUrl)
        }
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        // The settings icon becomes the primary toolbar action and leads to navigateToContainer.
        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.settings_action))
        setPrimaryClickListener(View.OnClickListener { navigateToContainer() })
    }

    /**
     * Runs when an advantages row is tapped, because setupAdvantagesList hands this fragment to
     * that adapter as its row click callback.
     */
    override fun onAdvantageClicked(advantage: WelraDorAdvantage) {
        handleDeepLink(advantage.url)
    }

    override fun initViews() {
        setTitle(viewModel.getString("Common.lottery_club_screen_top_title"))
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // On each emission the view model is updated first, so the advantages and active gifts
        // passed on reflect that update.
        viewModel.lcResult.observe(viewLifecycleOwner, Observer {
            viewModel.updateLcResult()
            advantagesAdapter?.submitItems(viewModel.advantages)
            giftsAdapter?.submitItems(viewModel.getActiveGifts())
        })
        viewModel.card.observe(viewLifecycleOwner, Observer {
            // A null card leaves the barcode and the number text as they were.
            it?.let {
                // The barcode is drawn once the image view has been laid out and its width is known
                getChildBinding().titleIcon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself on its first call, so each card emission
                        // draws the barcode once and later layouts don't encode it again.
                        view.removeOnLayoutChangeListener(this)
                        if (view is ImageView) {
                            // The view's pixel width is the requested barcode width, so a 600 px
                            // wide image asks ZXing for a 600 px wide matrix.
                            renderBarcode(it.cardNumber, view.width)
                        }
                    }
                })
                getChildBinding().subtitleText.text = it.cardNumber
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not on each view recreation, while view-bound work
        // waits for observeViewModel.
        viewModel.updateLcResult()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no adapter tied to a view being destroyed.
        advantagesAdapter = null
        giftsAdapter = null
        super.onDestroyView()
    }

    private fun setupAdvantagesList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        advantagesAdapter = SimpleBindingAdapter<LinearContainerBinding, AdvantageRowItem>(100)
        recyclerView.adapter = advantagesAdapter
        // This fragment is passed as the AdvantageRowCallback, which links row taps to
        // onAdvantageClicked.
        advantagesAdapter?.setRowClickListener(97, this)
    }

    private fun setupGiftsList(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Gift rows get no click listener, unlike advantage rows.
        giftsAdapter = SimpleBindingAdapter<CardTextBaseBinding, GiftRowItem>(100)
        recyclerView.adapter = giftsAdapter
    }

    private fun renderBarcode(value: String, width: Int) {
        // The height comes from a dimension resource, while the width comes from the laid-out
        // view.
        val height = resources.getDimensionPixelOffset(R.dimen.lc_card_barcode_height)
        try {
            // Encoding throws WriterException when the value can't be written as CODE_128, which
            // is handled below.
            val bitMatrix = MultiFormatWriter().encode(value, BarcodeFormat.CODE_128, width, height)
            val bitmap = BarcodeEncoder().createBitmap(bitMatrix)
            getChildBinding().titleIcon.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
            Log.i("ProblemWritingBarcode", Unit.toString(), e)
        }

    }
}
