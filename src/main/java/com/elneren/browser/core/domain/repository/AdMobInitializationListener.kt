/*
 * Adapts a Kotlin function to the AdMob initialization callback, passing each completion status
 * straight through to it.
 */
package com.elneren.browser.core.domain.repository

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdMobInitializationListener(private val googleAdSdkInitListener: (InitializationStatus) -> Unit) :
    OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        googleAdSdkInitListener.invoke(initializationStatus)
    }

}
