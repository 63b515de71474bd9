// Stands in for application-services' generated accounts interface (not served).
package mozilla.appservices.fxaclient

interface FirefoxAccountInterface {
    fun getProfile(ignoreCache: Boolean): Profile
    fun authorizeCodeUsingSessionToken(params: AuthorizationParameters): String
    fun getTokenServerEndpointUrl(): String
    fun getPairingAuthorityUrl(): String
    fun getSessionToken(): String
    fun handlePushMessage(payload: String): List<AccountEvent>
    fun disconnect()
    fun beginOauthFlow(scopes: List<String>, entrypoint: String, metrics: MetricsParams?): String
    fun checkAuthorizationStatus(): AuthorizationInfo
    fun completeOauthFlow(code: String, state: String)
    fun beginPairingFlow(pairingUrl: String, scopes: List<String>, entrypoint: String, metrics: MetricsParams?): String
    fun getManageAccountUrl(entrypoint: String): String
    fun getManageDevicesUrl(entrypoint: String): String
    fun ensureCapabilities(supportedCapabilities: List<DeviceCapability>)
    fun getAccessToken(scope: String, ttl: Long?): AccessTokenInfo
    fun clearAccessTokenCache()
    fun setDeviceName(displayName: String)
    fun clearDeviceName()
    fun getCurrentDeviceId(): String
    fun getDevices(ignoreCache: Boolean): List<Device>
    fun getAttachedClients(): List<AttachedClient>
    fun setPushSubscription(subscription: DevicePushSubscription)
    fun initializeDevice(name: String, deviceType: DeviceType, supportedCapabilities: List<DeviceCapability>)
    fun pollDeviceCommands(): List<IncomingDeviceCommand>
    fun sendSingleTab(targetDeviceId: String, title: String, url: String)
    fun getConnectionSuccessUrl(): String
    fun handleSessionTokenChange(sessionToken: String)
    fun gatherTelemetry(): String
    fun isInMigrationState(): MigrationState
    fun migrateFromSessionToken(sessionToken: String, kSync: String, kXcs: String, copySessionToken: Boolean): FxAMigrationResult
    fun retryMigrateFromSessionToken(): FxAMigrationResult
    fun toJson(): String
}
