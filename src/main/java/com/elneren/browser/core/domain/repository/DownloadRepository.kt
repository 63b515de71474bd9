/*
 * Accepts a download data source but neither stores it nor exposes any members.
 */
package com.elneren.browser.core.domain.repository

import com.elneren.browser.core.data.remote.datasource.DownloadDataSource

class DownloadRepository(
    dataSource: DownloadDataSource
) {

}
