/*
 * Hosts a two-page swipe pager with a matching pair of tab views: tapping a tab scrolls the pager
 * to that page, and each page change marks the tab with the same index as selected. The pager
 * adapter builds both pages as list fragments, each given a different list type. As each page is
 * created, the adapter reports it back so this fragment can hold a weak reference to it by
 * position. That lookup lets screen-view reports and the page-change helper reach the page
 * currently shown.
 */
package com.elneren.browser.core.feature.status.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elneren.browser.core.base.BaseFragment
import com.elneren.browser.core.databinding.MaxFragmentStatusBinding
import com.elneren.browser.core.ext.postDelayedSafely
import com.elneren.browser.core.ext.reduceDragSensitivity
import com.elneren.browser.core.ext.registerPageChangeListener
import com.elneren.browser.core.ext.setOnClickListenerWithThrottleFirst
import com.elneren.browser.core.feature.status.list.StatusListArgs
import com.elneren.browser.core.feature.status.list.StatusListFragment
import com.elneren.browser.core.feature.status.list.StatusListType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.lang.ref.WeakReference

class StatusFragment : BaseFragment() {
    private lateinit var binding: MaxFragmentStatusBinding

    private var isFirstInit = true

    private val clTabs = ArrayList<View>()

    private val viewModel: StatusViewModel by sharedViewModel()

    /**
     * Moves the pager only when index matches a position in clTabs: with two tabs, index 1
     * smooth-scrolls to page 1, while index 5 matches nothing and does nothing.
     */
    private fun onClickTab(index: Int) {
        clTabs.forEachIndexed { i, _ ->
            if (i == index) {
                binding.vp2Fragments.setCurrentItem(i, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MaxFragmentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Forwards the report to whichever page is current; if that page has no stored reference, or
     * it was garbage-collected, nothing is reported.
     */
    override fun onScreenViewReported() {
        getChildFragment(binding.vp2Fragments.currentItem)?.reportScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each page is stored by its position as a weak reference, so this map alone never keeps a
        // removed page alive.
        binding.vp2Fragments.adapter = Adapter(this) { index, fragment ->
            childFragments[index] = WeakReference(fragment)
        }

        // With only two pages, a limit of 2 keeps both pages created while either one is shown.
        binding.vp2Fragments.offscreenPageLimit = 2

        reduceDragSensitivity(binding.vp2Fragments)

        // onViewCreated can run again on the same fragment instance when its view is rebuilt, so
        // the list is cleared first; otherwise the tabs would be appended twice.
        clTabs.clear()

        // Order matters: a tab's index here must equal its pager position for both selection
        // marking and onClickTab.
        clTabs.addAll(listOf(binding.clStatus, binding.clDownloaded))

        postDelayedSafely(500) {
            if (isFirstInit) {
                isFirstInit = false
            }
        }

        registerPageChangeListener(
            binding.vp2Fragments,
            selectCallbackWithoutFirstTime = {
            },
            selectCallback = { index ->
                clTabs.forEachIndexed { i, view ->
                    view.isSelected = i == index
                }
            },
            getChildFragmentCallback = { index ->
                getChildFragment(index)
            }
        )

        binding.vStatus.setOnClickListenerWithThrottleFirst(this) {
            onClickTab(0)
        }

        binding.vDownloaded.setOnClickListenerWithThrottleFirst(this) {
            onClickTab(1)
        }
    }

    /**
     * Registers with host.viewLifecycleOwner, so it can only be built once the host's view exists,
     * as in onViewCreated.
     */
    private class Adapter(
        host: Fragment,
        private val onCreateBaseFragmentCallback: (Int, BaseFragment) -> Unit
    ) :
        FragmentStateAdapter(host.childFragmentManager, host.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            val fragment: BaseFragment
            when (position) {
                0 -> {
                    fragment = StatusListFragment().apply {
                        arguments = StatusListArgs(StatusListType.WHATSAPP).toBundle()
                    }
                }

                1 -> {
                    fragment = StatusListFragment().apply {
                        arguments = StatusListArgs(StatusListType.DOWNLOADED).toBundle()
                    }
                }

                else -> {
                    // getItemCount returns 2, so only positions 0 and 1 reach this method during
                    // normal paging.
                    throw IllegalStateException("Unknown fragment position = $position")
                }
            }
            // The callback runs before the fragment is returned, so its reference is stored before
            // the pager attaches it.
            onCreateBaseFragmentCallback(position, fragment)
            return fragment
        }
    }

    override val screenName: String get() {
        return "status"
    }

}
