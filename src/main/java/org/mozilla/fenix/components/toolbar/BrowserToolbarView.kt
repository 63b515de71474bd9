/*
 * Wires the toolbar's address field and its home, site-info and close-tab buttons to the caller's
 * callbacks, and shows or hides the whole toolbar layout. The page address comes in through
 * `update`, which leaves the field alone while the user is editing it.
 */
package org.mozilla.fenix.components.toolbar

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.isVisible
import com.elneren.browser.R

/**
 * The browser's toolbar: the page address, which loads what is typed into it, and its buttons.
 */
class BrowserToolbarView(
    private val layout: View,
    onUrlEntered: (String) -> Unit,
    onHomeClick: () -> Unit,
    onSiteInfoClick: () -> Unit,
    onCloseTabClick: () -> Unit,
) {
    private val url: EditText = layout.findViewById(R.id.toolbar_url)

    init {
        url.setOnEditorActionListener { _, actionId, _ ->
            val text = url.text.toString().trim()
            // Only the Go action with non-blank text is handled; returning false lets the keyboard
            // treat any other action as usual.
            if (actionId != EditorInfo.IME_ACTION_GO || text.isEmpty()) return@setOnEditorActionListener false
            onUrlEntered(if (text.contains("://")) text else "https://$text")
            // Dropping focus lets later `update` calls write the loaded page's address into the
            // field again.
            url.clearFocus()
            true
        }
        layout.findViewById<View>(R.id.toolbar_home).setOnClickListener { onHomeClick() }
        layout.findViewById<View>(R.id.toolbar_site_info).setOnClickListener { onSiteInfoClick() }
        layout.findViewById<View>(R.id.toolbar_close_tab).setOnClickListener { onCloseTabClick() }
    }

    fun update(pageUrl: String) {
        if (!url.hasFocus()) url.setText(pageUrl)
    }

    fun collapse() {
        layout.isVisible = false
    }

    fun expand() {
        layout.isVisible = true
    }
}
