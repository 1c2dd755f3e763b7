package be.pelvitra.application.shop

import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.OpeningHours
import be.pelvitra.application.opening.StoreStatus
import be.pelvitra.application.opening.empty
import be.pelvitra.application.opening.getBelgiumCalendar
import app.localization.LocalizationService
import app.shop.model.OpenHour
import app.shop.model.Shop
import java.util.Calendar
import java.util.Locale

// The numbers passed to notifyPropertyChanged are the generated data-binding property ids.
class ShopItemViewModel(
    localization: LocalizationService,
    shopModel: ShopHolderModel
) : BaseObservableModel<ShopHolderModel>(localization, shopModel), RecyclerItem {

    var hasEndMargin = false
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }

    val latitude: Double?
        get() = model.latitude

    val longitude: Double?
        get() = model.longitude

    var hasDescription = false
        set(value) {
            field = value
            notifyPropertyChanged(47)
        }

    var hasStartMargin = false
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }

    /**
     * Recomputed on every read from the current Belgian time. Null opening hours are passed on
     * unchanged.
     */
    val todaySchedule: StoreStatus
        get() = OpeningHours.statusAt(model.shop.posCalendar?.openingHours, getBelgiumCalendar())

    val todayScheduleText: String
        get() = getLocalizedString(todaySchedule.labelKey)

    var mapsVariant = false
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    var hasMatchParentWidth = false
        set(value) {
            field = value
            notifyPropertyChanged(72)
        }

    var shopData: Shop? = null
        set(value) {
            field = value
            notifyPropertyChanged(109)
        }

    val subtitle: String?
        get() = shopData?.telephone

    val name: String
        get() = shopData?.name ?: ""

    val openingHoursForToday: String
        get() {
            // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the -1 from
            // toDayNumber never matches.
            val todayIndex =
                getBelgiumCalendar().get(Calendar.DAY_OF_WEEK)
            val rows =
                model.shop.posCalendar
                    ?.openingHours
                    .orEmpty()
            // The first row for today wins. With no matching row, or no calendar at all, the
            // result is empty.
            for (row in rows) {
                val dayNumber =
                    toDayNumber(
                        row.dayOfWeek ?: ""
                    )
                if (todayIndex == dayNumber) {
                    return formatDayHours(row)
                }
            }
            return String.empty()
        }

    fun getFormattedAddress(): String {
        val addr = shopData?.address
        val street = addr?.street
        // Only the street is required. Without it the whole address is empty.
        return if (street != null && addr != null) {
            String.format(
                "%s %s, %s %s",
                street,
                addr.streetNumber,
                addr.postalCode,
                addr.city
            )
        } else {
            String.empty()
        }
    }

    val callLabel: String get() = getLocalizedString("Common.list_item_call")

    fun getRouteLabel(): String {
        return if (model.longitude != null && model.latitude != null) {
            // Locale.ENGLISH keeps a dot as the decimal mark, e.g. 12.46f gives "12.5" and the
            // label "Route (12.5km)".
            val distanceText = String.format(Locale.ENGLISH, "%.1f", model.distance)
            val routeKeyText = getLocalizedString("Common.list_item_route")
            String.format("%s (%skm)", routeKeyText, distanceText)
        } else {
            // Without holder coordinates the distance is not shown.
            getLocalizedString("Common.list_item_route")
        }
    }

    /**
     * These read the shop's address, while latitude and longitude read the holder.
     */
    fun getShopLatitude(): Double? = shopData?.address?.latitude

    fun getShopLongitude(): Double? = shopData?.address?.longitude

    override fun getViewType(): Int = R.layout.row_pos_shop

    /**
     * Assigning through the setters makes each property send its change notification.
     */
    override fun onModelChanged(model: ShopHolderModel) {
        this.shopData = model.shop
        this.hasStartMargin = model.hasStartMargin
        this.hasEndMargin = model.hasEndMargin
        this.hasMatchParentWidth = model.hasMatchParentWidth
        this.mapsVariant = model.mapsVariant
        val phone = model.shop.telephone
        // A description is shown only for a non-blank telephone number.
        this.hasDescription = !phone.isNullOrBlank()
    }

    /**
     * Only exact, case-sensitive English day names match. Anything else gives -1.
     */
    private fun toDayNumber(dayOfWeek: String): Int = when (dayOfWeek) {
        "Monday" -> Calendar.MONDAY
        "Tuesday" -> Calendar.TUESDAY
        "Wednesday" -> Calendar.WEDNESDAY
        "Thursday" -> Calendar.THURSDAY
        "Friday" -> Calendar.FRIDAY
        "Saturday" -> Calendar.SATURDAY
        "Sunday" -> Calendar.SUNDAY
        else -> -1
    }

    private fun formatOpeningRange(hour: OpenHour): String? = when {
        hour.amFrom != null && hour.amUntil != null -> "${hour.amFrom} - ${hour.amUntil}"
        // A start with no end keeps a trailing dash, e.g. "09:00-", which formatDayHours
        // continues.
        hour.amFrom != null -> "${hour.amFrom}-"
        else -> null
    }

    private fun formatSecondaryRange(hour: OpenHour): String? = when {
        hour.pmFrom != null && hour.pmUntil != null -> String.format(
            "%s - %s",
            hour.pmFrom,
            hour.pmUntil
        )
        // An end alone is returned without a dash.
        hour.pmUntil != null -> hour.pmUntil
        else -> null
    }

    // Joins both ranges; an open-ended first range is continued on the same line.
    private fun formatDayHours(hour: OpenHour): String {
        var days = formatOpeningRange(hour)
        var nights = formatSecondaryRange(hour)
        var str: String = String.empty()

        if (days != null) {
            str = days
        }

        if (nights != null) {
            if (str.isNotEmpty()) {
                if (str.endsWith("-")) {
                    // e.g. "09:00-" plus "18:00" gives "09:00-18:00".
                    str = str + nights
                } else {
                    // Two complete ranges go on separate lines, e.g. "09:00 - 12:00" and "13:00 -
                    // 18:00".
                    str = str + System.lineSeparator() + nights
                }
            } else {
                // With only the second range it is used alone. With neither, the result is empty.
                str = nights
            }
        }
        return str
    }
}
