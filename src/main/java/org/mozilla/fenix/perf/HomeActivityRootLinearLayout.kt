package org.mozilla.fenix.perf

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The root of the home activity's layout.
 */
class HomeActivityRootLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
