package be.pelvitra.application.scancard

import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.BarcodeScanBinding
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.lotteryclub.addcard.AddCardFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.e_2
import com.gun0912.tedpermission.f_2
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Screen for adding a lottery club card by scanning a barcode, with links to manual entry.
 */
class ScanCardFragment : BaseToolbarFragment<BarcodeScanBinding, ScanCardViewModel>() {

    override val viewModelClass: Class<ScanCardViewModel>
        get() = ScanCardViewModel::class.java

    override val contentLayoutId: Int
        get() = R.layout.fragment_scan_card

    override val viewModelVariableId: Int
        get() = 101

    override fun initViews() {
        setTitle(viewModel.localizeString("Common.add_your_card"))
        showSecondaryText(viewModel.localizeString("Common.button_cancel"))
    }

    /**
     * Nothing is observed here; the fragment calls the view model directly.
     */
    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) = Unit

    private fun hasCameraPermission(): Boolean {
        return f_2.a(activity, Manifest.permission.CAMERA)
    }

    private fun requestPermission() {
        context?.let { context ->
            e_2.o(context)
                .c(Manifest.permission.CAMERA)
                .b(cameraPermissionListener)
                .d()
        }
    }

    private fun startScanner() {
        childBinding.scanCardBarcodeScanner.run {
            h()
            c(barcodeCallback)
        }
    }

    /**
     * Not cancelable, so the only way out is retry, which restarts the scanner.
     */
    private fun showScanErrorDialog() {
        AnalyticsHelper.trackAddCardError(viewModel.currentLangCode)
        InformationDialog.Factory.create(
            title = viewModel.localizeString("Common.oops"),
            message = viewModel.localizeString("Common.something_went_wrong_with_the_scan"),
            positiveButtonText = viewModel.localizeString("Common.button_retry"),
            onButtonClick = { startScanner() },
            cancelable = false
        ).showDialog(childFragmentManager)
    }

    /**
     * Offers a settings button and a close button; only the positive button is acted on in
     * onSettingsClicked.
     */
    private fun showCameraAccessDialog() {
        InformationDialog
            .Factory.create(
                viewModel.localizeString("Common.scan_camera_access_title"),
                viewModel.localizeString("Common.scan_camera_access_android_message"),
                viewModel.localizeString("Common.location_services_settings"),
                viewModel.localizeString("Common.location_services_disabled_close"),
                ::onSettingsClicked
            )
            .showDialog(childFragmentManager)
    }

    override fun onChildViewCreated(view: View) {
        super.onChildViewCreated(view)

        // The camera tap is logged before the permission check, so it counts even when the dialog
        // is shown.
        childBinding.scanButton.setOnClickListener {
            AnalyticsHelper.trackAddCardCamera(viewModel.currentLangCode)
            if (hasCameraPermission()) {
                requestPermission()
            } else {
                showCameraAccessDialog()
            }
        }

        // The cancel button and the title text both open manual entry but log different analytics
        // events.
        childBinding.cancelButton.setOnClickListener {
            AnalyticsHelper.trackAddCardManuallyScan(viewModel.currentLangCode)
            navigateToFragment(AddCardFragment::class.java, null)
        }

        childBinding.titleText.setOnClickListener {
            AnalyticsHelper.trackAddCardManually(viewModel.currentLangCode)
            navigateToFragment(AddCardFragment::class.java, null)
        }

        // Only QR, Code 39, Code 128 and Code 93 are decoded; other barcode formats produce no
        // result.
        val intent = IntentIntegrator.forSupportFragment(this).b()
        childBinding.scanCardBarcodeScanner.run {
            barcodeView.decoderFactory =
                DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.CODE_128, BarcodeFormat.CODE_93))
            initializeFromIntent(intent)
            b(barcodeCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        childBinding.scanCardBarcodeScanner.h()

    }

    /**
     * The scanner is called before super.onPause, mirroring onResume, where it is called after
     * super.onResume.
     */
    override fun onPause() {
        childBinding.scanCardBarcodeScanner.f()
        super.onPause()
    }

    override fun onChildReady() {
        super.onChildReady()

        applyLightTheme()

        setSecondaryTypeface(null, 0)
        // Both toolbar actions only request back navigation.
        setSecondaryClickListener {
            requestBackNavigation()
        }

        setPrimaryDrawable(ContextCompat.getDrawable(childBinding.root.context, R.drawable.arrow_back))
        setPrimaryClickListener {
            requestBackNavigation()
        }
    }

    /**
     * Permission results go to the view model, which decides whether to log the scan event.
     */
    private val cameraPermissionListener = object : PermissionListener {
        override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
            viewModel.setCameraPermissionGranted(false)
        }

        override fun onPermissionGranted() {
            viewModel.setCameraPermissionGranted(true)
        }
    }

    private val barcodeCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}
        override fun barcodeResult(result: BarcodeResult) {
            with(childBinding.scanCardBarcodeScanner) {
                barcodeView.u()
                // Only text accepted by CardValidator is saved; anything else shows the retry
                // dialog.
                if (viewModel.isValidCard(result.text)) {
                    viewModel.saveScannedCard(result.text)
                } else {
                    showScanErrorDialog()
                }
            }

        }
    }

    /**
     * Sends the permission state on every start, so a change made in app settings shows up on
     * return. While granted, each start also logs a scan event.
     */
    override fun onStart() {
        super.onStart()
        viewModel.setCameraPermissionGranted(hasCameraPermissionOnStart())
    }

    private fun hasCameraPermissionOnStart(): Boolean {
        return f_2.j(context, Manifest.permission.CAMERA)
    }

    private fun onSettingsClicked(clickedId: Int) {
        // Other button ids do nothing here.
        if(clickedId == R.id.information_dialog_btn_positive) {
            RedirectManager.instance.openAppSettings(activity)
        }
    }
}
