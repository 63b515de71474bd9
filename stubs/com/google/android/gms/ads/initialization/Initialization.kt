// Stands in for the Google Mobile Ads SDK's initialization types (play-services-ads).
package com.google.android.gms.ads.initialization

interface InitializationStatus {
    val adapterStatusMap: Map<String, Any>
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
