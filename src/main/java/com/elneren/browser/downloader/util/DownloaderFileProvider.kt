/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.elneren.browser.downloader.util

import androidx.core.content.FileProvider

class DownloaderFileProvider : FileProvider()
