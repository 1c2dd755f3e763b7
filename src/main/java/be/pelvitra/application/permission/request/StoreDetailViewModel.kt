/*
 * Backs a store detail screen. A saved-state bundle supplies the shop id, an optional serialized
 * shop and the user's location, and these start a chain of LiveData fetches. The shop id trigger
 * drives the page-content fetch. The page's spotlight draw id then drives the next-draw fetch, and
 * that draw is merged with the page content into the spotlight view model. Name, address, status
 * and per-day hours are all derived from the shop passed to setShop, reading the labels and day
 * names that setLocale fills.
 */
package be.pelvitra.application.permission.request

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import be.pelvitra.application.app.customviews.GameInSpotlightData
import be.pelvitra.application.app.customviews.GameInSpotlightViewModel
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.nearbyshops.CurrentLocation
import be.pelvitra.application.opening.OpeningHours
import be.pelvitra.application.opening.StoreStatus
import be.pelvitra.application.opening.getBelgiumCalendar
import be.pelvitra.application.opening.toDrawInfo
import app.nextdraw.NextDrawSource
import app.nextdraw.model.NextDraw
import app.shop.model.OpenHour
import app.shop.model.PosRepository
import app.shop.model.Shop
import app.shop.model.ShopPageModel
import app.shop.model.ShopRepository
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import be.pelvitra.service.base.model.Resource
import be.pelvitra.service.base.model.Status

