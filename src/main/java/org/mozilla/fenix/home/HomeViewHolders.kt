/*
 * Two plain holders for list rows that need no binding of their own.
 */
package org.mozilla.fenix.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopPlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

class BottomSpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
