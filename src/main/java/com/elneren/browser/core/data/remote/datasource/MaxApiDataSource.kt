/*
 * Holds a MaxApiService for callers; it adds no logic of its own.
 */
package com.elneren.browser.core.data.remote.datasource

import com.elneren.browser.core.data.remote.service.MaxApiService

class MaxApiDataSource(val service: MaxApiService)
