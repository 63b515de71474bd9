/*
 * Looks up the SharedPreferencesRepository in the Koin scope of the given component each time it
 * is invoked, without a qualifier or parameters.
 */
package org.mozilla.fenix.browser

import android.content.ComponentCallbacks
import com.elneren.browser.downloader.repository.SharedPreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class SharedPreferencesRepositoryProvider(private val callbacks: ComponentCallbacks) : Function0<SharedPreferencesRepository> {
    override fun invoke(): SharedPreferencesRepository {
        // Koin throws if no definition for this type is registered in that scope.
        val returnedValue: SharedPreferencesRepository =
            callbacks.getKoinScope().get(SharedPreferencesRepository::class, null, null)
        return returnedValue
    }
}
