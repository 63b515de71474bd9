/*
 * Models the splash display as initial, shown or not shown.
 */
package com.elneren.browser.core.feature.splash

sealed class SplashState {
    object Init : SplashState()
    object Shown : SplashState()
    object DontShown : SplashState()
}
