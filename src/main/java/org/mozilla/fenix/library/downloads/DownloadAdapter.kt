/*
 * Binds download items to rows of the downloads list. Each row shows the file name and a size text
 * and reports a tap to the callback. ListAdapter runs DiffUtil with the callback below, which
 * matches rows by download id.
 */
package org.mozilla.fenix.library.downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elneren.browser.R
import org.mozilla.fenix.databinding.DownloadListItemBinding
import org.mozilla.fenix.ext.toMegabyteOrKilobyteString

class DownloadAdapter(
    private val onItemClicked: (DownloadItem) -> Unit,
) : ListAdapter<DownloadItem, DownloadAdapter.DownloadsViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadsViewHolder {
        // Inflated with attachToRoot false so RecyclerView attaches the row; the cast throws if
        // the layout root is not a FrameLayout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.download_list_item, parent, false) as FrameLayout
        // The binding is built by hand from the root and its download_layout child.
        return DownloadsViewHolder(DownloadListItemBinding(view, view.findViewById(R.id.download_layout)))
    }

    override fun onBindViewHolder(holder: DownloadsViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.downloadLayout.run {
            titleView.text = item.fileName
            // The length is a String here, and toLong throws on anything but digits;
            // DownloadFragment always gives digits or "0".
            urlView.text = item.contentLength.toLong().toMegabyteOrKilobyteString()
            // The listener is set again on each bind, so a recycled row reports the item it shows
            // now.
            setOnClickListener { onItemClicked(item) }
        }
    }

    class DownloadsViewHolder(val binding: DownloadListItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object DiffCallback : DiffUtil.ItemCallback<DownloadItem>() {
        /**
         * Matching by id lets a download whose fields change update its row in place.
         */
        override fun areItemsTheSame(oldItem: DownloadItem, newItem: DownloadItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: DownloadItem, newItem: DownloadItem) = oldItem == newItem
    }
}
