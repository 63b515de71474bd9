/*
 * Shows an app-update prompt built from remote update info, or from a default UpdateAppInfo when
 * none is returned, and chooses a forced or recommended mode by comparing a version threshold with
 * the installed app's version code. The view setup hides the exit controls in forced mode, and the
 * click handlers either open the Play Store or run the caller's callback and dismiss. Each show
 * and click is reported through ReportManager. Each show also updates the persisted show count and
 * window start in MaxBrowserSettings. The lazy type property needs an attached context, so it must
 * not be read before the fragment is attached.
 */
package com.elneren.browser.core.feature.update

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.bundleOf

import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.getUpdateAppInfo as remoteUpdateAppInfo
import com.elneren.browser.core.base.BaseDialogFragment
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.data.remote.entities.UpdateAppInfo
import com.elneren.browser.core.databinding.MaxViewUpdateAppBinding
import com.elneren.browser.core.ext.getPackageInfoCompat
import com.elneren.browser.core.ext.openGooglePlayStore
import com.elneren.browser.core.ext.setHtmlText

class UpdateAppDialog : BaseDialogFragment() {

    private var _binding: MaxViewUpdateAppBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Resolved once per dialog instance, on first access, so later changes to the remote info do
     * not affect a dialog already open.
     */
    val updateAppInfo by lazy { remoteUpdateAppInfo() ?: UpdateAppInfo() }
    /**
     * FORCE only when forceVersionCode is strictly greater than the installed long version code: a
     * threshold of 120 against installed 118 gives FORCE, while 120 against 120 gives RECOMMEND.
     */
    val type by lazy {
        val context = requireContext()
        val longVersionCode = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfoCompat(context.packageName)
        )
        if (updateAppInfo.forceVersionCode > longVersionCode) {
            Type.FORCE
        } else {
            Type.RECOMMEND
        }
    }
    /**
     * Run by the skip and close buttons before dismissal; the upgrade button never calls it.
     */
    var callback: ((() -> Unit))? = null

    override val screenName: String
        get() = "update_app_dialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MaxViewUpdateAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cleared with the view, so a caller that wants the callback again must set it after the
        // view is recreated.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tvTitle.setText(R.string.max_new_upgrade_found)
            tvInfo.setHtmlText(updateAppInfo.updateInfo)
            // Without LinkMovementMethod, links rendered from the HTML text would show but not
            // respond to taps.
            tvInfo.movementMethod = LinkMovementMethod.getInstance()
            tvMoreInfo.setHtmlText(updateAppInfo.moreInfo)
            tvMoreInfo.movementMethod = LinkMovementMethod.getInstance()
            // In FORCE mode both exits are hidden, and with isCancelable false below, the upgrade
            // button is the only control left.
            when (type) {
                Type.FORCE -> {
                    ivClose.visibility = View.GONE
                    tvSkip.visibility = View.GONE
                }

                Type.RECOMMEND -> {
                    ivClose.visibility = View.VISIBLE
                    tvSkip.visibility = View.VISIBLE
                }
            }
        }
        // Blocks back-press and outside-touch dismissal, so even a RECOMMEND dialog closes only
        // through skip or close.
        isCancelable = false

        // Opens the store without dismissing, so a forced dialog stays up when the user returns;
        // every report here throws IllegalAccessException if ReportManager.singleton is unset.
        binding.vUpgrade.setOnClickListener {
            openGooglePlayStore(requireContext(), updateAppInfo.gpUrl)
            if (type == Type.FORCE) {
                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                    .report(eventName = REPORT_CLICK_FORCE_UPDATE_APP)
            } else {
                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                    .report(eventName = REPORT_CLICK_RECOMMENDED_UPDATE_APP)
            }
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf(
                "class" to (if (type == Type.FORCE) "forced" else "unforced"),
                "action" to "update",
            ), "version_update_click")
        }
        binding.vSkip.setOnClickListener {
            callback?.invoke()
            dismissAllowingStateLoss()
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                .report(eventName = REPORT_CLICK_SKIP_RECOMMENDED_UPDATE_APP)
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf(
                "class" to (if (type == Type.FORCE) "forced" else "unforced"),
                "action" to "cancel",
            ), "version_update_click")
        }
        // Same handling as skip, including the skip event name, although this button is the close
        // icon.
        binding.ivClose.setOnClickListener {
            callback?.invoke()
            dismissAllowingStateLoss()
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                .report(eventName = REPORT_CLICK_SKIP_RECOMMENDED_UPDATE_APP)
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf(
                "class" to (if (type == Type.FORCE) "forced" else "unforced"),
                "action" to "cancel",
            ), "version_update_click")
        }
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
            .report(bundleOf("type" to type.toString()), "show_update_app_dialog")
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager")).report(bundleOf(
            "class" to (if (type == Type.FORCE) "forced" else "unforced"),
        ), "version_update_show")
        when (type) {
            Type.FORCE -> {
                // A forced show zeroes both values, so the next recommended show starts a fresh
                // window.
                MaxBrowserSettings.getInstance().firstTimeOfShowingUpdateAppDialogInDuration = 0L
                MaxBrowserSettings.getInstance().updateAppDialogShowCount = 0
            }

            Type.RECOMMEND -> {
                // The counting window restarts on the first show or once maxShowDuration hours have passed
                var showCount = MaxBrowserSettings.getInstance().updateAppDialogShowCount
                // With maxShowDuration 24 the limit is 86,400,000 ms; if the window began 25 hours
                // ago the check is true, the start resets to now and the count becomes 1,
                // otherwise a stored count of 2 becomes 3.
                val isOverTheDuration = (System.currentTimeMillis() - MaxBrowserSettings.getInstance().firstTimeOfShowingUpdateAppDialogInDuration) >= updateAppInfo.maxShowDuration * 3600000L
                if (showCount == 0 || isOverTheDuration) {
                    MaxBrowserSettings.getInstance().firstTimeOfShowingUpdateAppDialogInDuration = System.currentTimeMillis()
                    showCount = 0
                }
                showCount += 1
                MaxBrowserSettings.getInstance().updateAppDialogShowCount = showCount
            }
        }
    }

    /**
     * Chosen once by the lazy type property; it controls which controls show, which events are
     * reported and how the show counter is updated.
     */
    enum class Type {
        FORCE,
        RECOMMEND
    }

    companion object {
        private const val REPORT_CLICK_FORCE_UPDATE_APP = "click_force_update_app"
        private const val REPORT_CLICK_RECOMMENDED_UPDATE_APP = "click_recommended_update_app"
        private const val REPORT_CLICK_SKIP_RECOMMENDED_UPDATE_APP = "click_skip_recommended_update_app"
    }
}
