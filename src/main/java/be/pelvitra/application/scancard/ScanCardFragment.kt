/*
 * Lets the user add a lottery club card by scanning a barcode, with links to manual entry. Once
 * the view exists, the barcode view decodes continuously. The first result stops decoding and is
 * checked by the view model, which saves a valid number; an invalid one opens a retry dialog that
 * starts a single decode. Camera permission is read on each start and updated by the permission
 * listener, and both feed cameraPermissionGranted in the view model.
 */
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
import com.gun0912.tedpermission.TedPermission
import com.gun0912.tedpermission.TedPermissionBase
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory

class ScanCardFragment : BaseToolbarFragment<BarcodeScanBinding, ScanCardViewModel>() {

    override fun getViewModelClass(): Class<ScanCardViewModel> = ScanCardViewModel::class.java

    override fun getContentLayoutId(): Int = R.layout.fragment_scan_card

    override fun getViewModelVariableId(): Int = 101

    override fun initViews() {
        setTitle(viewModel.getString("Common.add_your_card"))
        showSecondaryText(viewModel.getString("Common.button_cancel"))
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) = Unit

    /**
     * Returns whether the camera permission may still be requested, not whether it is granted.
     * hasCameraPermissionOnStart gives the granted state.
     */
    private fun hasCameraPermission(): Boolean {
        return TedPermissionBase.canRequestPermission(activity, Manifest.permission.CAMERA)
    }

    /**
     * The request is skipped when the fragment has no context. Its outcome arrives in
     * cameraPermissionListener.
     */
    private fun requestPermission() {
        context?.let { context ->
            TedPermission.with(context)
                .setPermissions(Manifest.permission.CAMERA)
                .setPermissionListener(cameraPermissionListener)
                .check()
        }
    }

    /**
     * Used as the retry action. It resumes the view and decodes one result, since barcodeCallback
     * stopped the earlier decode.
     */
    private fun startScanner() {
        getChildBinding().barcodeView.run {
            resume()
            decodeSingle(barcodeCallback)
        }
    }

    /**
     * The failure is logged to analytics first. The dialog is created non-cancelable, with retry
     * as its only action.
     */
    private fun showScanErrorDialog() {
        AnalyticsHelper.trackAddCardError(viewModel.currentLangCode)
        InformationDialog.Factory.create(
            dialogTitle = viewModel.getString("Common.oops"),
            dialogMessage = viewModel.getString("Common.something_went_wrong_with_the_scan"),
            positiveBtnString = viewModel.getString("Common.button_retry"),
            onButtonClick = { startScanner() },
            cancelable = false
        ).showDialog(childFragmentManager)
    }

    /**
     * Points the user to the app settings. Only the positive button acts on this; see
     * onSettingsClicked.
     */
    private fun showCameraAccessDialog() {
        InformationDialog
            .Factory.create(
                viewModel.getString("Common.scan_camera_access_title"),
                viewModel.getString("Common.scan_camera_access_android_message"),
                viewModel.getString("Common.location_services_settings"),
                viewModel.getString("Common.location_services_disabled_close"),
                ::onSettingsClicked
            )
            .showDialog(childFragmentManager)
    }

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)

        getChildBinding().scanButton.setOnClickListener {
            AnalyticsHelper.trackAddCardCamera(viewModel.currentLangCode)
            // If the permission can still be asked for, the system request is made. Otherwise the
            // settings dialog is shown.
            if (hasCameraPermission()) {
                requestPermission()
            } else {
                showCameraAccessDialog()
            }
        }

        // Cancel and the title text both lead to manual entry, but each logs a different analytics
        // event.
        getChildBinding().cancelButton.setOnClickListener {
            AnalyticsHelper.trackAddCardManuallyScan(viewModel.currentLangCode)
            navigateToFragment(AddCardFragment::class.java, null)
        }

        getChildBinding().titleText.setOnClickListener {
            AnalyticsHelper.trackAddCardManually(viewModel.currentLangCode)
            navigateToFragment(AddCardFragment::class.java, null)
        }

        // The zxing scan intent supplies the decoding settings, while the decoder factory limits
        // formats to QR, Code 39, Code 128 and Code 93. Decoding stays continuous until
        // barcodeCallback stops it.
        val intent = IntentIntegrator.forSupportFragment(this).createScanIntent()
        getChildBinding().barcodeView.run {
            barcodeView.decoderFactory =
                DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.CODE_128, BarcodeFormat.CODE_93))
            initializeFromIntent(intent)
            decodeContinuous(barcodeCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        getChildBinding().barcodeView.resume()

    }

    override fun onPause() {
        // The camera view is paused before the base class pauses. onResume restarts it after the
        // base class resumes.
        getChildBinding().barcodeView.pause()
        super.onPause()
    }

    override fun onChildReady() {
        super.onChildReady()

        applyLightTheme()

        // Both toolbar actions request back navigation: the cancel text on the secondary side and
        // the back arrow on the primary side.
        setSecondaryTypeface(null, 0)
        setSecondaryClickListener {
            requestBackNavigation()
        }

        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.arrow_back))
        setPrimaryClickListener {
            requestBackNavigation()
        }
    }

    /**
     * Stores the request's outcome in the view model, which also logs the scan analytics event
     * when the permission is granted.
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
            with(getChildBinding().barcodeView) {
                // Decoding stops before the check, so no further results arrive while the card is
                // saved or the error dialog is shown.
                barcodeView.stopDecoding()
                if (viewModel.isValidCard(result.text)) {
                    viewModel.saveScannedCard(result.text)
                } else {
                    showScanErrorDialog()
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Re-reads the granted state on every start, so a permission changed in system settings is
        // picked up.
        viewModel.setCameraPermissionGranted(hasCameraPermissionOnStart())
    }

    private fun hasCameraPermissionOnStart(): Boolean {
        return TedPermissionBase.isGranted(context, Manifest.permission.CAMERA)
    }

    private fun onSettingsClicked(clickedId: Int) {
        // Any other clicked id is ignored.
        if(clickedId == R.id.information_dialog_btn_positive) {
            RedirectManager.openAppSettings(activity)
        }
    }
}
