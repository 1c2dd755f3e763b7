package app.di

import app.auth.AuthorizationServiceImpl
import app.messages.MessageRepositoryImpl
import app.prefs.SharedPrefsStore
import be.pelvitra.service.base.model.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer

class TokenTest : BackendTestBase() {

    private fun messages() = MessageRepositoryImpl(ApiModule.provideDrawService(retrofit)).getMessages()

    @Test
    fun firstCallFetchesATokenAndAnExpiredOneIsRenewedOnce() {
        assertEquals("", auth.token)
        assertEquals(Status.SUCCESS, awaitResult(messages()).status)
        val first = auth.token
        assertTrue(first.isNotEmpty())

        BackendServer.expireTokens()
        assertEquals(Status.SUCCESS, awaitResult(messages()).status)
        assertNotEquals(first, auth.token)
    }

    @Test
    fun aClientTheServerDoesNotKnowGetsNoToken() {
        System.setProperty(Environment2.CLIENT_SECRET, "not-the-secret")
        val stranger = AuthorizationServiceImpl(SharedPrefsStore(RuntimeEnvironment.getApplication()),
            ApiModule.provideApiService(env.authToken), Environment2.PRODUCTION)
        assertEquals("", stranger.refreshToken())
    }
}
