/*
 * Supplies a Koin definition that builds a ResellersRepository from two data sources resolved in
 * the scope, the resellers source first and the MaxApi source second; each must be registered or
 * get throws.
 */
package com.elneren.browser.core

import com.elneren.browser.core.data.remote.datasource.MaxApiDataSource
import com.elneren.browser.core.data.remote.datasource.ResellersDataSource
import com.elneren.browser.core.domain.repository.ResellersRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResellersRepositoryFactory : (Scope, ParametersHolder) -> ResellersRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResellersRepository =
        ResellersRepository(scope.get<ResellersDataSource>(), scope.get<MaxApiDataSource>())
}
