/*
 * Shows a tooltip on a browser fragment's download button after a short wait, then stores a
 * preference flag saying the tooltip was shown. The function suspends for two seconds and then
 * switches to the main thread, because the tooltip touches views.
 */
package org.mozilla.fenix.browser

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import cl.jesualex.stooltip.Position
import cl.jesualex.stooltip.Tooltip
import com.elneren.browser.R
import com.elneren.browser.downloader.util.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mozilla.components.support.base.log.logger.Logger

suspend fun BaseBrowserFragment.showDownloadTip(context: Context) {
    // A two-second pause comes before the tooltip appears; if the calling coroutine is cancelled
    // during the pause, the tooltip is skipped.
    delay(2000)
    withContext(Dispatchers.Main) {
        val textTap = resources.getString(R.string.tooltip_tap_to_download)
        try {
            val fabDownload = binding.fabDownload

            // The tooltip is kept in the fragment's tooltip field, and clickToHide lets a tap
            // dismiss it before the timed show ends.
            tooltip = Tooltip.on(fabDownload).text(textTap)
                .textColor(
                    ContextCompat.getColor(
                        context, R.color.turquoise
                    )
                )
                .padding(12.dp2px(), 20.dp2px(), 12.dp2px(), 20.dp2px())
                .color(ContextCompat.getColor(context, R.color.alabaster))
                .clickToHide(true)
                .corner(10.dp2px())
                .arrowSize(10.dp2px(), 10.dp2px()).position(Position.START)
                .show(5000)

            // The flag is written only after the tooltip is built without throwing; any exception
            // is logged, and the flag then stays unset.
            vdDownloaderPref.pref.edit { putBoolean("IS_DOWNLOAD_BUTTON_TOOLTIP_SHOWN", true) }
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
    }
}
