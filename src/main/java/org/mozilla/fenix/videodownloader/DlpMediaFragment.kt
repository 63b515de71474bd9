/*
 * Shows every download record from the view model in one list: completed records get a finished
 * row that opens or deletes the file, and all others get a progress row with pause, resume and
 * cancel. The list is refreshed from the view model's record flow for as long as the view exists.
 * The delete and cancel dialogs report back through the two listener interfaces. recordToDelete
 * carries the chosen record from the click that opens a dialog to that confirm callback, which
 * acts only if the url or process id still matches.
 */
package org.mozilla.fenix.videodownloader

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.elneren.browser.downloader.ui.dialog.DeleteDownloadDialogFragment
import com.elneren.browser.downloader.ui.dialog.DeleteTaskDialogFragment
import com.elneren.browser.downloader.util.fileProviderAuthority
import com.elneren.browser.downloader.util.getFileFromRecord
import com.elneren.browser.downloader.util.getHumanReadableFileSizeMb
import com.elneren.browser.downloader.util.toast
import com.elneren.browser.downloader.vo.DownloadRecord
import com.elneren.browser.downloader.vo.DownloadStatus
import com.elneren.browser.videodownloader.R
import com.elneren.browser.videodownloader.databinding.FragmentDlpMediaBinding
import com.elneren.browser.videodownloader.databinding.ItemDownloadFinishBinding
import com.elneren.browser.videodownloader.databinding.ItemDownloadProgressBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The downloader's media page: finished files and the downloads still running.
 */
