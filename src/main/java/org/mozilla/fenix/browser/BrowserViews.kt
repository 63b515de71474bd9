package org.mozilla.fenix.browser

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import mozilla.components.browser.state.state.content.DownloadState

/**
 * The browser screen's root.
 */
class SwipeGestureLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

/**
 * The preview of the next tab while swiping; tabs are not swiped here.
 */
class TabPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

/**
 * Browser state kept across the activity's screens: the last download result of each tab.
 */
class SharedViewModel : ViewModel() {
    val downloadDialogState: MutableMap<String?, Pair<DownloadState?, Boolean>> = mutableMapOf()
}

class BrowserFragment : BaseBrowserFragment()
