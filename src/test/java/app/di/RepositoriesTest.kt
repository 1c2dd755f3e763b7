/*
 * Checks each repository against BackendServer through the Retrofit built by BackendTestBase. The
 * cases cover next and historic draws, result and brand pages, the home page, ticket scans,
 * messages, settings and versions, shop search, offline answers from the cache and a server error.
 * Each test reads a repository's LiveData through awaitResult and asserts on the data it returns.
 */
package app.di

import app.brandpage.BrandPageRepository
import app.cache.base.CacheEntry
import app.historic.HistoricRepository
import app.messages.MessageRepositoryImpl
import app.nextdraw.NextDrawRepository
import app.results.api.ResultsRepositoryImpl
import app.scan.api.ScanRepositoryImpl
import app.scan.api.ScanResultRepositoryImpl
import app.session.UpdateRepositoryImpl
import app.settings2.SettingsRepositoryImpl
import app.shop.model.PosRepositoryImpl
import app.shop.model.ShopRepositoryImpl
import be.pelvitra.applicationservice.home.HomePageRepositoryImpl
import be.pelvitra.service.base.model.ServiceUnavailableException
import be.pelvitra.service.base.model.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.BackendServer
import java.time.LocalDate

/** Each repository family answers with the stand-in backend's data through its LiveData. */
class RepositoriesTest : BackendTestBase() {

    @Test
    fun drawsComeForTheNextDrawAndForTwentyWeeksBack() {
        // Next draws come back keyed by draw id.
        val next = awaitResult(NextDrawRepository(dao, ApiModule.providePlayService(retrofit)).getAllNextDraws("en"))
        assertEquals("Lotto", next.data!!["Lotto6"]!!.name)

        val today = LocalDate.now()
        val historic = HistoricRepository(dao, ApiModule.provideGiftService(retrofit))
        // Twenty weeks of two draws make about 40 draws, and the range 39..41 allows for where
        // today falls in the week.
        val summary = awaitResult(historic.getDrawSummary("en", "Lotto6", today.minusWeeks(20).toString(), today.toString()))
        // Two draws a week.
        assertTrue(summary.data!!.gameDraws!!.size in 39..41)

        // The latest draw must hold one event with one draw and one result set, whose main values
        // are six space-separated numbers.
        val latest = awaitResult(historic.getLatestDraws("en", "Lotto6")).data!!.gameEvents!!.single()
        val numbers = latest.gameDraws!!.single().resultSets!!.single().mainValues!!.split(" ")
        assertEquals(6, numbers.size)
        // The latest draw must be the summary's first entry, so the summary lists newest first.
        assertEquals(latest.drawDate, summary.data!!.gameDraws!!.first().drawDate)
    }

    @Test
    fun resultPagesResolveTheirLinkedGames() {
        val results = ResultsRepositoryImpl(dao, ApiModule.provideWalletService(retrofit))
        val page = awaitResult(results.getResultPage("en")).data!!
        assertEquals(6, page.resultList.size)
        assertEquals("Lotto6", page.resultList.first().game!!.drawId)
        assertNotNull(page.resultList.first().raffleCode)

        // The component's game title and its banner's draw id are checked separately, since they
        // differ.
        val component = awaitResult(results.getDrawResult("Elot", "en")).data!!
        assertEquals("EuroMillions", component.game!!.title)
        assertEquals("Elot", component.resultBanner!!.drawId)

        val brand = awaitResult(BrandPageRepository(dao, ApiModule.provideCacheService(retrofit)).getBrandPage("Keno", "en")).data!!
        assertEquals("How to play Keno", brand.gameDetailsHeading)
    }

    @Test
    fun theHomePageLeavesOutBannersPastTheirUnpublishDate() {
        val home = awaitResult(HomePageRepositoryImpl(dao, ApiModule.provideHomeService(retrofit)).getHomePage("en")).data!!
        // As the test name says, carousel banners past their unpublish date are left out, which
        // leaves these two in this order.
        assertEquals(listOf("Elot", "Lotto6"), home.carouselBanners!!.map { it.drawId })
        assertEquals(listOf("Lotto6", "Elot", "Keno"), home.favouriteGames!!.map { it.drawId })
        assertEquals(190000000, home.specialBalloonBanner!!.jackpot)
    }

