/*
 * Wraps one gift model as a recycler row using the row_gift layout. It exposes the logo URL, the
 * description and a localized expiry line, all computed from the model each time they are read.
 */
package be.pelvitra.application.lotteryclub

import app.welrador.contest.WelraDorGift
import app.localization.LocalizationService
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.empty
import be.pelvitra.application.opening.formatDateByGivenPattern
import java.util.Calendar

class GiftRowItem constructor(
    localizationService: LocalizationService,
    lcAdvantage: WelraDorGift
) : BaseObservableModel<WelraDorGift>(localizationService, lcAdvantage), RecyclerItem {

    val validUntilText: String
        get() {
            // A gift without an expiry date gets an empty string, not a label with no date.
            val validUntilString: String = getModel().expDate?.let { date ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                val minuteOfHour = calendar.get(Calendar.MINUTE)
                val secondOfMinute = calendar.get(Calendar.SECOND)
                // An expiry at midnight means the gift is valid until the end of the previous day
                if(hourOfDay == 0 && minuteOfHour == 0 && secondOfMinute == 0){
                    // For example, an expiry stored as 00:00:00 on the 10th is shown as the 9th,
                    // while 00:00:01 on the 10th stays the 10th.
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                }
                // The localized prefix and the date in the d MMM yyyy pattern are joined by one
                // space; the calendar uses the default time zone, so the midnight check depends on
                // that zone.
                getLocalizedString("Common.valid_until") + " " + calendar.time.formatDateByGivenPattern("d MMM yyyy")
            } ?: String.empty()
            return validUntilString
        }

    val logoUrl: String
        get() = getModel().logo

    val description: String
        get() = getModel().description

    override fun getViewType(): Int = R.layout.row_gift

}
