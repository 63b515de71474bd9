/*
 * Holds a DownloadService for callers; it adds no logic of its own.
 */
package com.elneren.browser.core.data.remote.datasource

import com.elneren.browser.core.data.remote.service.DownloadService

class DownloadDataSource(val service: DownloadService)
