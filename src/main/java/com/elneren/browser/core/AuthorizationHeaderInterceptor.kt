/*
 * Rebuilds each outgoing OkHttp request with a fixed bearer Authorization header and a JSON Accept
 * header, then passes the rebuilt request down the chain.
 */
package com.elneren.browser.core

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthorizationHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.method(request.method, request.body)
        // addHeader appends rather than replaces, so any header of the same name already on the
        // request is kept alongside this one.
        builder.addHeader(
            "Authorization",
            "Bearer YOUR_API_TOKEN"
        )
        builder.addHeader("Accept", "application/json")
        return chain.proceed(builder.build())
    }
}
