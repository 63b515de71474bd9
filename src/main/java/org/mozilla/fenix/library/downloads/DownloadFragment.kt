/*
 * Shows the browser's completed downloads. onCreateView inflates the fragment layout, adds the
 * downloads component into it and builds the binding by hand. onViewCreated sets up the list and,
 * for as long as the view lives, turns each store state into items, switches between the empty
 * view and the list, and submits the items. onDestroyView drops the binding, so code must not use
 * it outside that span.
 */
package org.mozilla.fenix.library.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elneren.browser.R
import java.io.File
import kotlinx.coroutines.launch
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.content.DownloadState
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.databinding.ComponentDownloadsBinding
import org.mozilla.fenix.databinding.FragmentDownloadsBinding
import org.mozilla.fenix.ext.filterNotExistsOnDisk
import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.ext.showToolbar

/**
 * The browser's completed downloads; a tap opens the file in the app's reader for it.
 */
class DownloadFragment : Fragment() {
    private var _binding: ComponentDownloadsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_downloads, container, false) as FrameLayout
        val fragmentBinding = FragmentDownloadsBinding(root, root.findViewById(R.id.downloadsLayout))
        // Inflated unattached and then added by hand, so the component takes layout params from
        // downloadsLayout.
        val component = inflater.inflate(R.layout.component_downloads, fragmentBinding.downloadsLayout, false) as ConstraintLayout
        fragmentBinding.downloadsLayout.addView(component)
        _binding = ComponentDownloadsBinding(
            component,
            component.findViewById(R.id.download_empty_view),
            component.findViewById(R.id.download_list),
            component.findViewById(R.id.progress_bar),
            component.findViewById(R.id.swipe_refresh),
        )
        // The outer root is returned; the component is only its child.
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap opens the file through HomeActivity; the cast throws if another activity hosts
        // this fragment.
        val adapter = DownloadAdapter { (requireActivity() as HomeActivity).openFile(File(it.filePath)) }
        binding.downloadList.layoutManager = LinearLayoutManager(requireContext())
        binding.downloadList.adapter = adapter
        // The view lifecycle scope is cancelled when the view is destroyed, so collection stops
        // before the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new store state rebuilds the whole list, and submitList's diff works out which
            // rows changed.
            requireComponents.core.store.flow.collect { state ->
                val items = provideDownloads(state)
                // Exactly one of the empty view and the list is shown: with no items only the
                // empty view, otherwise only the list.
                binding.downloadEmptyView.isVisible = items.isEmpty()
                binding.swipeRefresh.isVisible = items.isNotEmpty()
                adapter.submitList(items)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is set on each resume, not only on the first.
        showToolbar(getString(R.string.text_all_files))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sorts newest first, maps, keeps only completed downloads and then applies
     * filterNotExistsOnDisk; the filters keep the order, so the list stays newest first.
     */
    private fun provideDownloads(state: BrowserState): List<DownloadItem> =
        state.downloads.values.sortedByDescending { it.createdTime }.map {
            DownloadItem(
                id = it.id,
                url = it.url,
                fileName = it.fileName,
                filePath = it.filePath,
                contentLength = it.contentLength?.toString() ?: "0",
                contentType = it.contentType,
                status = it.status,
            )
        }.filter { it.status == DownloadState.Status.COMPLETED }.filterNotExistsOnDisk()
}
