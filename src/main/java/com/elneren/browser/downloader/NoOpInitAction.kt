/*
 * Singleton () -> Unit whose invoke does nothing, matching InitEnvAction's function type.
 */
package com.elneren.browser.downloader

/**
 * 一个空动作，啥也不干
 */
internal object NoOpInitAction : () -> Unit {
    override fun invoke() {

    }
}
