/*
 * Lists PDF files on the device and opens a tapped one in the app's PDF reader. The view model
 * loads on every resume, on pull to refresh and after a permission request, and the fragment
 * collects two flows for the view's lifetime: the items, which decide between the permission
 * panel, the list and the empty text, and the loading flag, which drives the progress bar and
 * stops the refresh spinner. A link opens the system picker for other PDFs, and a document chosen
 * there opens the same way.
 */
package org.mozilla.fenix.library.mydocuments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elneren.browser.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mozilla.fenix.databinding.FragmentMyDocumentsBinding
import org.mozilla.fenix.ext.showToolbar

/**
 * The page listing the PDF files on the device; a tap opens one in the PDF reader.
 */
class MyDocumentsFragment : Fragment() {
    private var _binding: FragmentMyDocumentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Koin provides the view model, which is scoped to this fragment and outlives its view.
     */
    private val viewModel: MyDocumentsViewModel by viewModel()

    /**
     * Registered in a property initialiser, while the fragment is being created, as
     * registerForActivityResult requires; it reloads whether or not the permission was granted.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.load(requireContext()) }
    /**
     * OpenDocument gives null when the picker is cancelled, and then nothing opens.
     */
    private val chooseDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { requireContext().openMyDocument(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MyDocumentsAdapter(viewLifecycleOwner.lifecycle) { requireContext().openMyDocument(it.uri) }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        binding.srlRefresh.setOnRefreshListener { viewModel.load(requireContext()) }
        // Tapping the permission panel starts the request, which differs by Android version.
        binding.clPermission.setOnClickListener { requestDocumentsPermission(requestPermissionLauncher) }
        // The picker offers PDF files only.
        binding.tvChooseOthers.setOnClickListener { chooseDocumentLauncher.launch(arrayOf("application/pdf")) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.myDocumentsItems.collect { documents ->
                val hasPermission = documents?.hasPermission ?: true
                val items = documents?.items.orEmpty()
                binding.clPermission.isVisible = !hasPermission
                binding.cvList.isVisible = hasPermission && items.isNotEmpty()
                // The empty text appears only after a load with permission has found no files.
                binding.tvEmpty.isVisible = documents != null && hasPermission && items.isEmpty()
                adapter.submitList(items)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect {
                binding.pbLoading.isVisible = it
                // Only stops the spinner; the refresh listener starts it.
                if (!it) binding.srlRefresh.isRefreshing = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showToolbar(getString(R.string.my_documents_title))
        // Loading on every resume also picks up all-files access granted in system settings, since
        // that path returns no result to the launcher.
        viewModel.load(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * Asks for access to the documents: all-files access from Android R, the storage permission before.
 */
fun Fragment.requestDocumentsPermission(launcher: ActivityResultLauncher<String>) {
    // From Android R the app's all-files access screen opens, and the launcher is not used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + requireContext().packageName)),
        )
    } else {
        // Before R a runtime request is made, and its result triggers a reload.
        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
