/*
 * Asks where to save a status, offering a download option, a gallery option and an optional
 * remember checkbox. newInstance puts the checkbox flag into the arguments and stores the two
 * callbacks on the instance. onCreateView verifies the required children and builds the binding,
 * which onViewCreated uses to apply the flag and wire the clicks. Picking an option runs its
 * callback, saves that option's name to the shared settings when the box is ticked, then
 * dismisses. The close icon only dismisses, and onDestroyView clears the callbacks and binding.
 */
package com.elneren.browser.core.feature.status.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.viewbinding.ViewBindings

import com.elneren.browser.core.R
import com.elneren.browser.core.base.BaseDialogFragment
import com.elneren.browser.core.data.local.sp.MaxBrowserSettings
import com.elneren.browser.core.databinding.MaxViewSaveStatusBinding

class SaveStatusDialog : BaseDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, the window in which every !! below
     * runs.
     */
    private var _binding: MaxViewSaveStatusBinding? = null
    /**
     * Invoked on a download tap before the remembered choice is written; if null, the tap still
     * saves and dismisses.
     */
    var downloadCallback: (() -> Unit)? = null
    var galleryCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.max_view_save_status, container, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.cb_remember
        val cbRemember = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id)
        if (cbRemember != null) {
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivClose != null) {
                val root = view as ConstraintLayout
                id = R.id.tv_desc
                // tv_desc, tv_download, tv_gallery and tv_title are only checked for presence and
                // are not kept in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.tv_download
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.tv_gallery
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_remember
                            val tvRemember = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvRemember != null) {
                                id = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.v_download
                                    val vDownload = ViewBindings.findChildViewById<View>(view, id)
                                    if (vDownload != null) {
                                        id = R.id.v_gallery
                                        val vGallery = ViewBindings.findChildViewById<View>(view, id)
                                        if (vGallery != null) {
                                            _binding = MaxViewSaveStatusBinding(
                                                root, cbRemember, ivClose, tvRemember, vDownload, vGallery,
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id looked up, so the message names the first missing child; e.g. if
        // only v_gallery is absent, it reports v_gallery.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        downloadCallback = null
        galleryCallback = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the checkbox and its label keep their layout visibility; with
        // arguments a missing flag defaults to true.
        arguments?.let {
            val isCheckBoxShown = it.getBoolean(IS_CHECKBOX_SHOWN, true)
            // isInvisible hides both views but keeps their space in the layout, unlike GONE.
            _binding!!.cbRemember.isInvisible = !isCheckBoxShown
            _binding!!.tvRemember.isInvisible = !isCheckBoxShown
        }

        // Back presses and outside touches do nothing, so only the three listeners below close the
        // dialog.
        setCancelable(false)

        _binding!!.vDownload.setOnClickListener {
            downloadCallback?.invoke()
            // Written only when the box is ticked, so an unticked choice leaves any earlier saved
            // name in place.
            if (_binding!!.cbRemember.isChecked)
                MaxBrowserSettings.instance.savedScannedStatusDirectoryName = "download"
            dismissAllowingStateLoss()
        }
        _binding!!.vGallery.setOnClickListener {
            galleryCallback?.invoke()
            if (_binding!!.cbRemember.isChecked)
                MaxBrowserSettings.instance.savedScannedStatusDirectoryName = "gallery"
            dismissAllowingStateLoss()
        }
        // Closing calls neither callback and leaves the saved directory name unchanged.
        _binding!!.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override val screenName: String get() = SCREEN_NAME

    companion object {
        private const val SCREEN_NAME = "save_status_dialog"
        private const val IS_CHECKBOX_SHOWN = "isCheckBoxShown"

        /**
         * Always stores true for the checkbox flag, so dialogs built here show the remember
         * option; the callbacks live in fields, not in the Bundle.
         */
        fun newInstance(
            downloadCallback: (() -> Unit)?,
            galleryCallback: (() -> Unit)?,
        ): SaveStatusDialog {
            val bundle = Bundle()
            bundle.putBoolean(IS_CHECKBOX_SHOWN, true)

            return SaveStatusDialog().apply {
                arguments = bundle
                this.downloadCallback = downloadCallback
                this.galleryCallback = galleryCallback
            }
        }
    }
}
