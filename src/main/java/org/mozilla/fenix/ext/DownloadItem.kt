package org.mozilla.fenix.ext

import java.io.File
import org.mozilla.fenix.library.downloads.DownloadItem

/**
 * Leaves out the downloads whose file is gone from the device.
 */
fun List<DownloadItem>.filterNotExistsOnDisk(): List<DownloadItem> = filter { File(it.filePath).exists() }