class StoreDetailViewModel @Inject constructor(
	private val posService: PosRepository,
	private val shopCmsService: ShopRepository,
	private val drawService: NextDrawSource,
	private val viewModelFactory: ViewModelFactory
) : BaseViewModel() {

	/**
	 * Stays 0 until restoreState reads an id from the bundle.
	 */
	private var shopId: Long = 0

	val userLocation: LatLng? get() = _userLocation

	/**
	 * Stays null unless the bundle holds a location; a missing latitude or longitude becomes 0.0.
	 */
	private var _userLocation: LatLng? = null

	private val shopIdTrigger = MutableLiveData<Long>()
	private val shopLoadTrigger = MutableLiveData<Boolean>()

	// Loads the shop from the service unless it was restored from the saved state.
	val shopResult: LiveData<Resource<Shop>> =
		shopLoadTrigger.switchMap {
			if (it)
				posService.getPos(shopId)
			else
				shopResultSource
		}

	private val shopSourceData = MutableLiveData<Shop>()
	val shopSource: LiveData<Shop> get() = shopSourceData
	private val shopResultSource = MutableLiveData<Resource<Shop>>()

	// A page that could not be fetched comes as null.
	val cmsResult: LiveData<ShopPageModel?> =
		shopIdTrigger.switchMap { shopCmsService.getShopDetails(languageTag) }

	private val drawResult: LiveData<NextDraw?> =
		cmsResult.switchMap {
			// With no page or no spotlight, an empty draw id is passed.
			drawService.getNextDraw(it?.gameInSpotlight?.drawId ?: "", currentLangCode)
		}

	val drawViewState: LiveData<GameInSpotlightViewModel> =
		drawResult.map {
			// Pairs the page's spotlight with the draw just received; the trailing flag is false
			// here and true in emptyViewData.
			val gameData = GameInSpotlightData(cmsResult.value?.gameInSpotlight, it?.toDrawInfo(), false)
			viewModelFactory.provideGameSpotlight(gameData)
		}

	private val emptyViewData = GameInSpotlightData(null, null, true)
	/**
	 * Built once at construction from data with no spotlight and no draw.
	 */
	val emptyViewModel: GameInSpotlightViewModel = viewModelFactory.provideGameSpotlight(emptyViewData)

	val shopName: LiveData<String?> = shopSourceData.map { it.name }

	val shopAddress: LiveData<String?> = shopSourceData.map { shop ->
		shop?.let {
			// With no street the address is an empty string; otherwise it reads as street and
			// number, then postal code and city.
			it.address?.street?.let { street ->
				"%s %s, %s %s".format(
					street, it.address?.streetNumber, it.address?.postalCode, it.address?.city
				)
			} ?: ""
		}
	}

	val shopPhone: LiveData<String?> = shopSourceData.map { it.telephone }

	val shopEmail: LiveData<String?> = shopSourceData.map { it.email }

	val shopStatus: LiveData<StoreStatus> = shopSourceData.map {
		// Recomputed only when a new shop is set, so the status is taken at that moment rather
		// than following the clock afterwards.
		OpeningHours.statusAt(it.posCalendar?.openingHoursList, getBelgiumCalendar())
	}

	val statusText: LiveData<String> = shopStatus.map { getString(it.labelKey) }

	val shopHours: LiveData<String> = shopSourceData.map { shop ->
		workTimeForToday(shop, getBelgiumCalendar())
	}

	val workDays: LiveData<List<WorkDayItem>> = shopSourceData.map { createWorkDays(it) }

	val hasPhone: LiveData<Boolean> = shopPhone.map {
		// Null or blank numbers count as absent.
		!it.isNullOrBlank()
	}

	val hasEmail: LiveData<Boolean> = shopEmail.map {
		!it.isNullOrBlank()
	}

	// Localized texts.
	private val openingHoursTitleSource = MutableLiveData<String>()
	val openingHoursTitle: LiveData<String> get() = openingHoursTitleSource

	private val openLabel = MutableLiveData<String>()
	private val closedLabel = MutableLiveData<String>()

	/**
	 * Empty until setLocale runs, like the day names below; rows built before then show empty
	 * text.
	 */
	private var noInfoText = ""

	private val routeLabelSource = MutableLiveData<String>()
	val routeLabel: LiveData<String> get() = routeLabelSource

	private var mondayName = ""
	private var tuesdayName = ""
	private var wednesdayName = ""
	private var thursdayName = ""
	private var fridayName = ""
	private var saturdayName = ""
	private var sundayName = ""

	/**
	 * Builds one row per opening-hours entry, in list order. Entries with no hours show
	 * noInfoText, and a shop with no calendar gives an empty list.
	 */
	private fun createWorkDays(shop: Shop): List<WorkDayItem> {
		val items = mutableListOf<WorkDayItem>()
		shop.posCalendar?.openingHoursList?.forEach {
			val day = localizedDayName(it.dayOfWeek ?: "")

			val workTime = formatWorkTime(it, ", ").let { workTime ->
				workTime.ifBlank { noInfoText }
			}
			val workDay = WorkDay(day, workTime)
			items.add(viewModelFactory.provideWorkDay(workDay))
		}
		return items
	}

	/**
	 * Maps English day names to Calendar's DAY_OF_WEEK constants; any other text gives -1, which
	 * never matches a real day.
	 */
	private fun dayOfWeekIndex(dayOfWeek: String): Int {
		return when (dayOfWeek) {
			"Monday" -> Calendar.MONDAY
			"Tuesday" -> Calendar.TUESDAY
			"Wednesday" -> Calendar.WEDNESDAY
			"Thursday" -> Calendar.THURSDAY
			"Friday" -> Calendar.FRIDAY
			"Saturday" -> Calendar.SATURDAY
			"Sunday" -> Calendar.SUNDAY
			else -> -1
		}
	}

	/**
	 * Morning part: none without amFrom, and a trailing dash when amUntil is missing, e.g. "09:00
	 * -".
	 */
	private fun formatFirstLine(hours: OpenHour): String? {
		val amFrom = hours.amFrom ?: return null
		return if (hours.amUntil != null) "%s - %s".format(amFrom, hours.amUntil)
		else "$amFrom -"
	}

	/**
	 * Afternoon part: none without pmUntil, and just the closing time when pmFrom is missing.
	 */
	private fun formatSecondLine(hours: OpenHour): String? {
		val pmUntil = hours.pmUntil ?: return null
		return if (hours.pmFrom != null) "%s - %s".format(hours.pmFrom, pmUntil)
		else pmUntil
	}

	/**
	 * Joins the morning and afternoon parts. If the morning part ends in a dash, a space joins
	 * them into one range: with amFrom 09:00, pmUntil 18:00 and the rest null, the result is
	 * "09:00 - 18:00". A line separator puts the two parts on separate lines. Any other separator
	 * is placed between the parts with a space on each side.
	 */
	private fun formatWorkTime(hours: OpenHour, separator: String): String {
		val line1 = formatFirstLine(hours) ?: ""
		val line2 = formatSecondLine(hours)

		return when {
			line2 == null -> line1
			line1.isEmpty() -> line2
			else -> {
				when {
					line1.endsWith("-") -> "$line1 $line2"
					separator == System.lineSeparator() -> "$line1$separator$line2"
					else -> "$line1 $separator $line2"
				}
			}
		}
	}

	private fun localizedDayName(dayOfWeek: String): String {
		return when (dayOfWeek) {
			"Monday" -> mondayName
			"Tuesday" -> tuesdayName
			"Wednesday" -> wednesdayName
			"Thursday" -> thursdayName
			"Friday" -> fridayName
			"Saturday" -> saturdayName
			"Sunday" -> sundayName
			else -> ""
		}
	}

	/**
	 * Returns the hours of the first entry whose day matches the calendar's DAY_OF_WEEK, formatted
	 * on separate lines; the forEach returns on its first element, and no match gives an empty
	 * string.
	 */
	private fun workTimeForToday(shop: Shop, calendar: Calendar): String {
		val today = calendar.get(Calendar.DAY_OF_WEEK)
		shop.posCalendar?.openingHoursList
			?.filter {
				val day = it.dayOfWeek ?: ""
				today == dayOfWeekIndex(day)
			}?.forEach { return formatWorkTime(it, System.lineSeparator()) }

		return ""
	}

	override fun restoreState(savedState: Bundle?) {
		super.restoreState(savedState)
		if (savedState != null) {
			if (savedState.containsKey("shop_bundle_key")) {
				// A value that is not a Shop is still stored as a SUCCESS Resource with null data,
				// and it counts as restored below.
				val shop = savedState.getSerializable("shop_bundle_key") as? Shop
				shopResultSource.value = Resource(Status.SUCCESS, shop, null)
			}
			if (savedState.containsKey("shop_id_bundle_key")) {
				shopId = savedState.getLong("shop_id_bundle_key")
				// Must follow the shop restore above: a restored shop sets this to false, so
				// shopResult replays it instead of calling the service.
				shopLoadTrigger.value = shopResultSource.value == null
				// Also starts the page-content fetch and, through it, the draw fetch.
				shopIdTrigger.value = shopId
			}
			if (savedState.containsKey("my_location_bundle_key")) {
				(savedState.getSerializable("my_location_bundle_key") as? CurrentLocation)?.let {
					_userLocation = LatLng(it.lat ?: 0.0, it.lng ?: 0.0)
				}
			}
		}
	}

	override fun setLocale(locale: Locale) {
		// Day names and noInfoText are plain fields, so rows already built keep their old text
		// until the shop is set again.
		super.setLocale(locale)
		openLabel.value = getString("Common.list_store_open")
		closedLabel.value = getString("Common.list_store_closed")
		noInfoText = getString("Common.pos_missing_info")
		routeLabelSource.value = getString("Common.list_item_route")
		openingHoursTitleSource.value = getString("Common.pos_details_opening_hours")
		mondayName = getString("Common.monday")
		tuesdayName = getString("Common.tuesday")
		wednesdayName = getString("Common.wednesday")
		thursdayName = getString("Common.thursday")
		fridayName = getString("Common.friday")
		saturdayName = getString("Common.saturday")
		sundayName = getString("Common.sunday")
	}

	override fun onRefresh() {
		// Re-assigning the current value makes LiveData dispatch again, so each switchMap reruns
		// its service call.
		shopLoadTrigger.value = shopLoadTrigger.value
		shopIdTrigger.value = shopIdTrigger.value
	}

	fun setShop(shop: Shop?) {
		// A null shop is ignored, leaving the previous one in place.
		shop?.let {
			shopSourceData.value = it
		}
	}
}
