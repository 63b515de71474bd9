/*
 * Shows a list of MyDocumentsItem rows, each with its file name, relative last-modified time and
 * size, and passes a tapped row's item to onMyDocumentItemClicked. Every position reports the
 * DOCUMENTS_ITEM view type, so onCreateViewHolder inflates and checks the item layout, and
 * onBindViewHolder fills it from getItem. DiffCallback compares items by equality when a new list
 * is submitted. The adapter registers itself as an observer of the given lifecycle when it is
 * constructed.
 */
package org.mozilla.fenix.library.mydocuments

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elneren.browser.R
import org.mozilla.fenix.databinding.MyDocumentsListItemBinding
import org.mozilla.fenix.home.mydocuments.MyDocumentsItem
import org.mozilla.fenix.ext.toMegabyteOrKilobyteString

class MyDocumentsAdapter(
    lifecycle: Lifecycle,
    val onMyDocumentItemClicked: (MyDocumentsItem) -> Unit
) : ListAdapter<MyDocumentsItem, MyDocumentsAdapter.ViewHolder>(DiffCallback), DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            DOCUMENTS_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.my_documents_list_item, parent, false)
                // The binding step checks that all required views exist before a holder is
                // created, so bind never meets a missing view.
                MyDocumentsItemHolder(bindDocumentsItem(view), onMyDocumentItemClicked)
            }
            else -> {
                // Fallback for any other view type: it holds a plain empty View, and
                // onBindViewHolder leaves it untouched.
                EmptyHolder(parent.context)
            }
        }

    /**
     * Binds the inflated item layout, failing with the id of the first missing view.
     */
    private fun bindDocumentsItem(view: View): MyDocumentsListItemBinding {
        // missingId is moved forward just before each lookup, so when one fails the exception
        // names that view. For example, if gl_center and iv_pdf are found but tv_divider is not,
        // the message names tv_divider. The guideline, image and divider are only checked for
        // presence and are not passed to the binding.
        var missingId = R.id.gl_center
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.gl_center) != null) {
            missingId = R.id.iv_pdf
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_pdf) != null) {
                missingId = R.id.tv_divider
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_divider) != null) {
                    missingId = R.id.tv_file_name
                    val fileName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_file_name)
                    if (fileName != null) {
                        missingId = R.id.tv_file_size
                        val fileSize = ViewBindings.findChildViewById<TextView>(view, R.id.tv_file_size)
                        if (fileSize != null) {
                            missingId = R.id.tv_last_modified
                            val lastModified = ViewBindings.findChildViewById<TextView>(view, R.id.tv_last_modified)
                            if (lastModified != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type fails here with a ClassCastException.
                                return MyDocumentsListItemBinding(
                                    view as ConstraintLayout, fileName, fileSize, lastModified
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is MyDocumentsItemHolder -> {
                val item = getItem(position)
                holder.binding.run {
                    // The listener is set on every bind so that it captures this position's item.
                    // A recycled holder's old listener is replaced.
                    rootView.setOnClickListener {
                        holder.onMyDocumentItemClicked(item)
                    }
                    tvFileName.text = item.fileName
                    // Treats lastModified as epoch milliseconds and formats it relative to the
                    // current time, such as "5 minutes ago".
                    tvLastModified.text = DateUtils.getRelativeTimeSpanString(item.lastModified)
                    tvFileSize.text = item.size.toMegabyteOrKilobyteString()
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return DOCUMENTS_ITEM
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class EmptyHolder(context: Context) : ViewHolder(View(context))

    class MyDocumentsItemHolder(
        val binding: MyDocumentsListItemBinding,
        val onMyDocumentItemClicked: (MyDocumentsItem) -> Unit
    ) : ViewHolder(binding.root)

    /**
     * Both checks use equality, so an item whose fields change counts as a removal plus an
     * insertion, not an in-place update.
     */
    private object DiffCallback : DiffUtil.ItemCallback<MyDocumentsItem>() {

        override fun areItemsTheSame(oldItem: MyDocumentsItem, newItem: MyDocumentsItem) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: MyDocumentsItem, newItem: MyDocumentsItem) =
            oldItem == newItem

    }
}

/**
 * This is the only view type getItemViewType returns.
 */
private const val DOCUMENTS_ITEM = 1
