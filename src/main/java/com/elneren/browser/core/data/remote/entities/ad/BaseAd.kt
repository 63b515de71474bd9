/*
 * Defines the shared ad lifecycle: subclasses load through a listener object built at construction
 * and report back through the two callbacks, while show lets showAd run at most once per instance.
 */
package com.elneren.browser.core.data.remote.entities.ad

import android.app.Activity
import android.content.Context

abstract class BaseAd(val adConfig: AdConfig) {
    var hasShown: Boolean = false
        private set
    var loadAdCallback: ((successful: Boolean, responseInfo: Any?) -> Unit)? = null
    var dismissCallback: ((isRewardAd: Boolean) -> Unit)? = null
    /**
     * Built during base construction, before subclass properties are initialized.
     */
    val loadAdListener: Any? = createLoadAdListener()

    abstract fun destroy()

    abstract fun createLoadAdListener(): Any?

    abstract fun isLoaded(): Boolean

    abstract fun load(context: Context)

    fun show(activity: Activity) {
        if (hasShown) {
            // 做重复展示保护
            return
        }
        // Set before showAd, so later calls return even if showAd displayed nothing.
        hasShown = true
        showAd(activity)
    }

    abstract fun showAd(activity: Activity)
}
