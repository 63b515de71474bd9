/*
 * Shows a how-to-download screen with a back icon and a button that calls openWhatsApp. The layout
 * is inflated by hand and each required child is checked in turn before the binding is built from
 * the root, the go button and the back icon. onCreateView must finish first, because onViewCreated
 * reads the lateinit binding to attach throttled click handlers.
 */
package com.elneren.browser.core.feature.status.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.elneren.browser.core.R
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.databinding.MaxFragmentHowToDownloadBinding
import com.elneren.browser.core.ext.setOnClickListenerWithThrottleFirst

class HowToDownloadFragment : BaseFragment() {

    lateinit var binding: MaxFragmentHowToDownloadBinding

    override val screenName: String get() = "how_to_download"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.max_fragment_how_to_download, container, false)
        // every required child must be present, otherwise the missing id is reported
        var id = R.id.b_go_to_wa
        val bGoToWa = ViewBindings.findChildViewById<Button>(view, id)
        if (bGoToWa != null) {
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBack != null) {
                id = R.id.iv_img
                // The image, tutorial list and two text views are only checked for presence; the
                // binding keeps just the root, go button and back icon.
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.ll_tutorial
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        // The root is cast only after four children are found; a root that is not
                        // a ConstraintLayout throws ClassCastException here.
                        val root = view as ConstraintLayout
                        id = R.id.tv_go_to_wa
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_title
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                binding = MaxFragmentHowToDownloadBinding(root, bGoToWa, ivBack)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. If iv_img is absent, for example, id still
        // holds R.id.iv_img and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListenerWithThrottleFirst(this) {
            // With inclusive set to true, how_to_download_dest itself is popped along with
            // anything above it.
            findNavController().popBackStack(R.id.how_to_download_dest, true)
        }

        binding.bGoToWa.setOnClickListenerWithThrottleFirst(this) {
            openWhatsApp()
        }
    }
}
