/*
 * Builds a Gson in which each listed content-page type is read by its own deserializer instead of
 * Gson's field-by-field mapping; any type not registered here keeps that default mapping.
 * registerTypeAdapter matches the exact class only, so a subclass of a listed model would not go
 * through its deserializer. Each call to create returns a new instance.
 * ResultsPageModel.ResultPage has an adapter of its own, so it is custom-read wherever Gson is
 * asked for that type.
 */
package app.di

import app.session.UpdateModel
import app.settings2.SettingsModel
import app.shop.model.ShopPageModel
import app.welrador.contest.WelraDorContest
import app.welrador.discovery.DiscoveryPage
import be.pelvitra.applicationservice.base.deserializer.DiscoveryPageDeserializer
import be.pelvitra.applicationservice.base.deserializer.SettingsModelDeserializer
import be.pelvitra.applicationservice.base.deserializer.ShopModelDeserializer
import be.pelvitra.applicationservice.base.deserializer.UpdateVersionsDeserializer
import be.pelvitra.applicationservice.base.deserializer.WelraDorContestDeserializer
import be.pelvitra.applicationservice.home.HomePageDeserializer
import be.pelvitra.applicationservice.home.HomePageModel
import be.pelvitra.applicationservice.results.model.ResultPageDeserializer
import be.pelvitra.applicationservice.results.model.ResultsPageModel
import be.pelvitra.applicationservice.results.model.ResultsPageModelDeserializer
import be.pelvitra.applicationservice.scan.model.ScanResultPageDeserializer
import be.pelvitra.applicationservice.scan.model.ScanResultPageModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The Gson of the backend calls: content pages go through their deserializers. */
object GsonProvider {
    /**
     * Lets Java callers write GsonProvider.create() instead of going through INSTANCE.
     */
    @JvmStatic
    fun create(): Gson = GsonBuilder()
        .registerTypeAdapter(HomePageModel::class.java, HomePageDeserializer())
        .registerTypeAdapter(ResultsPageModel::class.java, ResultsPageModelDeserializer())
        .registerTypeAdapter(ResultsPageModel.ResultPage::class.java, ResultPageDeserializer())
        .registerTypeAdapter(ScanResultPageModel::class.java, ScanResultPageDeserializer())
        .registerTypeAdapter(SettingsModel::class.java, SettingsModelDeserializer())
        .registerTypeAdapter(UpdateModel::class.java, UpdateVersionsDeserializer())
        .registerTypeAdapter(ShopPageModel::class.java, ShopModelDeserializer())
        .registerTypeAdapter(WelraDorContest::class.java, WelraDorContestDeserializer())
        .registerTypeAdapter(DiscoveryPage::class.java, DiscoveryPageDeserializer())
        .create()
}
