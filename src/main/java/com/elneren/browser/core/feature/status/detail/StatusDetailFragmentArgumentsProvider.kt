/*
 * Returns the fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.elneren.browser.core.feature.status.detail

import android.os.Bundle

import androidx.fragment.app.Fragment

class StatusDetailFragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
