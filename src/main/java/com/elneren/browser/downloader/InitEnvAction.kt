/*
 * Wraps InitEnv.init(context, false) as a () -> Unit action, which starts it as a coroutine
 * through safeLaunch on the given lifecycle scope.
 */
package com.elneren.browser.downloader

import android.content.Context

import androidx.lifecycle.LifecycleCoroutineScope

import com.elneren.browser.downloader.util.InitEnv
import com.elneren.browser.downloader.util.safeLaunch

/**
 * 在 lifecycleScope 中调用 InitEnv.init 的动作实现类
 */
internal class InitEnvAction(private val lifecycleScope: LifecycleCoroutineScope, private val context: Context) :
    () -> Unit {
    override fun invoke() {
        lifecycleScope.safeLaunch {
            InitEnv.init(context, false)
        }
    }
}
