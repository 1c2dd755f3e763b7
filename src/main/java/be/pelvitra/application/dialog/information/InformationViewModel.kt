/*
 * Holds the dialog's title, message and two button labels as LiveData. They are filled from a
 * saved-state bundle that uses the same keys InformationDialog's Factory.create writes.
 */
package be.pelvitra.application.dialog.information

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.mvvm.BaseViewModel
import javax.inject.Inject

class InformationViewModel @Inject constructor() : BaseViewModel() {

    private val title: MutableLiveData<String> = MutableLiveData()
    private val message: MutableLiveData<String> = MutableLiveData()
    private val positiveLabel: MutableLiveData<String> = MutableLiveData()
    private val negativeLabel: MutableLiveData<String> = MutableLiveData()

    override fun onRefresh() {
        // Not needed
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Nothing is set when the bundle is null, so all four LiveData stay without a value. A
        // missing key becomes an empty string instead.
        savedInstanceState?.run {
            title.setValue(getString("dialogTitleKey") ?: "")
            message.setValue(getString("dialogMessageKey") ?: "")
            positiveLabel.setValue(getString("dialogPositiveBtnKey") ?: "")
            negativeLabel.setValue(getString("dialogNegativeBtnKey") ?: "")
        }
    }

    /**
     * Exposed read-only, so only restoreState can change the values.
     */
    fun getMessage(): LiveData<String> {
        return message
    }

    fun getNegativeLabel(): LiveData<String> {
        return negativeLabel
    }

    fun getPositiveLabel(): LiveData<String> {
        return positiveLabel
    }

    fun getTitle(): LiveData<String> {
        return title
    }
}
