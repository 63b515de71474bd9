// Stands in for the Google Mobile Ads SDK's native ad types (play-services-ads): no native ad is
// ever delivered here, the views only hold what is set on them.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.ResponseInfo

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?
    abstract val responseInfo: ResponseInfo?

    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

interface MediaContent

class NativeAdOptions private constructor() {
    class Builder {
        /**
         * Both setters drop their argument, unlike the SDK's.
         */
        fun setAdChoicesPlacement(adChoicesPlacement: Int) = this
        fun setMediaAspectRatio(mediaAspectRatio: Int) = this
        fun build() = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_TOP_RIGHT = 1
        const val NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var iconView: View? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var mediaView: MediaView? = null
    /**
     * Only stored, where the SDK's view binds the ad to the asset views set above.
     */
    var nativeAd: NativeAd? = null
}
