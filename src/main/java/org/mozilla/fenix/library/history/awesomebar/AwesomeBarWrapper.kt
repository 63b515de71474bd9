package org.mozilla.fenix.library.history.awesomebar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the suggestions of the history search.
 */
class AwesomeBarWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
