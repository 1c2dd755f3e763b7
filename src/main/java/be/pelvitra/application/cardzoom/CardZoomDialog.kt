/*
 * Shows a LotteryClubCard's number as a CODE_128 barcode in a full-screen dialog with no title.
 * The view model's card LiveData feeds BarcodeObserver, which sets the number text, logs the zoom
 * and registers a BarcodeLayoutListener. That listener waits for the barcode image to be laid out,
 * so the bitmap is encoded at the view's real width. Tapping the root container dismisses the
 * dialog, while taps on the card container are swallowed.
 */
package be.pelvitra.application.cardzoom

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.FragmentCardZoomBinding
import be.pelvitra.application.ui.binding.BaseVmFragment
import be.pelvitra.application.analytics.AnalyticsHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.pelvarix.LotteryClubCard

class CardZoomDialog : BaseVmFragment<FragmentCardZoomBinding, CardZoomViewModel>(),
    View.OnClickListener {

    protected override fun onLayoutInflated(view: View) {
        super.onLayoutInflated(view)
        binding.mRootContainer.setOnClickListener(this)
        binding.mCardContainer.setOnClickListener(NoOpClickListener)
    }

    override fun getViewModelClass(): Class<CardZoomViewModel> {
        return CardZoomViewModel::class.java
    }

    protected override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.cardData.observe(viewLifecycleOwner, BarcodeObserver(this))
    }

    private fun generateBarcode(cardNumber: String, targetWidth: Int) {
        // The height comes from a dimension and the width from the caller, so the encoded matrix
        // already has the image's pixel size. If encoding throws WriterException, the error is
        // logged and the image keeps whatever it showed before.
        val barcodeHeight = resources.getDimensionPixelOffset(R.dimen.lc_card_barcode_height)
        try {
            val matrix = MultiFormatWriter().encode(
                cardNumber,
                BarcodeFormat.CODE_128,
                targetWidth,
                barcodeHeight
            )
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(matrix)
            binding.mBarcodeImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
            Log.i("ProblemWritingBarcode", e.toString(), e)
        }
    }

    override fun onClick(v: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it builds its dialog, so the style must be set here
        // in onCreate, before the dialog exists.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CardZoomDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Window settings go in onStart, once the dialog exists: full-screen size, a transparent
        // background and drawing behind the system bars. Without a dialog window, the apply block
        // is skipped.
        setDialogLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.TOP)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindowAnimation(R.style.AddGameDialogAnimation)
    }

    @LayoutRes
    protected override fun getLayoutResId(): Int = R.layout.fragment_card_zoom

    protected override fun getViewModelVariableId(): Int {
        return 19
    }

    internal class BarcodeObserver(val dialog: CardZoomDialog) :
        Observer<LotteryClubCard?> {

        override fun onChanged(card: LotteryClubCard?) {
            // A null card leaves the previous barcode and text as they were. Each non-null
            // emission adds its own listener.
            if (card != null) {
                dialog.binding.mBarcodeImage.addOnLayoutChangeListener(
                    BarcodeLayoutListener(card,
                        this))
                dialog.binding.mBarcodeCode.setText(card.cardNumber)
                AnalyticsHelper.trackLotteryClubZoom(dialog.viewModel.currentLangCode)
            }
        }
    }

    internal class BarcodeLayoutListener(
        private val card: LotteryClubCard,
        private val observer: BarcodeObserver,
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Removing itself first means the barcode is encoded once per listener even though
            // later layout changes keep coming. If the view is not an ImageView, the listener is
            // still removed and nothing is drawn.
            v.removeOnLayoutChangeListener(this)
            if (v is ImageView) {
                // the barcode is drawn at the laid-out width of the image view
                observer.dialog.generateBarcode(card.cardNumber, v.width)
            }
        }
    }


    internal object NoOpClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            // consumes the click without dismissing the dialog
        }
    }
}
