/*
 * Shows a "my files" screen with two tiles and the number of files behind each. The all-files
 * count comes from completed downloads in the browser store and is recomputed on every onResume.
 * The media count follows downloadViewModel.allRecords live. Each tile opens its own destination
 * through a debounced click. When the page is opened with argNav2MediaFilePage set, it forwards to
 * the media page once. The view binding is built by hand in onCreateView and cleared in
 * onDestroyView, so binding may only be read between those two calls.
 */
package org.mozilla.fenix.videodownloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.elneren.browser.R
import com.elneren.browser.downloader.util.clickWithDebounce
import com.elneren.browser.downloader.util.safeNavigate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.support.base.log.logger.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mozilla.fenix.databinding.FragmentMyFileBinding
import org.mozilla.fenix.ext.filterNotExistsOnDisk
import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.ext.showToolbar
import org.mozilla.fenix.library.downloads.DownloadItem

class MyFileFragment : Fragment(R.layout.fragment_my_file) {
    private var _binding: FragmentMyFileBinding? = null
    /**
     * Throws if read before onCreateView has set _binding or after onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    private val args: MyFileFragmentArgs by navArgs()
    /**
     * Resolved lazily on first use, which happens in onViewCreated when the fragment is already
     * attached to its NavHost.
     */
    private val navController by lazy { findNavController() }
    private val downloadViewModel: DownloadViewModel by viewModel()

    /**
     * Held on the fragment instance and not in the view. It survives when the view is recreated,
     * for example on returning from the media page, so that return does not push the media page
     * again.
     */
    private var hasOpenedFromNotification = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.info("onCreateView")
        val view = inflater.inflate(R.layout.fragment_my_file, container, false)
        val allFilesImageCover = ViewBindings.findChildViewById<ImageView>(view, R.id.all_files_image_cover)
        val allFilesTextCount = ViewBindings.findChildViewById<TextView>(view, R.id.all_files_text_count)
        val allFilesTextTitle = ViewBindings.findChildViewById<TextView>(view, R.id.all_files_text_title)
        val layoutAllFiles = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_all_files)
        val layoutMediaFile = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_media_file)
        val mediaFilesImageCover = ViewBindings.findChildViewById<ImageView>(view, R.id.media_files_image_cover)
        val mediaFilesTextCount = ViewBindings.findChildViewById<TextView>(view, R.id.media_files_text_count)
        val mediaFilesTextTitle = ViewBindings.findChildViewById<TextView>(view, R.id.media_files_text_title)
        if (allFilesImageCover != null && allFilesTextCount != null && allFilesTextTitle != null &&
            layoutAllFiles != null && layoutMediaFile != null && mediaFilesImageCover != null &&
            mediaFilesTextCount != null && mediaFilesTextTitle != null
        ) {
            // Assumes the layout root is a ConstraintLayout; any other root type fails this cast.
            val root = view as ConstraintLayout
            _binding = FragmentMyFileBinding(
                root,
                allFilesTextCount,
                layoutAllFiles,
                layoutMediaFile,
                mediaFilesTextCount,
            )
            return root
        }
        // Report the first required view that is missing from the layout
        val missingId = when {
            allFilesImageCover == null -> R.id.all_files_image_cover
            allFilesTextCount == null -> R.id.all_files_text_count
            allFilesTextTitle == null -> R.id.all_files_text_title
            layoutAllFiles == null -> R.id.layout_all_files
            layoutMediaFile == null -> R.id.layout_media_file
            mediaFilesImageCover == null -> R.id.media_files_image_cover
            mediaFilesTextCount == null -> R.id.media_files_text_count
            else -> R.id.media_files_text_title
        }
        // getResourceName returns the qualified "package:id/name" form, which makes the thrown
        // message identify the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment itself
        // stays on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val title = getString(R.string.title_my_files)
        showToolbar(title)
        // Counting starts from every download known to the store and keeps only completed ones.
        val downloadItems = requireComponents.core.store.state.downloads.values.filter {
            it.status == DownloadState.Status.COMPLETED
        }.distinctBy {
            it.fileName
        }.sortedByDescending {
            it.createdTime
        }.map {
            DownloadItem(
                id = it.id,
                url = it.url,
                fileName = it.fileName,
                filePath = it.filePath,
                contentLength = it.contentLength?.toString() ?: "0",
                contentType = it.contentType,
                status = it.status,
            )
        }.filter {
            it.status == DownloadState.Status.COMPLETED
        }.filterNotExistsOnDisk()
        Logger.info("download page item size:${downloadItems.size}")
        val value = requireContext().getString(
            R.string.title_file_count,
            downloadItems.size
        )
        val count = String.format(value)
        binding.allFilesTextCount.text = count
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info("Robin argNav2MediaFilePage:${args.argNav2MediaFilePage}")
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels work still running for an older emission, so the tile always
            // reflects the newest list size. The collection is bound to the view lifecycle and
            // stops when the view is destroyed.
            downloadViewModel.allRecords.collectLatest {
                val value = requireContext().getString(
                    R.string.title_file_count,
                    it.size
                )
                val count = String.format(value)
                if (isAdded) {
                    binding.mediaFilesTextCount.text = count
                }
            }
        }

        binding.layoutAllFiles.clickWithDebounce {
            navController.safeNavigate(ActionOnlyNavDirections(R.id.action_global_downloadsFragment))
        }

        binding.layoutMediaFile.clickWithDebounce {
            navController.safeNavigate(ActionOnlyNavDirections(R.id.action_global_dlpMediaFragment))
        }

        // Because onViewCreated runs again each time the view is rebuilt while args stay the same,
        // the flag below limits the automatic forward to the first time.
        if (args.argNav2MediaFilePage) {
            // 如果已從通知列進入本頁了，就不再進入下一頁
            if (hasOpenedFromNotification) {
                return
            } else {
                navController.safeNavigate(ActionOnlyNavDirections(R.id.action_global_dlpMediaFragment))
                // Set after navigating so that later view creations on this instance return early.
                hasOpenedFromNotification = true
            }
        }
    }
}
