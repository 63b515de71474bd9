/*
 * Declares a single back-press callback that answers with a Boolean.
 */
package com.elneren.browser.core.base

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
