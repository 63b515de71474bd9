/*
 * Builds a StatusListViewModel from a caller-supplied StatusListArgs plus three repositories
 * resolved from the Koin scope.
 */
package com.elneren.browser.core

import com.elneren.browser.core.feature.status.list.StatusListArgs
import com.elneren.browser.core.feature.status.list.StatusListViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StatusListViewModelDefinition :
    Function2<Scope, ParametersHolder, StatusListViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): StatusListViewModel {
    // The caller must pass StatusListArgs as the first injection parameter; only its listType
    // reaches the view model.
    val args: StatusListArgs = parameters.elementAt(0, StatusListArgs::class)
    return StatusListViewModel(
        listType = args.listType,
        queryDocRepository = scope.get(),
        fileRepository = scope.get(),
        statusRepository = scope.get(),
    )
  }
}
