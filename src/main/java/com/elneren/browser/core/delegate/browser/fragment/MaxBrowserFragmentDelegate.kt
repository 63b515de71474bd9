/*
 * Stores a fragment's previous URL, initially empty, and its load time, initially zero; nothing
 * here updates them.
 */
package com.elneren.browser.core.delegate.browser.fragment

import org.mozilla.fenix.browser.BaseBrowserFragment

/**
 * @Package com.elneren.browser.core.delegate.browser.fragment
 * 浏览界面代理类
 */
class MaxBrowserFragmentDelegate(
    fragment: BaseBrowserFragment,
) {

    var preUrl: String = ""
    var preLoadUrlTime = 0L
}
