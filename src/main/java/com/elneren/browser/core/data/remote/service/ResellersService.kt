/*
 * A Retrofit API with two suspending GET calls, for port lists and server lists. Each returns a
 * raw Response that wraps a ResellersApiResult.
 */
package com.elneren.browser.core.data.remote.service

import com.elneren.browser.core.data.remote.entities.ResellersApiResult
import retrofit2.Response
import retrofit2.http.GET

interface ResellersService {

    @GET("v3_1/ports")
    suspend fun getPorts(): Response<ResellersApiResult<List<ResellersApiResult.Port>>>

    @GET("v3_1/servers")
    suspend fun getServers(): Response<ResellersApiResult<List<ResellersApiResult.Server>>>
}