class DlpMediaFragment : Fragment(), DeleteDownloadDialogFragment.DeleteDownloadListener,
    DeleteTaskDialogFragment.DeleteTaskListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: FragmentDlpMediaBinding? = null
    /**
     * Throws if read outside that window, so only view-lifecycle code such as the flow collector
     * may use it.
     */
    private val binding get() = _binding!!
    /**
     * Injected by Koin and scoped to this fragment, so it outlives view recreation together with
     * the adapter.
     */
    private val downloadViewModel: DownloadViewModel by viewModel()
    /**
     * Built with the fragment rather than the view, so the same adapter is set on each new
     * RecyclerView; as an inner class it binds rows by calling this fragment's methods.
     */
    private val adapter = MediaAdapter()

    // The record a delete dialog is open for.
    private var recordToDelete: DownloadRecord? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDlpMediaBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * The collector runs in the view lifecycle's scope, so it is cancelled at onDestroyView before
     * _binding is cleared.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending update when a newer list arrives, so only the latest
            // list reaches the adapter.
            downloadViewModel.allRecords.collectLatest { records ->
                view.findViewById<View>(R.id.progress).isVisible = false
                // The empty-state layout shows only for an empty list and hides again once a
                // record appears.
                binding.layoutNoContent.isVisible = records.isEmpty()
                // The adapter diffs this list against the previous one with RecordDiff and rebinds
                // only the rows that changed.
                adapter.submitList(records)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * If no dialog was opened from this instance, or the url differs, recordToDelete does not
     * match and nothing is deleted.
     */
    override fun onConfirmDeleteDownload(url: String) {
        recordToDelete?.takeIf { it.url == url }?.let { downloadViewModel.deleteFile(it) }
    }

    /**
     * Matches on the process id the dialog was given; on a match the download work is cancelled
     * and its record removed.
     */
    override fun onConfirmDeleteTask(processId: String) {
        recordToDelete?.takeIf { it.processId == processId }?.let {
            downloadViewModel.cancel(WorkManager.getInstance(requireContext()), it)
        }
    }

    /**
     * Shares the file as a content URI from FileProvider and restricts the intent to this app's
     * own package. If no activity there takes it, a toast is shown rather than a crash.
     */
    private fun openFile(record: DownloadRecord) {
        val file = getFileFromRecord(record)
        val uri = FileProvider.getUriForFile(requireContext(), fileProviderAuthority, file)
        // An unknown extension gives a null type, and the intent is still sent with only the URI.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(record.fileExtension)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .setPackage(requireContext().packageName)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.toast_error)
        }
    }

    /**
     * Binds a completed record. The click handlers capture this record, so a recycled row always
     * acts on the record it was last bound to.
     */
    private fun onFinishedItem(binding: ItemDownloadFinishBinding, record: DownloadRecord) {
        binding.itemTextTitle.text = record.title
        binding.textExtension.text = record.fileExtension.uppercase()
        // videoHeightSize is a string, where "0" stands for no known height: "720" shows "720P"
        // and "0" shows nothing.
        binding.textPixels.text = if (record.videoHeightSize != "0") "${record.videoHeightSize}P" else ""
        // The size is read from the file on disk at each bind, not from the record.
        binding.textSize.text = "${getFileFromRecord(record).length().getHumanReadableFileSizeMb()} MB"
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(record.thumbnail).placeholder(R.drawable.img_placeholder)
            .into(binding.itemImageCover)
        binding.root.setOnClickListener { openFile(record) }
        binding.itemButtonControl.setOnClickListener {
            // Stored before the dialog opens so onConfirmDeleteDownload can check the confirmed
            // url against it.
            recordToDelete = record
            DeleteDownloadDialogFragment().apply {
                arguments = bundleOf("arg_url" to record.url)
                listener = this@DlpMediaFragment
            }.show(childFragmentManager, "delete_download")
        }
    }

    /**
     * Binds a record that is not completed: parsing, downloading, paused, failed or expired.
     */
    private fun onProgressItem(binding: ItemDownloadProgressBinding, record: DownloadRecord) {
        val worker = WorkManager.getInstance(requireContext())
        // Read once at bind time, so the control icon and the click action follow the status this
        // row was bound with.
        val downloading = record.status == DownloadStatus.DOWNLOADING.value
        binding.itemTextTitle.text = record.title
        // A fractional progress is truncated for the bar, so 42.7 fills 42.
        binding.itemProgress.progress = record.progress.toInt()
        // While parsing, the determinate bar is hidden and the indeterminate one shown instead.
        binding.itemProgress.isVisible = record.status != DownloadStatus.PARSING.value
        binding.itemProgressParsing.isVisible = record.status == DownloadStatus.PARSING.value
        binding.itemTextPercentage.text = getString(R.string.percentage).format(record.progress)
        // Failed and expired share one label, and every status not listed here, downloading
        // included, reads as downloading.
        binding.itemTextStatus.setText(
            when (record.status) {
                DownloadStatus.PAUSED.value -> R.string.status_paused
                DownloadStatus.FAILED.value, DownloadStatus.EXPIRED.value -> R.string.status_failed
                DownloadStatus.PARSING.value -> R.string.status_waiting
                else -> R.string.downloading
            }
        )
        Glide.with(this).load(record.thumbnail).placeholder(R.drawable.img_placeholder)
            .into(binding.itemImageCover)
        // Set on each bind, so a recycled row always shows the control.
        binding.itemButtonControl.isVisible = true
        binding.itemButtonControl.setImageResource(
            if (downloading) R.drawable.ic_cancel_24_black else R.drawable.ic_fab_download_24_white
        )
        // A downloading row pauses on click; any other row, failed ones included, is resumed.
        binding.itemButtonControl.setOnClickListener {
            if (downloading) {
                downloadViewModel.pause(worker, record)
            } else {
                downloadViewModel.resume(worker, record)
            }
        }
        // Stored before the dialog opens so onConfirmDeleteTask can check the confirmed process id
        // against it.
        binding.itemImageCancel.setOnClickListener {
            recordToDelete = record
            DeleteTaskDialogFragment().apply {
                arguments = bundleOf("arg_process_id" to record.processId)
                listener = this@DlpMediaFragment
            }.show(childFragmentManager, "delete_task")
        }
    }

    /**
     * The view type follows the status, so a record that becomes completed is moved to a finished
     * holder on the next list.
     */
    private inner class MediaAdapter :
        ListAdapter<DownloadRecord, RecyclerView.ViewHolder>(RecordDiff) {

        override fun getItemViewType(position: Int): Int =
            if (getItem(position).status == DownloadStatus.COMPLETED.value) FINISHED else PROGRESS

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == FINISHED) {
                FinishedHolder(ItemDownloadFinishBinding.inflate(inflater, parent, false))
            } else {
                ProgressHolder(ItemDownloadProgressBinding.inflate(inflater, parent, false))
            }
        }

        /**
         * Each holder type is bound by its matching fragment method, with the record at this
         * position.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is FinishedHolder -> onFinishedItem(holder.binding, getItem(position))
                is ProgressHolder -> onProgressItem(holder.binding, getItem(position))
            }
        }
    }

    private class FinishedHolder(val binding: ItemDownloadFinishBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ProgressHolder(val binding: ItemDownloadProgressBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A row's identity is url, formatId, videoHeightSize and abr, the same four keys the view
     * model uses to update a record and to name its work.
     */
    private object RecordDiff : DiffUtil.ItemCallback<DownloadRecord>() {
        override fun areItemsTheSame(oldItem: DownloadRecord, newItem: DownloadRecord) =
            oldItem.url == newItem.url && oldItem.formatId == newItem.formatId &&
                oldItem.videoHeightSize == newItem.videoHeightSize && oldItem.abr == newItem.abr

        /**
         * Compares with ==, so a change in progress or status rebinds the row in place.
         */
        override fun areContentsTheSame(oldItem: DownloadRecord, newItem: DownloadRecord) =
            oldItem == newItem
    }

    /**
     * View types for getItemViewType and onCreateViewHolder.
     */
    private companion object {
        const val FINISHED = 0
        const val PROGRESS = 1
    }
}
