/*
 * Handles clicks for two activities, and the id picks the one. Id 0 sends the click to
 * HomeActivity's back handling. Any other id treats the owner as a VideoReaderActivity and shares
 * media to WhatsApp. With no WhatsApp installed it shows a toast, with one it shares at once, and
 * with several it opens a popup list at the send icon. Each nonzero click then sends a
 * share_wa_click report of type video.
 */
package org.mozilla.fenix

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Space
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.ext.getInstalledWhatsapps
import com.elneren.browser.core.feature.reader.video.VideoReaderActivity
import com.elneren.browser.core.widget.popspinner.PopSpinner

class HomeActivityClickListener(
    private val owner: AppCompatActivity, private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                (owner as HomeActivity).onBackPressed()
            }
            else -> {
                // This cast throws ClassCastException for any other owner, and the report below
                // throws IllegalAccessException while ReportManager.singleton is null.
                val activity = (owner as VideoReaderActivity)
                val listWhatsapp = activity.getInstalledWhatsapps()
                when {
                    listWhatsapp.isEmpty() -> {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.max_not_install_whatsapp),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    listWhatsapp.size == 1 -> {
                        // With a single install, its pair's second value goes straight to
                        // shareMediaToWa and no popup opens.
                        activity.shareMediaToWa(listWhatsapp[0].second)
                    }
                    else -> {
                        val binding = activity.binding
                        // Each row is 52 dp at the system density, so a density of 2.0 gives 104
                        // px.
                        val rowHeightPx = (Resources.getSystem().displayMetrics.density * 52).toInt()
                        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val displayMetrics = DisplayMetrics()
                        wm.defaultDisplay.getMetrics(displayMetrics)
                        // The popup is 40% of the screen width, so 1080 px gives 432.
                        val width: Int = (displayMetrics.widthPixels * 0.40F).toInt()
                        // The height uses the adapter's item count, not the list size. With 3
                        // items of 104 px it is 312; from five items on it stops at 5.5 rows,
                        // which is 572 px.
                        val height: Int = if (activity.whatsappAdapter.itemCount < 5) {
                            rowHeightPx * activity.whatsappAdapter.itemCount
                        } else {
                            (rowHeightPx * 5.5F).toInt()
                        }
                        activity.whatsappPopSpinner = PopSpinner(
                            activity,
                            width,
                            height,
                            rowHeightPx,
                            Space(activity),
                            R.drawable.max_bg_ffffff_r8,
                            0,
                            activity.whatsappAdapter,
                            false
                        )
                        // For a 432 px wide, 312 px tall popup and a 96 px wide icon, the offsets
                        // are x = -336 and y = -312.
                        activity.whatsappPopSpinner.show(
                            binding.ivSend,
                            binding.ivSend.measuredWidth + -width,
                            -height
                        )
                    }
                }
                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(
                    bundleOf(
                        "type" to "video",
                    ),
                    "share_wa_click"
                )
            }
        }
    }
}
