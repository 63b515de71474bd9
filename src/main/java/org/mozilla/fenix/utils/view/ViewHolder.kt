package org.mozilla.fenix.utils.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] that keeps the [View] passed to the constructor as
 * [containerView], which is also used as the [RecyclerView.ViewHolder.itemView].
 */
abstract class ViewHolder(
    val containerView: View,
) : RecyclerView.ViewHolder(containerView)
