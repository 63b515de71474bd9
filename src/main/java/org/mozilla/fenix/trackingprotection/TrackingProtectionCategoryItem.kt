package org.mozilla.fenix.trackingprotection

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One category of blocked trackers.
 */
class TrackingProtectionCategoryItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
