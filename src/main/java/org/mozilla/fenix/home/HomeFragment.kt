/*
 * Builds the home screen: a list of home sections fed to `SessionControlAdapter`, an address field
 * that opens a new tab, and buttons for VPN, tabs, private mode and the file screen. It acts as
 * the `MyDocumentsInteractor` for the list, exposing the state of `MyDocumentsViewModel`, which it
 * reloads on each resume and after the permission request returns. Browsing mode is read from and
 * written to the `HomeActivity`'s `BrowsingModeManager`, and the private-mode description row is
 * added or removed to match it.
 */
package org.mozilla.fenix.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.elneren.browser.R
import com.elneren.browser.core.delegate.home.fragment.MaxHomeFragmentDelegate
import com.elneren.browser.core.domain.repository.AdRepository
import com.elneren.browser.core.feature.vpn.VpnActivity
import com.elneren.browser.core.feature.vpn.isVpnEntranceEnabled
import com.elneren.browser.core.isAdTaboolaEnabled
import kotlinx.coroutines.flow.StateFlow
import mozilla.components.browser.state.selector.selectedTab
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.databinding.FragmentHomeBinding
import org.mozilla.fenix.ext.hideToolbar
import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.home.homead.controller.DefaultHomeAdController
import org.mozilla.fenix.home.mydocuments.MyDocumentsInteractor
import org.mozilla.fenix.home.mydocuments.MyDocumentsItem
import org.mozilla.fenix.home.mydocuments.MyDocumentsItems
import org.mozilla.fenix.home.sessioncontrol.AdapterItem
import org.mozilla.fenix.home.sessioncontrol.SessionControlAdapter
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.library.mydocuments.MyDocumentsViewModel
import org.mozilla.fenix.library.mydocuments.openMyDocument
import org.mozilla.fenix.library.mydocuments.requestDocumentsPermission

/**
 * The home page: the address field, the VPN entrance and the home list.
 */
class HomeFragment : Fragment(), MyDocumentsInteractor {
    /**
     * Non-null only between `onCreateView` and `onDestroyView`; reading `binding` outside that
     * window throws.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!
    private val maxHomeFragmentDelegate = MaxHomeFragmentDelegate(this)
    private val adRepository: AdRepository by inject()
    private val myDocumentsViewModel: MyDocumentsViewModel by viewModel()
    /**
     * Registered as a field so it exists before the fragment starts, as the activity result API
     * requires. Whatever the user answers, the documents state is reloaded.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { myDocumentsViewModel.load(requireContext()) }

    /**
     * Read through the activity each time, so it always gives the current mode, and it requires
     * the fragment to be attached to a `HomeActivity`.
     */
    private val browsingModeManager get() = (requireActivity() as HomeActivity).browsingModeManager

    override val myDocumentsItems: StateFlow<MyDocumentsItems?>
        get() = myDocumentsViewModel.myDocumentsItems

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interactor pairs the ad controller with this fragment, which serves the document
        // callbacks.
        val adapter = SessionControlAdapter(
            SessionControlInteractor(DefaultHomeAdController(adRepository), this),
            viewLifecycleOwner,
            requireComponents,
        )
        binding.sessionControlRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.sessionControlRecyclerView.adapter = adapter
        // `listOfNotNull` drops rows whose `takeIf` fails. The private description appears only in
        // private mode, and the Taboola feed only when enabled. In normal mode with Taboola off,
        // the list is header, documents, native ad, tail.
        adapter.submitList(
            listOfNotNull(
                AdapterItem.PrivateBrowsingDescription.takeIf { browsingModeManager.mode == BrowsingMode.Private },
                AdapterItem.MyDocumentsHeader,
                AdapterItem.MyDocuments,
                AdapterItem.HomeNativeAd,
                AdapterItem.TaboolaFeed.takeIf { isAdTaboolaEnabled() },
                AdapterItem.SessionTail,
            ),
        )

        binding.vpnButton.isVisible = isVpnEntranceEnabled()
        binding.vpnButton.setOnClickListener { startActivity(Intent(requireContext(), VpnActivity::class.java)) }
        // Only Go with non-blank text is handled; returning false leaves other actions to the
        // keyboard.
        binding.toolbar.setOnEditorActionListener { textView, actionId, _ ->
            val url = textView.text.toString().trim()
            if (actionId != EditorInfo.IME_ACTION_GO || url.isEmpty()) return@setOnEditorActionListener false
            // Text without a scheme gets https, and the tab is private when the app is in private
            // mode.
            requireComponents.useCases.tabsUseCases.addTab(
                if (url.contains("://")) url else "https://$url",
                private = browsingModeManager.mode == BrowsingMode.Private,
            )
            (requireActivity() as HomeActivity).openToBrowser(null)
            true
        }
        binding.tabButton.setOnClickListener {
            // Does nothing when the store has no selected tab.
            if (requireComponents.core.store.state.selectedTab != null) (requireActivity() as HomeActivity).openToBrowser(null)
        }
        binding.privateBrowsingButton.setOnClickListener {
            // The value always differs from the current one here, so the manager's change callback
            // fires on every tap.
            browsingModeManager.mode =
                if (browsingModeManager.mode == BrowsingMode.Private) BrowsingMode.Normal else BrowsingMode.Private
            // Removes any description row and, in private mode, puts it back at the top, so
            // toggling twice restores the original list.
            adapter.submitList(adapter.currentList.filter { it != AdapterItem.PrivateBrowsingDescription }.let {
                if (browsingModeManager.mode == BrowsingMode.Private) listOf(AdapterItem.PrivateBrowsingDescription) + it else it
            })
        }
        binding.menuButton.setOnClickListener { findNavController().navigate(R.id.action_global_myFileFragment) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the action bar is hidden again after returning from a screen
        // that showed it.
        hideToolbar()
        // Reloading on resume picks up access granted in system settings and files added in the
        // meantime.
        myDocumentsViewModel.load(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to destroyed views.
        _binding = null
    }

    override fun onMyDocumentsItemClick(item: MyDocumentsItem) = requireContext().openMyDocument(item.uri)

    /**
     * Starts the request through the launcher above, whose result triggers a reload.
     */
    override fun onGetPermissionClick() = requestDocumentsPermission(requestPermissionLauncher)

    override fun onShowAllMyDocumentsClick() {
        findNavController().navigate(R.id.action_global_myDocumentsFragment)
    }
}
