package org.mozilla.fenix.search.awesomebar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the suggestions of the search dialog.
 */
class AwesomeBarWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
