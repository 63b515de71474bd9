/*
 * Wraps a native account object, reached through a JNA pointer, so Kotlin code can drive login,
 * OAuth, device, push and migration operations. Each instance method converts its Kotlin arguments
 * with an FfiConverter. It passes them, with the pointer and a fresh RustCallStatus, to a native
 * function on _UniFFILib.INSTANCE, then converts the returned value back into a Kotlin type.
 * callWithResult guards every instance call with a shared counter, so the pointer stays valid
 * until the last in-flight call ends, and frees it through freeRustArcPtr once the counter reaches
 * zero. rustCallWithHandler checks the status after each native call and turns errors and panics
 * into exceptions.
 */
package mozilla.appservices.fxaclient

import com.sun.jna.Pointer

/**
 * The primary constructor only hands the pointer to FFIObject. The secondary constructor and
 * fromJson first obtain a pointer from native code and then delegate here.
 */
class FirefoxAccount(pointer: Pointer) : FFIObject(pointer), FirefoxAccountInterface {

    /**
     * Creates a new native account and wraps the pointer it returns. A null tokenServerUrlOverride
     * is passed as an absent optional string. Failures go through NullCallStatusErrorHandler
     * rather than FxaException.ErrorHandler, and a panic still surfaces as InternalException from
     * rustCallWithHandler.
     */
    constructor(contentUrl: String, clientId: String, redirectUri: String, tokenServerUrlOverride: String?) :
        this(
            rustCallWithHandler(NullCallStatusErrorHandler) { e ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_new(
                    FfiConverterString.lower(contentUrl),
                    FfiConverterString.lower(clientId),
                    FfiConverterString.lower(redirectUri),
                    FfiConverterOptionalString.lower(tokenServerUrlOverride), e
                )
            }
        )

