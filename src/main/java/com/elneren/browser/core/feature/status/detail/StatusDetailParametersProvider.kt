/*
 * Wraps the fragment's navigation args in Koin parameters, read again at each call, for building
 * the detail view model.
 */
package com.elneren.browser.core.feature.status.detail

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class StatusDetailParametersProvider(
    private val fragment: StatusDetailFragment,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(fragment.statusDetailFragmentArgs.args)
}
