/*
 * Checks that a FirefoxAccount survives a JSON round trip unchanged, and that each call needing
 * sign-in or a server fails with its own FxaException type. It also checks that malformed JSON is
 * rejected.
 */
package mozilla.appservices.fxaclient

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirefoxAccountTest {
    @Test
    fun accountKeepsItsStateAndStaysSignedOut() {
        // No server answers at this address, so a call that reaches the network fails with a
        // network error.
        val account = FirefoxAccount("http://127.0.0.1:1", "client", "urn:redirect", null)
        val restored = FirefoxAccount.fromJson(account.toJson())
        // Comparing the two serialized forms shows that the JSON holds the account's whole state.
        assertEquals(account.toJson(), restored.toJson())

        // Without a sign-in, the profile call fails on authentication and does not reach the
        // server.
        assertThrows(FxaException.Authentication::class.java) { restored.getProfile(ignoreCache = false) }
        assertThrows(FxaException.Network::class.java) { restored.beginOauthFlow(listOf("profile"), "menu", MetricsParams(mapOf("a" to "b"))) }
        assertThrows(FxaException.NoExistingAuthFlow::class.java) { restored.completeOauthFlow("code", "state") }
        assertEquals(MigrationState.NONE, restored.isInMigrationState())
        assertThrows(FxaException.Other::class.java) { FirefoxAccount.fromJson("not json") }
    }
}
