/*
 * Builds the app's Room database for Koin: it takes the Context from the scope, opens the named
 * database file, allows queries on the main thread, and drops and recreates the tables when no
 * migration path exists.
 */
package com.elneren.browser.core

import android.content.Context
import androidx.room.Room
import com.elneren.browser.core.data.local.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppDatabaseProvider : Function2<Scope, ParametersHolder, AppDatabase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AppDatabase = Room.databaseBuilder(scope.get<Context>(), AppDatabase::class.java, "max_browser_core.db")
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()
}
