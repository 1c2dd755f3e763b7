/*
 * Builds the contact screen's header and two row items each time setLocale runs, and exposes them
 * through read-only LiveData getters. Until setLocale is first called, the LiveData hold no value.
 */
package be.pelvitra.application.contactus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.ui.settings.overview.SettingsHeaderRow
import java.util.Locale
import javax.inject.Inject

class ContactUsViewModel @Inject constructor(private val vmFactory: ViewModelFactory) : BaseViewModel() {
    override fun setLocale(locale: Locale) {
        super.setLocale(locale)
        header.value = vmFactory.provideSettingsList()
        // The factory builds the items, and with(this) lets the builder call this view model's
        // string lookups.
        askQuestionRow.value = vmFactory.provideDetailsItem(with(this) {
            ContactUsRow(R.drawable.ic_ask_question,
                getString("Common.ask_a_question"),getString("Common.fill_the_contact_form")
            )
        })
        callUsRow.value = vmFactory.provideDetailsItem(with(this) {
            ContactUsRow(R.drawable.ic_call_us,
                getFormattedString("Common.call_us", callUsNumber),
                getString("Common.ask_us_anything"))
        })
    }

    private val header = MutableLiveData<SettingsHeaderRow>()
    private val askQuestionRow = MutableLiveData<ContactUsRowItem>()
    private val callUsRow = MutableLiveData<ContactUsRowItem>()

    override fun onRefresh() {}

    fun getAskQuestionRow(): LiveData<ContactUsRowItem> = askQuestionRow

    fun getCallUsRow(): LiveData<ContactUsRowItem> = callUsRow

    // French speakers get their own phone line
    val callUsNumber: String
        get() {
            return when (currentLangCode) {

                // For example, the code fr picks the first number and every other code falls to
                // else.
                Locale.FRENCH.language-> "080000001"
                else ->  "080000002"
            }
        }

    fun getHeader(): LiveData<SettingsHeaderRow> = header
}
