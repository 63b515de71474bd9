/*
 * A bottom sheet reads a VideoInfo from its navigation arguments and shows its title and cover. It
 * then builds one row per format at runtime. Tapping a row records that format and enables the
 * download button. Tapping download disables the button and passes WorkManager, the info and the
 * format to the view model. The result arrives through isOkToDownload: success closes the sheet,
 * while failure shows a toast and re-enables the button for another try.
 */
package com.elneren.browser.downloader.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.elneren.browser.downloader.util.abr2ReadableString
import com.elneren.browser.downloader.util.getHumanReadableFileSizeMb
import com.elneren.browser.downloader.util.toast
import com.elneren.browser.downloader.vo.VideoFormat
import com.elneren.browser.videodownloader.R
import com.elneren.browser.videodownloader.databinding.FragmentDlpFormatChooserBinding
import com.elneren.browser.videodownloader.databinding.ItemBottomsheetVideoformatsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the formats of the page's video; the chosen one is handed to the download worker.
 */
class DlpFormatChooserDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentDlpFormatChooserBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: DlpFormatChooserViewModel by viewModel()
    /**
     * Stays null until a row is tapped, and the download click does nothing while it is null.
     */
    private var selectedFormat: VideoFormat? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDlpFormatChooserBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videoInfo = DlpFormatChooserDialogFragmentArgs.fromBundle(requireArguments()).argVideoInfo
        binding.textTitle.text = videoInfo.title
        Glide.with(this).load(videoInfo.thumbnail).placeholder(R.drawable.img_placeholder)
            .into(binding.imageCover)
        binding.imageClose.setOnClickListener { dismiss() }

        // A null format list yields no rows. Each row is attached to layoutConstraint, added to
        // flowFormatsVideo and paired with its format, so the click handlers can reach both.
        val rows = videoInfo.videoFormats.orEmpty().map { format ->
            ItemBottomsheetVideoformatsBinding.inflate(layoutInflater, binding.layoutConstraint).apply {
                // Every row is inflated from the same layout, so each one needs a freshly
                // generated id to tell it apart from the others.
                root.id = View.generateViewId()
                textFormatTitle.text =
                    if (format.height != 0) "${format.height}P" else abr2ReadableString(format.abr)
                // A size of 0 or less is treated as unknown, and the extension is shown in upper
                // case instead, so mp4 shows as MP4.
                textFormatSize.text = if (format.fileSize > 0) {
                    "${format.fileSize.getHumanReadableFileSizeMb()} MB"
                } else {
                    format.ext.uppercase()
                }
                binding.layoutConstraint.addView(root)
                binding.flowFormatsVideo.addView(root)
            } to format
        }
        rows.forEach { (row, format) ->
            row.root.setOnClickListener {
                selectedFormat = format
                rows.forEach { (other, _) ->
                    // The checker sits in layout_item_root, whose background shows the choice.
                    (other.imageChecker.parent as View).isSelected = other === row
                    other.imageChecker.isVisible = other === row
                }
                binding.textDownload.isEnabled = true
            }
        }

        binding.textDownload.setOnClickListener {
            val format = selectedFormat ?: return@setOnClickListener
            // Disabled before the request, so repeated taps cannot start a second download while
            // one is pending.
            binding.textDownload.isEnabled = false
            viewModel.getVideo(WorkManager.getInstance(requireContext()), videoInfo, format)
        }
        viewModel.isOkToDownload.observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            event.hasBeenHandled = true
            if (event.content) {
                dismiss()
            } else {
                toast(R.string.toast_error)
                binding.textDownload.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
