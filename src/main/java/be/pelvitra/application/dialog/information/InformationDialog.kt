/*
 * Shows a two-button information dialog. Its texts travel in the fragment arguments, and its click
 * behaviour lives in plain fields. Factory.create fills both before the dialog is shown.
 * onLayoutInflated then applies the cancelable flag and gives both buttons one listener. That
 * listener can dismiss the dialog and then reports which button was pressed. The argument keys are
 * the ones InformationViewModel.restoreState reads.
 */
package be.pelvitra.application.dialog.information

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.ButtonPairBinding
import be.pelvitra.application.opening.empty
import be.pelvitra.application.ui.binding.BaseVmFragment

class InformationDialog :
    BaseVmFragment<ButtonPairBinding, InformationViewModel>(){

    /**
     * Receives the clicked button's tag, either R.id.information_dialog_btn_positive or
     * R.id.information_dialog_btn_negative. When it is null, a click can still dismiss the dialog.
     */
    private var onButtonClick: ((id: Int) -> Unit)? = null
    /**
     * Read only in onLayoutInflated, so a change made after the layout is inflated is not applied.
     */
    private var cancelable = true
    private var dismissOnClick = true

    override fun getViewModelVariableId(): Int {
        // Data binding variable id of the view model
        return 54
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // Not needed
    }

    companion object Factory {
        @JvmStatic
        fun create(
            dialogTitle: String = String.empty(),
            dialogMessage: String,
            positiveBtnString: String = String.empty(),
            negativeBtnString: String = String.empty(),
            onButtonClick: ((id: Int) -> Unit)? = null,
            cancelable: Boolean = true,
            dismissOnClick: Boolean = true
        ): InformationDialog {
            // The callback and flags go into fields rather than the arguments bundle. Only the
            // four strings are put in the bundle.
            return InformationDialog().apply {
                setOnButtonClick(onButtonClick)
                setDialogCancelable(cancelable)
                setDismissOnClick(dismissOnClick)
                arguments = Bundle().apply {
                    putString("dialogTitleKey", dialogTitle)
                    putString("dialogMessageKey", dialogMessage)
                    putString("dialogPositiveBtnKey", positiveBtnString)
                    putString("dialogNegativeBtnKey", negativeBtnString)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun getViewModelClass(): Class<InformationViewModel> {
        return InformationViewModel::class.java
    }

    override fun getLayoutResId() = R.layout.dialog_information

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLayoutInflated(view: View){
        super.onLayoutInflated(view)
        setCancelable(cancelable)
        // The binding's secondButton is treated as positive and firstButton as negative.
        val btnPositive: Button = binding.secondButton
        val btnNegative: Button = binding.firstButton
        // Shared by both buttons. It dismisses first when dismissOnClick is set, then passes the
        // view's tag to the callback. The tag must be an Int or the cast throws.
        val informationDialogClick = View.OnClickListener {
            if (getDismissOnClick()) {
                dismiss()
            }
            getOnButtonClick()?.invoke(
                it.tag as Int
            )
        }

        // Each button carries its own id as its tag, and that value is what onButtonClick
        // receives.
        btnPositive.tag = R.id.information_dialog_btn_positive
        btnNegative.tag = R.id.information_dialog_btn_negative
        btnPositive.setOnClickListener(informationDialogClick)
        btnNegative.setOnClickListener(informationDialogClick)
    }

    fun getDismissOnClick(): Boolean {
        return dismissOnClick
    }

    fun getOnButtonClick(): ((id: Int) -> Unit)? {
        return onButtonClick
    }

    fun setDismissOnClick(dismissOnClick: Boolean) {
        this.dismissOnClick = dismissOnClick
    }

    fun setOnButtonClick(onButtonClick: ((id: Int) -> Unit)?) {
        this.onButtonClick = onButtonClick
    }

    fun setDialogCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }
}