    // Keeps the Rust object alive for the duration of the call; the last release frees it.
    private inline fun <U, E : Exception> callWithResult(
        errorHandler: CallStatusErrorHandler<E>,
        block: (e: RustCallStatus, pointer: Pointer) -> U
    ): U {
        // Increments the counter with compare-and-set inside a retry loop. If another thread
        // changes the value between get and compareAndSet, the set fails and the loop reads again,
        // so no increment is lost and no call can start after the count has hit zero.
        while (true) {
            val count = callCounter.get()
            // Zero means the pointer has already been released, so the call is refused before any
            // native code can touch freed memory.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment before it overflows, since adding one to Long.MAX_VALUE would
            // wrap to a negative count.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        // The block receives this object's pointer as a parameter, so each native call uses it
        // only while the count is raised.
        try {
            return rustCallWithHandler(errorHandler) { e -> block(e, pointer) }
        } finally {
            // Runs whether the native call returned or threw, so a failing call still gives up its
            // hold. Example: if the counter is 2 during a call and a concurrent release lowers it
            // to 1, this decrement reaches 0 and this thread, not the releaser, frees the pointer.
            if (callCounter.decrementAndGet() == 0L) {
                freeRustArcPtr()
            }
        }
    }

    /** Gets the logged-in user's profile.
     */
    @Throws(FxaException::class, InternalException::class)
    override fun getProfile(ignoreCache: Boolean): Profile {
        // ignoreCache is passed as a boolean. The returned buffer is converted into a Profile by
        // FfiConverterTypeProfile, and error statuses are turned into exceptions by
        // FxaException.ErrorHandler.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_profile(
                    pointer,
                    FfiConverterBoolean.lower(ignoreCache)
                    , 
                    e
                )
            }.let { FfiConverterTypeProfile.lift(it) }
        }

    /**
     * Called from callWithResult when the counter drops to zero. It calls rustCallWithHandler
     * directly because no hold remains to take. Any later method call on this object throws
     * IllegalStateException.
     */
    override fun freeRustArcPtr() {
        rustCallWithHandler(NullCallStatusErrorHandler) { status ->
            _UniFFILib.INSTANCE.ffi_fxa_client_50fc_FirefoxAccount_object_free(pointer, status)
        }
    }
    

    /** Fetch an OAuth code for a particular client using a session token from the account state.
     *
     * # Arguments
     *
     *   - `AuthorizationParameters` - Parameters for the requested oauth flow.
     */
    @Throws(FxaException::class, InternalException::class)
    override fun authorizeCodeUsingSessionToken(params: AuthorizationParameters): String {
        // The parameters object is converted with its own type converter, and the resulting code
        // is converted back as a plain string.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_authorize_code_using_session_token(
                    pointer,
                    FfiConverterTypeAuthorizationParameters.lower(params)
                    , 
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    /**
     * Takes nothing but the pointer and the status. The string result comes back as a native
     * buffer and is converted with FfiConverterString.
     */
    @Throws(FxaException::class, InternalException::class)
    override fun getTokenServerEndpointUrl(): String {
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_token_server_endpoint_url(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun getPairingAuthorityUrl(): String {
        // Same call shape as getTokenServerEndpointUrl, using a different native function.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_pairing_authority_url(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    /** Get the session token.
     */
    @Throws(FxaException::class, InternalException::class)
    override fun getSessionToken(): String {
        // Any failure status becomes an exception from FxaException.ErrorHandler, so a returned
        // string always comes from a successful call.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_session_token(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun handlePushMessage(payload: String): List<AccountEvent> {
        // The payload is handed over as a plain string, and the result is converted as a sequence,
        // so one payload can yield several AccountEvent values.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_handle_push_message(
                    pointer,
                    FfiConverterString.lower(payload)
                    , 
                    e
                )
            }.let { FfiConverterSequenceTypeAccountEvent.lift(it) }
        }
    

    /**
     * Uses NullCallStatusErrorHandler and declares no checked exceptions. The block's Unit result
     * is what gets returned.
     */
    override fun disconnect() {
        return     callWithResult(NullCallStatusErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_disconnect(
                    pointer,
                    
                    e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun beginOauthFlow(scopes: List<String>, entrypoint: String, metrics: MetricsParams?): String {
        // scopes is passed as a sequence and metrics as an optional value, so a null metrics is
        // sent as absent. The string result is converted back unchanged.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_begin_oauth_flow(
                    pointer,
                    FfiConverterSequenceString.lower(scopes)
                    , FfiConverterString.lower(entrypoint)
                    , FfiConverterOptionalTypeMetricsParams.lower(metrics), e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun checkAuthorizationStatus(): AuthorizationInfo {
        // The returned buffer is converted into an AuthorizationInfo. Errors are turned into
        // exceptions the same way as in the other FxaException-handled calls.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_check_authorization_status(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterTypeAuthorizationInfo.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun completeOauthFlow(code: String, state: String) {
        // code and state are passed in that order to match the native parameters. Swapping the
        // arguments would put each value in the other's slot without any type error, since both
        // are strings.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_complete_oauth_flow(
                    pointer,
                    FfiConverterString.lower(code)
                    , FfiConverterString.lower(state)
                    , e
                )
            }
        }
    

    /** Constructs a URL used to begin a pairing flow.
     */
    @Throws(FxaException::class, InternalException::class)
    override fun beginPairingFlow(pairingUrl: String, scopes: List<String>, entrypoint: String, metrics: MetricsParams?): String {
        // Native argument order is pairingUrl, scopes, entrypoint, metrics. As in beginOauthFlow,
        // metrics is optional and scopes is a sequence.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_begin_pairing_flow(
                    pointer,
                    FfiConverterString.lower(pairingUrl)
                    , FfiConverterSequenceString.lower(scopes)
                    , FfiConverterString.lower(entrypoint)
                    , FfiConverterOptionalTypeMetricsParams.lower(metrics), e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun getManageAccountUrl(entrypoint: String): String {
        // entrypoint is the only argument besides the pointer. The URL string is converted back
        // with FfiConverterString.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_manage_account_url(
                    pointer,
                    FfiConverterString.lower(entrypoint)
                    , 
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun getManageDevicesUrl(entrypoint: String): String {
        // Same shape as getManageAccountUrl but calls the devices variant of the native function.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_manage_devices_url(
                    pointer,
                    FfiConverterString.lower(entrypoint)
                    , 
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun ensureCapabilities(supportedCapabilities: List<DeviceCapability>) {
        // The capability list is passed as a sequence of DeviceCapability values. No value comes
        // back, so the method returns Unit.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_ensure_capabilities(
                    pointer,
                    FfiConverterSequenceTypeDeviceCapability.lower(supportedCapabilities)
                    , 
                    e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun getAccessToken(scope: String, ttl: Long?): AccessTokenInfo {
        // ttl is an optional Long, so null is sent as an absent value rather than as zero. The
        // result is converted into an AccessTokenInfo.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_access_token(
                    pointer,
                    FfiConverterString.lower(scope)
                    , FfiConverterOptionalLong.lower(ttl), e
                )
            }.let { FfiConverterTypeAccessTokenInfo.lift(it) }
        }
    

    /** Clear the access token cache.
     */
    override fun clearAccessTokenCache() {
        // Like disconnect, this call uses NullCallStatusErrorHandler and declares no checked
        // exceptions.
        return     callWithResult(NullCallStatusErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_clear_access_token_cache(
                    pointer,
                    
                    e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun setDeviceName(displayName: String) {
        // The new name is passed as a string, and the call returns nothing.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_set_device_name(
                    pointer,
                    FfiConverterString.lower(displayName)
                    , 
                    e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun clearDeviceName() {
        // Takes no argument and returns nothing. Failures are thrown through
        // FxaException.ErrorHandler.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_clear_device_name(
                    pointer,
                    
                    e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun getCurrentDeviceId(): String {
        // The device id is converted back as a plain string.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_current_device_id(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun getDevices(ignoreCache: Boolean): List<Device> {
        // ignoreCache is passed as a boolean, and the result is converted as a sequence of Device
        // values.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_devices(
                    pointer,
                    FfiConverterBoolean.lower(ignoreCache)
                    , 
                    e
                )
            }.let { FfiConverterSequenceTypeDevice.lift(it) }
        }
    

    /** Retrieve the list of attached clients.
    */
    @Throws(FxaException::class, InternalException::class)
    override fun getAttachedClients(): List<AttachedClient> {
        // The result is converted as a sequence of AttachedClient values.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_attached_clients(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterSequenceTypeAttachedClient.lift(it) }
        }
    

    /** Set the device push subscription for the current device.
     */
    @Throws(FxaException::class, InternalException::class)
    override fun setPushSubscription(subscription: DevicePushSubscription) {
        // The subscription record is converted with its own type converter, and the call returns
        // nothing.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_set_push_subscription(
                    pointer,
                    FfiConverterTypeDevicePushSubscription.lower(subscription)
                    , 
                    e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun initializeDevice(name: String, deviceType: DeviceType, supportedCapabilities: List<DeviceCapability>) {
        // Passes name, deviceType and the capability sequence in that order, each through its
        // matching converter.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_initialize_device(
                    pointer,
                    FfiConverterString.lower(name)
                    , FfiConverterTypeDeviceType.lower(deviceType), FfiConverterSequenceTypeDeviceCapability.lower(supportedCapabilities), e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun pollDeviceCommands(): List<IncomingDeviceCommand> {
        // The result is converted as a sequence, so one poll can return several
        // IncomingDeviceCommand values.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_poll_device_commands(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterSequenceTypeIncomingDeviceCommand.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun sendSingleTab(targetDeviceId: String, title: String, url: String) {
        // Three strings are passed in the order targetDeviceId, title, url. Because all three
        // share a type, an argument-order mistake here would not be caught at compile time.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_send_single_tab(
                    pointer,
                    FfiConverterString.lower(targetDeviceId)
                    , FfiConverterString.lower(title)
                    , FfiConverterString.lower(url)
                    , e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun getConnectionSuccessUrl(): String {
        // Takes no arguments, and the string result is converted with FfiConverterString.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_get_connection_success_url(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun handleSessionTokenChange(sessionToken: String) {
        // The new token is passed as a string, and the call returns nothing.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_handle_session_token_change(
                    pointer,
                    FfiConverterString.lower(sessionToken)
                    , 
                    e
                )
            }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun gatherTelemetry(): String {
        // Returns the string exactly as the native side produced it.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_gather_telemetry(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterString.lift(it) }
        }
    
    /**
     * Declares no checked exceptions and uses NullCallStatusErrorHandler. The result is converted
     * into a MigrationState.
     */
    override fun isInMigrationState(): MigrationState {
        return     callWithResult(NullCallStatusErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_is_in_migration_state(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterTypeMigrationState.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun migrateFromSessionToken(
        sessionToken: String,
        kSync: String,
        kXcs: String,
        copySessionToken: Boolean
    ): FxAMigrationResult {
        // Passes sessionToken, kSync, kXcs and copySessionToken in that order. The three key and
        // token strings share one type, so their order is not checked by the compiler.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_migrate_from_session_token(
                    pointer,
                    FfiConverterString.lower(sessionToken)
                    , FfiConverterString.lower(kSync), FfiConverterString.lower(kXcs), FfiConverterBoolean.lower(copySessionToken), e
                )
            }.let { FfiConverterTypeFxAMigrationResult.lift(it) }
        }
    

    @Throws(FxaException::class, InternalException::class)
    override fun retryMigrateFromSessionToken(): FxAMigrationResult {
        // Takes no arguments beyond the pointer, and the result is converted into the same
        // FxAMigrationResult type as migrateFromSessionToken.
        return     callWithResult(FxaException.ErrorHandler) { e, pointer ->
                _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_retry_migrate_from_session_token(
                    pointer,
                    
                    e
                )
            }.let { FfiConverterTypeFxAMigrationResult.lift(it) }
        }
    

    @Throws(FxaException::class)
    override fun toJson(): String {
        // Goes through callWithResult like the other instance methods, so calling it after the
        // pointer is freed throws IllegalStateException.
        return callWithResult(FxaException.ErrorHandler) { e, pointer ->
        _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_to_json(
            pointer,
            e
        )}.let { FfiConverterString.lift(it) }
    }

    /**
     * fromJson cannot use callWithResult because no instance or counter exists yet. It calls
     * rustCallWithHandler directly and wraps the returned pointer with the primary constructor.
     */
    companion object {
        /**
         * Restores a `FirefoxAccount` from its serialized JSON state.
         */
        fun fromJson(data: String): FirefoxAccount
        = rustCallWithHandler(FxaException.ErrorHandler) { e -> 
            _UniFFILib.INSTANCE.fxa_client_50fc_FirefoxAccount_from_json(FfiConverterString.lower(data), e)
        }.let(::FirefoxAccount)
    }
}

// Runs a Rust call and turns a non-success call status into the matching exception.
private inline fun <U, E : Exception> rustCallWithHandler(
    errorHandler: CallStatusErrorHandler<E>,
    callback: (RustCallStatus) -> U
): U {
    // A fresh status for each call, so a code left over from an earlier call cannot be read as
    // this one's.
    val status = RustCallStatus()
    val returnValue = callback(status)
    // On success the error buffer is not read, and the native return value is passed straight
    // through.
    if (status.isSuccess()) {
        return returnValue
    }
    // An expected error: the handler turns the serialized error buffer into its exception type E,
    // which is thrown. The native return value is discarded.
    if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    }
    // Any code other than success, error or panic is reported with its raw value.
    if (!status.isPanic()) {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
    // A panic may carry a message in the error buffer. An empty buffer falls back to the fixed
    // text below.
    if (status.error_buf.len > 0) {
        throw InternalException(FfiConverterString.lift(status.error_buf))
    }
    throw InternalException("Rust panic")
}
