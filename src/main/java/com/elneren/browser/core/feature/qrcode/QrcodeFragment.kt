/*
 * Shows a two-page ViewPager2 holding the scanner and history child fragments, linked to a tab
 * strip. The adapter reports each child it creates, and the host keeps it as a weak reference
 * keyed by position. Selecting a page writes the position into the shared view model and sends a
 * "qrcode_tab" report. The view model's page LiveData moves the pager the other way, and
 * screen-view reporting is passed on to the current child.
 */
package com.elneren.browser.core.feature.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.databinding.MaxFragmentQrcodeBinding
import com.elneren.browser.core.ext.reduceDragSensitivity
import com.elneren.browser.core.ext.registerPageChangeListener
import com.elneren.browser.core.feature.qrcode.history.QrcodeHistoryFragment
import com.elneren.browser.core.feature.qrcode.scanner.QrcodeScannerFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.lang.ref.WeakReference

class QrcodeFragment : BaseFragment() {

    private lateinit var binding: MaxFragmentQrcodeBinding

    override val screenName: String = "qrcode"

    private val qrcodeViewModel: QrcodeViewModel by sharedViewModel()

    /**
     * The adapter uses the host's child fragment manager and view lifecycle, so it can only be
     * built once the view exists, as in onViewCreated.
     */
    class Adapter(
        host: Fragment,
        private val onCreateBaseFragmentCallback: (position: Int, BaseFragment) -> Unit
    ) : FragmentStateAdapter(host.childFragmentManager, host.viewLifecycleOwner.lifecycle) {

        override fun getItemCount(): Int {
            return 2
        }

        // Position 0 gives the scanner and 1 gives the history fragment; any other position
        // throws. The callback runs on every call so the caller can record the new instance.
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> QrcodeScannerFragment()
                1 -> QrcodeHistoryFragment()
                else -> throw IllegalStateException("Unknown fragment position = $position")
            }.also {
                onCreateBaseFragmentCallback.invoke(position, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MaxFragmentQrcodeBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vp2Fragments.also {
            it.adapter = Adapter(this) { position, fragment ->
                childFragments[position] = WeakReference(fragment)
            }
            // There are only two pages, so a limit of 2 keeps both of them alive next to the
            // current one.
            it.offscreenPageLimit = 2
            reduceDragSensitivity(it)
        }

        // The empty configuration lambda sets no tab text or icon, and attach ties tab selection
        // to pager scrolling.
        TabLayoutMediator(
            binding.tl, binding.vp2Fragments
        ) { _, _ ->
        }.attach()

        registerPageChangeListener(binding.vp2Fragments,
            selectCallbackWithoutFirstTime = {
            },
            selectCallback = { childFragmentPosition ->
                qrcodeViewModel.currentPagePosition = childFragmentPosition
                val reportManager = ReportManager.singleton
                    ?: throw IllegalAccessException("please init ReportManager")
                reportManager.report(
                    Bundle().apply {
                        // Position 0 reports "scanner" and 1 reports "history"; any other position
                        // stores a null name.
                        val name = when (childFragmentPosition) {
                            0 -> "scanner"
                            1 -> "history"
                            else -> null
                        }
                        putString("name", name)
                    },
                    "qrcode_tab"
                )
            },
            getChildFragmentCallback = {
                getChildFragment(it)
            }
        )

        qrcodeViewModel.page.observe(viewLifecycleOwner) { page ->
            // Only switch to a page the adapter actually has
            val pageCount = binding.vp2Fragments.adapter?.itemCount ?: 0
            // With two pages, page 1 while on page 0 switches the pager; page 2 or -1 is ignored.
            // Skipping an equal page avoids setting the current item again. A null adapter gives a
            // count of 0, so no page is in range.
            if (page in 0 until pageCount && binding.vp2Fragments.currentItem != page) {
                binding.vp2Fragments.currentItem = page
            }
        }
    }

    override fun onScreenViewReported() {
        // If no child is recorded for the current position, no screen view is reported.
        getChildFragment(binding.vp2Fragments.currentItem)?.reportScreenView()
    }
}
