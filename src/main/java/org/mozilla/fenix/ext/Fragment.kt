/*
 * Shows or hides the hosting activity's support action bar. Both calls throw if the fragment is
 * detached or its activity is not an `AppCompatActivity`.
 */
package org.mozilla.fenix.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows the activity's navigation toolbar with [title].
 */
fun Fragment.showToolbar(title: String) {
    (requireActivity() as AppCompatActivity).supportActionBar?.apply {
        this.title = title
        setDisplayHomeAsUpEnabled(true)
        show()
    }
}

fun Fragment.hideToolbar() {
    (requireActivity() as AppCompatActivity).supportActionBar?.hide()
}
