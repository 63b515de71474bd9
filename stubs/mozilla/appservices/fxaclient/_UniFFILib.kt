// Stands in for the loader of application-services' native library (libmegazord cannot be had
// here): the accounts functions are served in process by [FxaLibrary].
package mozilla.appservices.fxaclient

import com.sun.jna.Pointer

internal typealias RB = RustBuffer.ByValue

@Suppress("FunctionName", "FunctionParameterNaming")
internal interface _UniFFILib {
    companion object {
        /**
         * Here INSTANCE is an FxaLibrary created in this process on first use, whereas generated
         * UniFFI bindings load the native library through JNA. This interface also does not extend
         * JNA's Library.
         */
        internal val INSTANCE: _UniFFILib by lazy { FxaLibrary() }
    }

    fun fxa_client_50fc_FirefoxAccount_new(contentUrl: RB, clientId: RB, redirectUri: RB, tokenServerUrlOverride: RB, status: RustCallStatus): Pointer
    fun fxa_client_50fc_FirefoxAccount_from_json(data: RB, status: RustCallStatus): Pointer
    fun ffi_fxa_client_50fc_FirefoxAccount_object_free(ptr: Pointer, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_to_json(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_get_profile(ptr: Pointer, ignoreCache: Byte, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_authorize_code_using_session_token(ptr: Pointer, params: RB, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_get_token_server_endpoint_url(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_get_pairing_authority_url(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_get_session_token(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_handle_push_message(ptr: Pointer, payload: RB, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_disconnect(ptr: Pointer, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_begin_oauth_flow(ptr: Pointer, scopes: RB, entrypoint: RB, metrics: RB, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_check_authorization_status(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_complete_oauth_flow(ptr: Pointer, code: RB, state: RB, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_begin_pairing_flow(ptr: Pointer, pairingUrl: RB, scopes: RB, entrypoint: RB, metrics: RB, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_get_manage_account_url(ptr: Pointer, entrypoint: RB, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_get_manage_devices_url(ptr: Pointer, entrypoint: RB, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_ensure_capabilities(ptr: Pointer, supportedCapabilities: RB, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_get_access_token(ptr: Pointer, scope: RB, ttl: RB, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_clear_access_token_cache(ptr: Pointer, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_set_device_name(ptr: Pointer, displayName: RB, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_clear_device_name(ptr: Pointer, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_get_current_device_id(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_get_devices(ptr: Pointer, ignoreCache: Byte, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_get_attached_clients(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_set_push_subscription(ptr: Pointer, subscription: RB, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_initialize_device(ptr: Pointer, name: RB, deviceType: RB, supportedCapabilities: RB, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_poll_device_commands(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_send_single_tab(ptr: Pointer, targetDeviceId: RB, title: RB, url: RB, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_get_connection_success_url(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_handle_session_token_change(ptr: Pointer, sessionToken: RB, status: RustCallStatus)
    fun fxa_client_50fc_FirefoxAccount_gather_telemetry(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_is_in_migration_state(ptr: Pointer, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_migrate_from_session_token(ptr: Pointer, sessionToken: RB, kSync: RB, kXcs: RB, copySessionToken: Byte, status: RustCallStatus): RB
    fun fxa_client_50fc_FirefoxAccount_retry_migrate_from_session_token(ptr: Pointer, status: RustCallStatus): RB
}
