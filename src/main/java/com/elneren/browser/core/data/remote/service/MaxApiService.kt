/*
 * A Retrofit API with one suspending POST call that sends a VpnConfParam as the body. It returns
 * the raw Response, so callers must check the HTTP status before reading MaxApiResult.
 */
package com.elneren.browser.core.data.remote.service

import com.elneren.browser.core.data.remote.entities.MaxApiResult
import com.elneren.browser.core.data.remote.entities.VpnConfData
import com.elneren.browser.core.data.remote.entities.VpnConfParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MaxApiService {

    @POST("maxvpn/getvpnconfig")
    suspend fun getVpnConf(@Body param: VpnConfParam): Response<MaxApiResult<VpnConfData>>
}
