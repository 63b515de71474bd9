/*
 * Shows one scanned QR history entry and lets the user copy it, open it, favorite it or delete it.
 * The argument item seeds the fragment's own view model once, and from then on the screen renders
 * only from that view model's LiveData, so favorite and delete changes come back through the same
 * observer. Each render and each delete posts to the shared view model's refreshHistories so the
 * history list reloads. Copy, open and screen entry each send an event through
 * ReportManager.singleton, which must be set before this screen runs.
 */
package com.elneren.browser.core.feature.qrcode.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.databinding.MaxFragmentQrcodeDetailBinding
import com.elneren.browser.core.ext.isURLLike
import com.elneren.browser.core.ext.toDisplayUrl
import com.elneren.browser.core.feature.qrcode.QrcodeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date

class QrcodeDetailFragment : BaseFragment() {

    private lateinit var binding: MaxFragmentQrcodeDetailBinding
    /**
     * Koin's sharedViewModel scopes this to the activity, so refreshHistories reaches the list
     * screen that shares it.
     */
    private val qrcodeViewModel: QrcodeViewModel by sharedViewModel()
    /**
     * Fragment-scoped, so it holds the shown item and its favorite state across view recreation.
     */
    private val qrcodeDetailViewModel: QrcodeDetailViewModel by viewModel()
    private val args: QrcodeDetailFragmentArgs by navArgs()

    override val screenName: String get() {
        return "qrcode_detail"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MaxFragmentQrcodeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.ivFavorite.setOnClickListener {
            qrcodeDetailViewModel.clickFavorite()
        }

        binding.ivCopy.setOnClickListener {
            // Reads the current item from the view model rather than the argument; nothing happens
            // until a value has been delivered.
            qrcodeDetailViewModel.qrcodeHistoryItem.value?.content?.let { content ->
                (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "copy_text",
                        content
                    )
                )
                Toast.makeText(
                    context,
                    context?.getString(R.string.max_copy_text_success),
                    Toast.LENGTH_SHORT
                ).show()
                // Throws only after the clipboard write and toast have already happened.
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report(
                    Bundle().apply { putString("result", content) },
                    "qrcode_detail_copy"
                )
            }
        }

        binding.vCard.setOnClickListener {
            qrcodeDetailViewModel.qrcodeHistoryItem.value?.content?.let { content ->
                // Prefer opening the URL in this browser, then fall back to any handler. An
                // address that isURLLike accepts without a scheme opens as http.
                val uri = Uri.parse(content).let { if (it.scheme == null) Uri.parse("http://$content") else it }
                // With a package set, startActivity throws when that package can't handle the
                // intent, which sends control to the catch and a retry without the package.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage("com.elneren.browser")
                        putExtra("key_enter_from_qrcode", true)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        // Reached only when no app at all accepts the view intent.
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.max_invalid_url),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // The report is sent whether or not any launch succeeded.
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report(
                    Bundle().apply { putString("result", content) },
                    "qrcode_detail_open_url"
                )
            }
        }

        binding.ivDelete.setOnClickListener {
            qrcodeDetailViewModel.clickDelete()
        }

        qrcodeDetailViewModel.apply {
            // A null value skips rendering but still requests a list refresh.
            qrcodeHistoryItem.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Text entries hide the card, so its open-URL click handler can only fire for
                    // URL-like content.
                    if (isURLLike(it.content)) {
                        binding.tvContent.text = it.content.toDisplayUrl()
                        binding.ivType.setImageResource(R.drawable.max_ic_666666_max_logo)
                        binding.tvType.setText(R.string.max_url)
                        binding.vCard.isVisible = true
                    } else {
                        binding.tvContent.text = it.content
                        binding.ivType.setImageResource(R.drawable.max_ic_666666_text)
                        binding.tvType.setText(R.string.max_text)
                        binding.vCard.isGone = true
                    }

                    // Date(long) reads the field as milliseconds since the epoch, and the pattern
                    // formats in the device's default time zone and locale.
                    binding.tvDatetime.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(
                        Date(it.date)
                    )
                    // The selected state drives the filled or empty favorite icon after each
                    // clickFavorite round trip.
                    binding.ivFavorite.isSelected = it.isFavorite
                }
                qrcodeViewModel.refreshHistories.postValue(Unit)
            }
            // Refresh is posted before popping so the list sees the deletion when it shows again.
            deleteSuccess.observe(viewLifecycleOwner) {
                qrcodeViewModel.refreshHistories.postValue(Unit)
                findNavController().popBackStack()
            }
        }

        args.item.let {
            // Seeding only when empty keeps a recreated view from overwriting view model state,
            // such as a toggled favorite, with the original argument.
            if (qrcodeDetailViewModel.qrcodeHistoryItem.value == null) {
                qrcodeDetailViewModel.qrcodeHistoryItem.postValue(it)
            }

            // Runs on every onViewCreated, so returning to this screen reports again, and
            // classifies the content with the same isURLLike test as the renderer.
            val reportManager = ReportManager.singleton
                ?: throw IllegalAccessException("please init ReportManager")
            with(Bundle()) {
                putString("result", it.content)
                putString("type", if (isURLLike(it.content)) "url" else "text")
                reportManager.report(this, "qrcode_detail")
            }
        }
    }
}
