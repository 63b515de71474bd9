/*
 * Holds a ResellersService for callers; it adds no logic of its own.
 */
package com.elneren.browser.core.data.remote.datasource

import com.elneren.browser.core.data.remote.service.ResellersService

class ResellersDataSource(val resellersService: ResellersService)
