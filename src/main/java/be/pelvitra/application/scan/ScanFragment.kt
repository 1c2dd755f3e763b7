/*
 * Hosts a QR-only camera scanner whose decoded text goes to ScanViewModel, then opens the results
 * screen or shows an error dialog, depending on the ScanResult event the view model emits. Camera
 * permission is checked each time the fragment starts. The button under the camera either prompts
 * for permission or offers the app settings, and each answer switches the view model's overlay.
 * Only one code is decoded per arming, and after an error the retry button re-arms the scanner.
 * The camera preview follows the fragment's resume and pause, and scanning is enabled only while
 * the network monitor reports CONNECTED.
 */
package be.pelvitra.application.scan

import android.Manifest
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.ScannerBinding
import be.pelvitra.application.opening.Event
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.opening.RedirectManager
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.scanresult.ScanResultsFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.gun0912.tedpermission.TedPermissionBase
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.Size

class ScanFragment : BaseToolbarFragment<ScannerBinding, ScanViewModel>() {

    /**
     * Both outcomes are logged to analytics with the current language code and set the overlay
     * flag, true on grant and false on denial.
     */
    private val permissionListener = object : PermissionListener {

        override fun onPermissionGranted() {
            AnalyticsHelper.trackCameraAlwaysAllow(viewModel.currentLangCode)
            viewModel.applyOverlay(true)
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
            AnalyticsHelper.trackCameraDontAllow(viewModel.currentLangCode)
            viewModel.applyOverlay(false)
        }
    }

