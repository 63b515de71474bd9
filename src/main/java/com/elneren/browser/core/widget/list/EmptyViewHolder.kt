/*
 * Wraps a plain, empty View created from the context in a BaseViewHolder.
 */
package com.elneren.browser.core.widget.list

import android.content.Context
import android.view.View
import com.elneren.browser.core.base.list.BaseViewHolder

class EmptyViewHolder(context: Context): BaseViewHolder(View(context)) {
}
