/*
 * Fetches VPN server and port lists from the resellers service, keeping the last good result of
 * each in memory, and fetches VPN configuration from a second API without caching. A successful
 * server response is sorted by country code and stripped of blacklisted ids before it replaces the
 * cache. A failed response or a caught exception yields null and leaves the cache as it was.
 * Exceptions are reported through ReportManager, which must be initialized first, or an
 * IllegalAccessException is thrown instead.
 */
package com.elneren.browser.core.domain.repository

import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.data.remote.datasource.MaxApiDataSource
import com.elneren.browser.core.data.remote.datasource.ResellersDataSource
import com.elneren.browser.core.data.remote.entities.ResellersApiResult
import com.elneren.browser.core.data.remote.entities.VpnConfParam
import com.elneren.browser.core.getVpnServerBlackList

class ResellersRepository(
    val resellersDataSource: ResellersDataSource,
    val maxApiDataSource: MaxApiDataSource,
) {
    val serverListCache = arrayListOf<ResellersApiResult.Server>()
    val portListCache = arrayListOf<ResellersApiResult.Port>()

    suspend fun getServers(useCache: Boolean) =
        if (useCache and serverListCache.isNotEmpty()) {
            // Returns a copy, so callers can change the list without touching the cache; an empty
            // cache always forces a network call.
            ArrayList(serverListCache)
        } else
            try {
                resellersDataSource.resellersService.getServers().run {
                    if (isSuccessful)
                        body()?.data
                            ?.let { data ->
                                // Servers whose id is blacklisted in the remote config are left out
                                val blackList = getVpnServerBlackList()
                                data.sortedBy(ResellersApiResult.Server::countryCode)
                                    .filterNot { blackList.contains(it.id) }
                            }
                            ?.also {
                                // The cache is cleared and refilled only after a usable body
                                // arrives, so a null body or an error keeps the previous list.
                                serverListCache.clear()
                                serverListCache.addAll(it)
                            }
                    else null
                }
            } catch (e: Exception) {
                // Without an initialized ReportManager the error is not swallowed, and the caller
                // receives IllegalAccessException.
                if (ReportManager.singleton == null) throw IllegalAccessException("please init ReportManager")
                ReportManager.reportCrash(e)
                null
            }

    suspend fun getPorts(useCache: Boolean) =
        if (useCache and portListCache.isNotEmpty()) {
            ArrayList(portListCache)
        } else {
            try {
                resellersDataSource.resellersService.getPorts().run {
                    if (isSuccessful)
                        body()?.data?.also {
                            portListCache.clear()
                            portListCache.addAll(it)
                        }
                    else null
                }
            } catch (e: Exception) {
                if (ReportManager.singleton == null) throw IllegalAccessException("please init ReportManager")
                ReportManager.reportCrash(e)
                null
            }
        }

    @Throws(IllegalAccessException::class)
    suspend fun getVpnConf(vpnConfParam: VpnConfParam) =
        try {
            // Each call goes to the network, and the result is the body's data or null.
            maxApiDataSource.service.getVpnConf(vpnConfParam).run {
                if (isSuccessful)
                    body()?.data
                else null
            }
        } catch (e: Exception) {
            if (ReportManager.singleton == null) throw IllegalAccessException("please init ReportManager")
            ReportManager.reportCrash(e)
            null
        }
}
