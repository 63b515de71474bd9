/*
 * Shows a dialog that follows one background WorkManager job, looked up by its unique work name,
 * and displays the job's reported progress as a percentage and a progress bar. Each observed
 * WorkInfo update drives both the display and the outcome: success closes the dialog, failure logs
 * and calls InitEnv.init with the activity, and cancellation only logs. The binding is created in
 * onCreateDialog before the observer is attached, so callbacks can rely on it.
 */
package com.elneren.browser.downloader.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.elneren.browser.downloader.util.InitEnv
import com.elneren.browser.downloader.util.safeLaunch
import com.elneren.browser.videodownloader.databinding.DialogInitializingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class InitializingDialogFragment : DialogFragment() {
    private var _binding: DialogInitializingBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogInitializingBinding.inflate(LayoutInflater.from(context))

        // 關閉對話框
        binding.buttonConfirm.setOnClickListener {
            findNavController().navigateUp()
        }

        // Progress is observed only when an activity is attached; otherwise the dialog still opens
        // but never updates.
        activity?.let {
            // 觀察初始化進度
            val query = WorkQuery.Builder.fromUniqueWorkNames(listOf("worker_ytdlp_0718"))
                .build()
            val liveData = WorkManager.getInstance(it).getWorkInfosLiveData(query)
            // The observer is tied to this fragment's lifecycle, so updates stop when it is
            // destroyed. Only the first WorkInfo is read; an empty list leaves the views
            // unchanged.
            liveData.observe(this) { workInfoList ->
                workInfoList.firstOrNull()?.let { workInfo ->
                    val progress = workInfo.progress.getString("key_progress")
                    // Example: "42.7" parses to 42.7f and truncates to 42; a missing key or a
                    // non-numeric value gives 0.
                    val percentage =
                        if (progress == null) {
                            0
                        } else {
                            progress.toFloatOrNull()?.toInt() ?: 0
                        }

                    // 更新進度百分比
                    binding.progressInitializing.isIndeterminate = (percentage == 0)
                    // A percentage of 0 puts the bar into indeterminate mode, so a job with no
                    // progress reported yet shows no fixed position.
                    binding.textPercentage.text = "$percentage%"
                    binding.progressInitializing.progress = percentage

                    // 當初始化結束時離開此 Fragment
                    // 當初始化失敗時進行重新初始化
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            lifecycleScope.safeLaunch {
                                withContext(Dispatchers.Main) {
                                    findNavController().navigateUp()
                                }
                            }
                        }

                        WorkInfo.State.FAILED -> {
                            lifecycleScope.safeLaunch {
                                withContext(Dispatchers.Main) {
                                    Timber.e("\u521d\u59cb\u5316\u5931\u6557")
                                    InitEnv.init(it, true)
                                }
                            }
                        }

                        WorkInfo.State.CANCELLED -> {
                            lifecycleScope.safeLaunch {
                                withContext(Dispatchers.Main) {
                                    Timber.e("\u521d\u59cb\u5316\u88ab\u53d6\u6d88")
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        // requireActivity throws if the fragment is detached, unlike the null-checked activity
        // used for observation.
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }
}
