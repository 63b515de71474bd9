/*
 * Shows a native ad as a list item and ties the ad's lifetime to the view lifecycle owner. The
 * load callback sets nativeAd and isAdLoading and then calls updateUi. updateUi sizes the item to
 * the screen width, fills the icon, headline, body and media views, and registers them with the ad
 * view. When the owner is destroyed, the stored ad is destroyed too.
 */
package org.mozilla.fenix.home.homead

import android.content.Context.WINDOW_SERVICE
import android.util.DisplayMetrics
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import org.mozilla.fenix.components.AppStore
import org.mozilla.fenix.databinding.HomeNativeAdItemBinding
import org.mozilla.fenix.home.homead.interactor.HomeAdInteractor
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

@StabilityInferred(parameters = 0)
class HomeNativeAdViewHolder(
    private val binding: HomeNativeAdItemBinding,
    private val viewLifecycleOwner: LifecycleOwner,
    appStore: AppStore,
    interactor: SessionControlInteractor,
) : RecyclerView.ViewHolder(binding.rootView), DefaultLifecycleObserver {

    /**
     * The session interactor is exposed under the HomeAdInteractor type, so it must implement that
     * interface.
     */
    val interactor: HomeAdInteractor = interactor

    init {
        // Registering the holder here is what makes onDestroy run when the lifecycle owner is
        // destroyed.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    var isAdLoading = false

    var nativeAd: NativeAd? = null

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the ad held at that moment; if no ad was ever loaded, nothing happens.
        nativeAd?.destroy()
    }

    fun updateUi(ad: NativeAd) {
        val binding = this.binding
        val layoutParams = this.itemView.layoutParams
        val context = this.itemView.context
        val mWindowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
        val displaymetrics = DisplayMetrics()
        // The width comes from the whole display rather than the parent, so on a 1080-pixel-wide
        // screen the item is 1080 pixels wide and its height wraps its content.
        mWindowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels
        layoutParams.width = width
        this.itemView.layoutParams.height = WRAP_CONTENT
        binding.ivNativeAd.setImageDrawable(ad.icon?.drawable)
        // The ad tag follows the headline: a null headline hides both the tag and the title.
        binding.tvAdTag.visibility = if (ad.headline == null) GONE else VISIBLE
        binding.tvTitle.visibility = if (ad.headline == null) GONE else VISIBLE
        binding.tvTitle.text = ad.headline
        binding.tvBody.visibility = if (ad.body == null) GONE else VISIBLE
        binding.tvBody.text = ad.body
        binding.mvNativeAd.visibility = if (ad.mediaContent == null) GONE else VISIBLE
        binding.mvNativeAd.mediaContent = ad.mediaContent
        // Each asset view is registered with the ad view before nativeAd is set last, so the SDK
        // can match the ad's assets to these views.
        val adView = binding.nav
        adView.iconView = binding.ivNativeAd
        adView.headlineView = binding.tvTitle
        adView.bodyView = binding.tvBody
        adView.mediaView = binding.mvNativeAd
        adView.nativeAd = ad
    }
}
