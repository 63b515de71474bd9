// Stands in for the accounts component of application-services' native library (not available):
// an account that keeps its configuration, serializes it, and stays signed out. Calls that need a
// signed-in user fail with Authentication, calls that need the accounts server with Network.
package mozilla.appservices.fxaclient

import com.sun.jna.Pointer
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal class FxaLibrary : _UniFFILib {
    private data class Config(val contentUrl: String, val clientId: String, val redirectUri: String, val tokenServerUrlOverride: String?)

    private val accounts = ConcurrentHashMap<Long, Config>()
    private val handles = AtomicLong(1)

    private fun account(ptr: Pointer) = accounts.getValue(Pointer.nativeValue(ptr))

    private fun <T> call(status: RustCallStatus, failed: T, block: () -> T): T = try {
        block()
    } catch (e: FxaException) {
        status.code = 1
        status.error_buf = FfiConverterTypeFxaError.lower(e)
        failed
    } catch (e: Exception) {
        status.code = 2
        status.error_buf = FfiConverterString.lower(e.toString())
        failed
    }

    private fun open(config: Config) = Pointer(handles.getAndIncrement().also { accounts[it] = config })

    private fun signedOut(status: RustCallStatus) = call(status, RB()) { throw FxaException.Authentication("the account is signed out") }

    private fun offline(ptr: Pointer, status: RustCallStatus) =
        call(status, RB()) { throw FxaException.Network("no accounts server at ${account(ptr).contentUrl}") }

    override fun fxa_client_50fc_FirefoxAccount_new(contentUrl: RB, clientId: RB, redirectUri: RB, tokenServerUrlOverride: RB, status: RustCallStatus) =
        call(status, Pointer(0)) {
            open(
                Config(
                    FfiConverterString.lift(contentUrl),
                    FfiConverterString.lift(clientId),
                    FfiConverterString.lift(redirectUri),
                    FfiConverterOptionalString.lift(tokenServerUrlOverride),
                ),
            )
        }

    override fun fxa_client_50fc_FirefoxAccount_from_json(data: RB, status: RustCallStatus) = call(status, Pointer(0)) {
        val json = try {
            JSONObject(FfiConverterString.lift(data))
        } catch (e: org.json.JSONException) {
            throw FxaException.Other("malformed account state: ${e.message}")
        }
        open(
            Config(
                json.getString("content_url"),
                json.getString("client_id"),
                json.getString("redirect_uri"),
                json.optString("token_server_url_override").ifEmpty { null },
            ),
        )
    }

    override fun ffi_fxa_client_50fc_FirefoxAccount_object_free(ptr: Pointer, status: RustCallStatus) {
        accounts.remove(Pointer.nativeValue(ptr))
    }

    /**
     * Only the four configuration values are written, so an account restored through from_json has
     * no tokens or profile, while the real library serializes the whole account state.
     */
    override fun fxa_client_50fc_FirefoxAccount_to_json(ptr: Pointer, status: RustCallStatus) = call(status, RB()) {
        val config = account(ptr)
        FfiConverterString.lower(
            JSONObject().put("content_url", config.contentUrl).put("client_id", config.clientId)
                .put("redirect_uri", config.redirectUri).putOpt("token_server_url_override", config.tokenServerUrlOverride).toString(),
        )
    }

    override fun fxa_client_50fc_FirefoxAccount_get_profile(ptr: Pointer, ignoreCache: Byte, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_authorize_code_using_session_token(ptr: Pointer, params: RB, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_get_token_server_endpoint_url(ptr: Pointer, status: RustCallStatus) = offline(ptr, status)
    override fun fxa_client_50fc_FirefoxAccount_get_pairing_authority_url(ptr: Pointer, status: RustCallStatus) = offline(ptr, status)
    override fun fxa_client_50fc_FirefoxAccount_get_session_token(ptr: Pointer, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_handle_push_message(ptr: Pointer, payload: RB, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_disconnect(ptr: Pointer, status: RustCallStatus) = Unit
    override fun fxa_client_50fc_FirefoxAccount_begin_oauth_flow(ptr: Pointer, scopes: RB, entrypoint: RB, metrics: RB, status: RustCallStatus) =
        offline(ptr, status)
    override fun fxa_client_50fc_FirefoxAccount_check_authorization_status(ptr: Pointer, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_complete_oauth_flow(ptr: Pointer, code: RB, state: RB, status: RustCallStatus) {
        call(status, Unit) { throw FxaException.NoExistingAuthFlow("no OAuth flow was begun") }
    }
    override fun fxa_client_50fc_FirefoxAccount_begin_pairing_flow(ptr: Pointer, pairingUrl: RB, scopes: RB, entrypoint: RB, metrics: RB, status: RustCallStatus) =
        offline(ptr, status)
    override fun fxa_client_50fc_FirefoxAccount_get_manage_account_url(ptr: Pointer, entrypoint: RB, status: RustCallStatus) = offline(ptr, status)
    override fun fxa_client_50fc_FirefoxAccount_get_manage_devices_url(ptr: Pointer, entrypoint: RB, status: RustCallStatus) = offline(ptr, status)
    override fun fxa_client_50fc_FirefoxAccount_ensure_capabilities(ptr: Pointer, supportedCapabilities: RB, status: RustCallStatus) {
        signedOut(status)
    }
    override fun fxa_client_50fc_FirefoxAccount_get_access_token(ptr: Pointer, scope: RB, ttl: RB, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_clear_access_token_cache(ptr: Pointer, status: RustCallStatus) = Unit
    override fun fxa_client_50fc_FirefoxAccount_set_device_name(ptr: Pointer, displayName: RB, status: RustCallStatus) {
        signedOut(status)
    }
    override fun fxa_client_50fc_FirefoxAccount_clear_device_name(ptr: Pointer, status: RustCallStatus) {
        signedOut(status)
    }
    override fun fxa_client_50fc_FirefoxAccount_get_current_device_id(ptr: Pointer, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_get_devices(ptr: Pointer, ignoreCache: Byte, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_get_attached_clients(ptr: Pointer, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_set_push_subscription(ptr: Pointer, subscription: RB, status: RustCallStatus) {
        signedOut(status)
    }
    override fun fxa_client_50fc_FirefoxAccount_initialize_device(ptr: Pointer, name: RB, deviceType: RB, supportedCapabilities: RB, status: RustCallStatus) {
        signedOut(status)
    }
    override fun fxa_client_50fc_FirefoxAccount_poll_device_commands(ptr: Pointer, status: RustCallStatus) = signedOut(status)
    override fun fxa_client_50fc_FirefoxAccount_send_single_tab(ptr: Pointer, targetDeviceId: RB, title: RB, url: RB, status: RustCallStatus) {
        signedOut(status)
    }
    override fun fxa_client_50fc_FirefoxAccount_get_connection_success_url(ptr: Pointer, status: RustCallStatus) = offline(ptr, status)
    override fun fxa_client_50fc_FirefoxAccount_handle_session_token_change(ptr: Pointer, sessionToken: RB, status: RustCallStatus) {
        signedOut(status)
    }
    /**
     * The same empty command lists come back on every call, whereas the library reports the
     * send-tab commands the account actually sent and received.
     */
    override fun fxa_client_50fc_FirefoxAccount_gather_telemetry(ptr: Pointer, status: RustCallStatus) =
        FfiConverterString.lower("""{"commands_sent":[],"commands_received":[]}""")
    override fun fxa_client_50fc_FirefoxAccount_is_in_migration_state(ptr: Pointer, status: RustCallStatus) =
        FfiConverterTypeMigrationState.lower(MigrationState.NONE)
    override fun fxa_client_50fc_FirefoxAccount_migrate_from_session_token(
        ptr: Pointer,
        sessionToken: RB,
        kSync: RB,
        kXcs: RB,
        copySessionToken: Byte,
        status: RustCallStatus,
    ) = offline(ptr, status)
    override fun fxa_client_50fc_FirefoxAccount_retry_migrate_from_session_token(ptr: Pointer, status: RustCallStatus) =
        call(status, RB()) { throw FxaException.Other("no migration is pending") }
}
