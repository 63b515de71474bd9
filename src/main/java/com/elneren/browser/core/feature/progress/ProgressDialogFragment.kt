/*
 * Shows a frameless progress dialog that the user cannot cancel, with its content inflated from a
 * layout binding. onCreate sets the frameless style first, and onCreateDialog then builds the
 * dialog with that theme. The back key, outside touches and cancel are all blocked, so the dialog
 * stays until code dismisses it.
 */
package com.elneren.browser.core.feature.progress

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elneren.browser.core.R
import com.elneren.browser.core.base.BaseDialogFragment
import com.elneren.browser.core.databinding.MaxDialogProgressBinding

class ProgressDialogFragment : BaseDialogFragment() {

    override val screenName: String
        get() = "progress"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, which passes the resulting theme to the Dialog
        // constructor.
        setStyle(STYLE_NO_FRAME, R.style.MaxProgressDialogFragmentStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                // Disable back
            }
        }.apply {
            // This also blocks cancel by the back key. The empty onBackPressed override above
            // already ignores that key.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = MaxDialogProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