    @Test
    fun aScannedTicketIsCheckedAgainstItsDraw() {
        val scan = ScanRepositoryImpl(ApiModule.provideProfileService(retrofit))
        val pending = awaitResult(scan.getTicketInfo("3101;000314159265;12;0003", null, "device-1")).data!!
        assertEquals("NOT_WINNER_YET", pending.status)

        // Any of three settled statuses passes, but the total amount must equal the sum of the
        // prize amounts.
        val checked = awaitResult(scan.getTicketInfo("3101;000481516234;12;0001", "1234567890", "device-1")).data!!
        assertTrue(checked.status in setOf("NOT_WINNER", "WINNER_CASH", "WINNER_CLAIM"))
        assertEquals(checked.prizes!!.sumOf { it.amount!! }, checked.amount)

        val board = awaitResult(scan.getBoardData("3101;000481516234;12;0001")).data!!
        assertEquals(3, board.mainDraw!!.boards!!.size)

        val page = awaitResult(ScanResultRepositoryImpl(dao, ApiModule.provideNotificationService(retrofit)).getScanResultPage("en")).data!!
        assertEquals("Lotto", page.results.first().gameName)
        assertEquals("Joker+", page.results.first().campaignGameInSpotlight!!.title)
    }

    @Test
    fun aDeletedMessageIsGoneFromTheList() {
        val messages = MessageRepositoryImpl(ApiModule.provideDrawService(retrofit))
        assertEquals(4, awaitResult(messages.getMessages()).data!!.size)
        // Reading message m-1002 removes it: the next list falls from four to three, with the rest
        // kept in order.
        assertEquals("m-1002", awaitResult(messages.getMessage("m-1002")).data!!.id)
        assertEquals(listOf("m-1001", "m-1003", "m-1004"), awaitResult(messages.getMessages()).data!!.map { it.id })
    }

    @Test
    fun settingsAndVersionsComeFromTheirPages() {
        val settings = awaitResult(SettingsRepositoryImpl(dao, ApiModule.provideBettingService(retrofit)).loadSettings("en")).data!!
        assertEquals("Terms of use", settings.settings["terms_of_use"]!!.name)
        assertEquals(6, settings.drawGames.size)

        val versions = awaitResult(UpdateRepositoryImpl(dao, ApiModule.provideHistoryService(retrofit)).getVersions()).data!!
        assertEquals(378, versions.latestReleasedVersion)
    }

    @Test
    fun shopsAreSearchedInTheBoxAndByOpeningHours() {
        val pos = PosRepositoryImpl().apply { api = ApiModule.provideSettingsService(retrofit) }
        // The two points bound the search box, and setting the last flag to true drops shop 1007,
        // as the opening-hours case in the test name expects.
        val brussels = awaitResult(pos.searchPos(null, "50.90;4.30", "50.80;4.40", false)).map { it.posId }
        assertEquals(listOf(1001L, 1002L, 1003L, 1004L, 1007L), brussels)
        val open = awaitResult(pos.searchPos(null, "50.90;4.30", "50.80;4.40", true)).map { it.posId }
        assertFalse(1007L in open)

        assertEquals("Antwerpen", awaitResult(pos.getPos(1005)).data!!.address!!.city)

        val shop = ShopRepositoryImpl().apply { api = ApiModule.provideSupportService(retrofit) }
        // getShopDetails and getPlayNowRedirect give plain values rather than Resources, so
        // awaitResult returns the first non-null one.
        assertEquals("Elot", awaitResult(shop.getShopDetails("en"))!!.gameInSpotlight!!.drawId)
        assertEquals("mlitp://pos?open=true", awaitResult(shop.getPlayNowRedirect("en")).value)
    }

    @Test
    fun withoutAConnectionAPageSeenBeforeIsAnsweredFromTheCache() {
        val results = ResultsRepositoryImpl(dao, ApiModule.provideWalletService(retrofit))
        // A successful read comes first so that the page can be stored.
        assertEquals(Status.SUCCESS, awaitResult(results.getResultPage("en")).status)
        // The cache stores the answer on a background thread.
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s for a CacheEntry to exist before stopping the server, so the offline
        // read does not race the write.
        while (realm.where(CacheEntry::class.java).findAll().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        BackendServer.stop()
        // The same page, asked again with the server stopped, must succeed with all six results
        // taken from the cache.
        val offline = awaitResult(results.getResultPage("en"))
        assertEquals(Status.SUCCESS, offline.status)
        assertEquals(6, offline.data!!.resultList.size)
        // A draw result that was never fetched has no cache entry and must end in ERROR.
        val never = awaitResult(results.getDrawResult("Keno", "en"))
        assertEquals(Status.ERROR, never.status)
    }

    @Test
    fun aServerErrorReachesTheCallerAsAnErrorResource() {
        // ApiResponse.create builds ServiceUnavailableException only for a 503, so this ticket is
        // expected to get that status from the server.
        val down = awaitResult(ScanRepositoryImpl(ApiModule.provideProfileService(retrofit))
            .getTicketInfo("3101;000999999999;12;0005", null, "device-1"))
        assertEquals(Status.ERROR, down.status)
        assertTrue(down.error!!.throwable is ServiceUnavailableException)
    }
}