    private val barcodeCallback = object : BarcodeCallback {

        // Decoding is stopped before the text is handed over, so one scan produces a single
        // processTicketNumber call until startBarcodeScanning re-arms the scanner.
        override fun barcodeResult(result: BarcodeResult) {

            with(getChildBinding()) {
                this.scannerView.barcodeView.stopDecoding()
                viewModel.processTicketNumber(result.getText())
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    override fun getViewModelClass() = ScanViewModel::class.java

    override fun getContentLayoutId() = R.layout.fragment_scan

    override fun getViewModelVariableId() = 103

    /**
     * This is backed by canRequestPermission rather than by a grant check.
     */
    private val isCameraGranted: Boolean
        get() = TedPermissionBase.canRequestPermission(activity, Manifest.permission.CAMERA)

    /**
     * This is the actual grant check, read in onStart to set the overlay state.
     */
    private val isCameraGrantedInContext: Boolean
        get() = TedPermissionBase.isGranted(context, Manifest.permission.CAMERA)

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {

        // Events whose getContentIfNotHandled returns null are ignored, so each event is acted on
        // once.
        viewModel.searchResultLiveData.observe(viewLifecycleOwner, Observer<Event<ScanViewModel.ScanRequestResult>> { result ->
            result?.getContentIfNotHandled()?.let {
                viewModel.handleResponse(it)
            }
        })

        viewModel.scanResultPageLiveData.observe(viewLifecycleOwner, Observer<Event<ScanResult>?> { result ->
            result?.getContentIfNotHandled()?.let {

                when (it) {
                    is ScanResult.Error -> showErrorDialog(it)
                    is ScanResult.Success -> handleScanSuccess(it)
                }
            }
        })
    }

    override fun initViews() {
        setTitle(viewModel.getString("Common.scan_title"))
    }

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)

        // Ask for the permission while it can still be requested, otherwise point to the app settings
        getChildBinding().negativeButton.setOnClickListener {

            if (isCameraGranted) {
                requestCameraPermission()
            } else {
                showCameraAccessDialog()
            }
        }

        // This is only an Intent carrying QR-only settings, which initializeFromIntent reads
        // below.
        val captureManager = IntentIntegrator.forSupportFragment(this)
            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            .createScanIntent()

        with(getChildBinding().scannerView) {

            with(barcodeView) {
                // The decoder factory is limited to QR as well, matching the intent's format list.
                decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
                framingRectSize = computeFramingRect()
            }

            initializeFromIntent(captureManager)
            // This arms a single decode, and barcodeCallback receives the first result.
            decodeSingle(barcodeCallback)
        }
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()

        setPrimaryDrawable(ContextCompat.getDrawable(getChildBinding().root.context, R.drawable.settings_action))
        setSecondaryTextStyle(0)
        // The settings drawable set above becomes the primary toolbar action, which goes to
        // navigateToContainer.
        setPrimaryClickListener(View.OnClickListener { navigateToContainer() })
    }

    override fun onStart() {
        super.onStart()
        viewModel.applyOverlay(isCameraGrantedInContext)
    }

    override fun onResume() {
        super.onResume()
        getChildBinding().scannerView.resume()
    }

    override fun onPause() {
        // The camera is paused before super.onPause, mirroring onResume, which resumes it after
        // super.
        getChildBinding().scannerView.pause()
        super.onPause()
    }

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {
        super.onStateChanged(state)
        viewModel.setScanEnabled(state == NetworkStateMonitor.ConnectionState.CONNECTED)
    }

    /**
     * The scanner is resumed and armed again because barcodeCallback stopped decoding after the
     * previous result. The error dialog's retry button calls this.
     */
    private fun startBarcodeScanning() {
        with(getChildBinding().scannerView) {
            resume()
            decodeSingle(barcodeCallback)
        }
    }

    private fun handleScanSuccess(scanSuccess: ScanResult.Success) {

        // The scan is recorded before navigating. The params travel under "scan_params_key"
        // through putSerializable, so ScanResultParams must be Serializable.
        viewModel.recordScan(scanSuccess.scanResultParams)

        val bundle = Bundle().apply { putSerializable("scan_params_key", scanSuccess.scanResultParams) }
        navigateToFragment(ScanResultsFragment::class.java, bundle)
    }

    private fun onSettingsClicked(buttonId: Int) {

        // Only the positive button opens the settings screen. Any other id does nothing here.
        when (buttonId) {
            R.id.information_dialog_btn_positive -> openSettingsScreen()
        }
    }

    private fun requestCameraPermission() {
        AnalyticsHelper.trackAllowCamera(viewModel.currentLangCode)

        // Without a context no prompt is shown, although the analytics event has already been
        // sent.
        context?.let {
            TedPermission.with(it)
                .setPermissions(Manifest.permission.CAMERA)
                .setPermissionListener(permissionListener)
                .check()
        }
    }

    private fun openSettingsScreen() = RedirectManager.openAppSettings(activity)

    // Framing rectangle spans the display width minus the margin, with a 1.3 width/height ratio
    private fun computeFramingRect(): Size {

        val verticalMargin = resources.getDimension(R.dimen.zxing_rect_margin).toInt()
        val metrics = DisplayMetrics()

         activity?.run {
             this.window?.run {
                 this.decorView?.run {
                     this.display?.run {
                         this@run.getMetrics(metrics)
                     }
                 }
             }
         }
        // The margin is subtracted once from the full width. For example, a width of 1080 px with
        // a 40 px margin gives 1040 px, and 1040 / 1.3 = 800 px high, with the height truncated to
        // an Int.
        val targetWidth = metrics.widthPixels - verticalMargin
        val targetHeight = (targetWidth / 1.3).toInt()

        return Size(targetWidth, targetHeight)
    }

    private fun showErrorDialog(error: ScanResult.Error) {

        // The dialog cannot be cancelled, so its retry button, which re-arms the scanner, is the
        // way back to scanning.
        InformationDialog
            .create(
                error.title,
                error.message,
                viewModel.getString("Common.button_retry"),
                onButtonClick = { startBarcodeScanning() },
                cancelable = false
            )
            .showDialog(childFragmentManager)
    }

    private fun showCameraAccessDialog() {

        // The positive button opens the app settings through onSettingsClicked, and the second
        // label closes the dialog.
        InformationDialog
            .create(
                viewModel.getString("Common.scan_camera_access_title"),
                viewModel.getString("Common.scan_camera_access_android_message"),
                viewModel.getString("Common.location_services_settings"),
                viewModel.getString("Common.location_services_disabled_close"),
                onButtonClick = ::onSettingsClicked
            )
            .showDialog(childFragmentManager)
    }
}
