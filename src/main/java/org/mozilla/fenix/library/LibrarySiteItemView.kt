package org.mozilla.fenix.library

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elneren.browser.R

/**
 * One site row of a library list: a title over a second line (an address or a size).
 */
class LibrarySiteItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val titleView: TextView get() = findViewById(R.id.title)
    val urlView: TextView get() = findViewById(R.id.url)
}
