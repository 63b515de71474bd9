/*
 * Checks that the selected Pocket categories DataStore starts with an empty list. It then checks
 * that a value written with updateData lands in
 * datastore/pocket_recommendations_selected_categories.pb under the app's files directory.
 * SelectedPocketStoriesCategorySerializer must read that file back as an equal message.
 */
package org.mozilla.fenix.datastore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PocketCategoriesDataStoreTest {
    @Test
    fun selectedCategoriesAreWrittenToTheFileAndReadBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val selected = SelectedPocketStoriesCategories(
            listOf(
                SelectedPocketStoriesCategories.SelectedPocketStoriesCategory("food", 1_700_000_000_000L),
                SelectedPocketStoriesCategories.SelectedPocketStoriesCategory("travel", 5L),
            ),
        )
        assertEquals(emptyList<Any>(), context.pocketStoriesSelectedCategoriesDataStore.data.first().valuesList)

        context.pocketStoriesSelectedCategoriesDataStore.updateData { selected }

        // Reads the file directly rather than through the DataStore, so the check covers the
        // on-disk path and serializer format and not only an in-memory value.
        val file = File(context.filesDir, "datastore/pocket_recommendations_selected_categories.pb")
        assertEquals(selected, file.inputStream().use { SelectedPocketStoriesCategorySerializer.readFrom(it) })
    }
}
