package com.elneren.browser.core.feature.status.detail

import com.elneren.browser.core.feature.progress.ProgressDialogFragment

typealias DownloadingDialog = ProgressDialogFragment
