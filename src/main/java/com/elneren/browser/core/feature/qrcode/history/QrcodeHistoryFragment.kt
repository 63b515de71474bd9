/*
 * Shows the QR scan history as a list with pull-to-refresh, rendered from the load states that
 * QrcodeHistoryViewModel emits on statusFlow. Reloads are requested from several places: page
 * selection, swipe refresh, the shared QrcodeViewModel's resume and refresh signals, and once when
 * the view is created. Each state sets the list contents, the refresh spinner and the empty-state
 * text together. Tapping an item reports an event through ReportManager and then navigates to the
 * detail screen with that entry.
 */
package com.elneren.browser.core.feature.qrcode.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.databinding.MaxFragmentQrcodeHistoryBinding
import com.elneren.browser.core.ext.navigateSafely
import com.elneren.browser.core.feature.qrcode.QrcodeFragmentDirections
import com.elneren.browser.core.feature.qrcode.QrcodeViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrcodeHistoryFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MaxFragmentQrcodeHistoryBinding

    /**
     * Obtained with sharedViewModel, so it is the activity-scoped instance and its signals can be
     * shared with other screens of the same activity.
     */
    private val qrcodeViewModel: QrcodeViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, unlike the shared QrcodeViewModel above.
     */
    private val qrcodeHistoryViewModel: QrcodeHistoryViewModel by viewModel()

    /**
     * Lazy, so one adapter is created per fragment instance and reattached to each new
     * RecyclerView in onViewCreated.
     */
    private val adapter: QrcodeHistoryAdapter by lazy {
        QrcodeHistoryAdapter(this) { scanEntity, _ ->
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            // ReportManager.singleton must be set before any item is tapped; otherwise the click
            // throws IllegalAccessException and nothing is reported or navigated.
            reportManager.report(Bundle().apply {
                putString("result", scanEntity.content)
            }, "qrcode_history_item")
            findNavController().navigateSafely(
                R.id.qrcode_dest,
                QrcodeFragmentDirections.qrcodeDestToQrcodeDetail(scanEntity)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.max_fragment_qrcode_history, container, false).also {
            binding = MaxFragmentQrcodeHistoryBinding.bind(it)
        }
    }

    override fun onPageSelected() {
        // Only asks the view model to load; the result reaches the UI through the statusFlow
        // collector, so this is harmless before the view exists.
        qrcodeHistoryViewModel.loadHistories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = adapter

        /**
         * 下拉刷新
         */
        binding.srlHistory.setOnRefreshListener {
            qrcodeHistoryViewModel.loadHistories()
        }

        // 收集扫描记录的加载状态
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view is at least STARTED, so it pauses while stopped;
            // this scope is the view's, not the fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                qrcodeHistoryViewModel.statusFlow.collect { result ->
                    when (result) {
                        // 没记录
                        is QrcodeHistoryViewModel.LoadResult.NoHistory -> {
                            // An empty list is submitted so that rows from an earlier load do not
                            // stay visible under the empty-state text.
                            adapter.submitList(emptyList())
                            binding.srlHistory.isRefreshing = false
                            binding.tvNoHistory.visibility = View.VISIBLE
                        }
                        // 有记录
                        is QrcodeHistoryViewModel.LoadResult.Histories -> {
                            adapter.submitList(result.histories)
                            binding.srlHistory.isRefreshing = false
                            binding.tvNoHistory.visibility = View.GONE
                        }
                        // 正在加载
                        is QrcodeHistoryViewModel.LoadResult.Loading -> {
                            // The current list is left as it is while loading, so old rows stay on
                            // screen until a new result arrives.
                            binding.srlHistory.isRefreshing = true
                            binding.tvNoHistory.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Activity 恢复时，刷新历史记录
        qrcodeViewModel.onActivityResume.observe(viewLifecycleOwner) {
            qrcodeHistoryViewModel.loadHistories()
        }

        // 收到刷新通知时，刷新历史记录
        qrcodeViewModel.refreshHistories.observe(viewLifecycleOwner) {
            qrcodeHistoryViewModel.loadHistories()
        }

        // Initial load; together with the resume observer this can request a load more than once
        // as the screen opens.
        qrcodeHistoryViewModel.loadHistories()
    }

    override val screenName: String get() {
        return "qrcode_history"
    }
}
