/*
 * Shows a prompt that cannot be cancelled and asks for access to a statuses directory. Its Lottie
 * animation gets a localized label at runtime. onCreateView checks that the required children
 * exist and builds the binding. onViewCreated then uses that binding, so it depends on
 * onCreateView having succeeded. The grant area runs the caller's callback and dismisses, while
 * cancel and close only dismiss.
 */
package com.elneren.browser.core.feature.status.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.elneren.browser.core.R
import com.elneren.browser.core.base.BaseDialogFragment
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.databinding.MaxViewGrantStatusesDirectoryPermissionBinding

class GrantStatusesDirectoryPermissionDialog : BaseDialogFragment() {
    /**
     * Set only in onCreateView and cleared in onDestroyView; the !! reads in onViewCreated assume
     * the view exists in between.
     */
    private var _binding: MaxViewGrantStatusesDirectoryPermissionBinding? = null
    /**
     * Cleared in onDestroyView, so a callback set earlier does not outlive the destroyed view.
     */
    var callback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.max_view_grant_statuses_directory_permission, container, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivClose != null) {
            id = R.id.lav_guard
            val lavGuard = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
            if (lavGuard != null) {
                val root = view as ConstraintLayout
                id = R.id.tv_cancel
                val tvCancel = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvCancel != null) {
                    id = R.id.tv_desc
                    // tv_desc, tv_grant and tv_title are only checked for presence; they are not
                    // kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.tv_grant
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_title
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.v_grant
                                val vGrant = ViewBindings.findChildViewById<View>(view, id)
                                if (vGrant != null) {
                                    _binding = MaxViewGrantStatusesDirectoryPermissionBinding(
                                        root, ivClose, lavGuard, tvCancel, vGrant,
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing child, e.g.
        // tv_cancel when the close icon and animation were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.max_use_this_folder)
        // Replace the animation's built-in label with the localized text
        _binding!!.lavGuard.setTextDelegate(TextDelegate(_binding!!.lavGuard).apply {
            // The first argument must match the text inside the animation exactly, or the label
            // stays unchanged.
            setText("Use this Folder", title)
        })

        // Back presses and outside touches do nothing, so the three listeners below are the only
        // ways to close the dialog.
        setCancelable(false)

        _binding!!.vGrant.setOnClickListener {
            // The callback runs before dismissal; cancel and close never call it.
            // dismissAllowingStateLoss closes even after the host's state was saved instead of
            // throwing.
            callback?.invoke()
            dismissAllowingStateLoss()
        }
        _binding!!.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        _binding!!.ivClose.setOnClickListener { dismissAllowingStateLoss() }

        // Written every time the view is created, whichever button is pressed afterwards.
        MaxBrowserSettings.instance.hasGrantStatusDirectoryPermissionDialogShownFirstTime = true
    }

    override val screenName: String get() = SCREEN_NAME

    companion object {
        private const val SCREEN_NAME = "grant_statuses_directory_permission_dialog"
    }
}
