package org.mozilla.fenix.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

/**
 * Data store for selected Pocket stories categories serialized as proto.
 */
val Context.pocketStoriesSelectedCategoriesDataStore: DataStore<SelectedPocketStoriesCategories> by dataStore(
    fileName = "pocket_recommendations_selected_categories.pb",
    serializer = SelectedPocketStoriesCategorySerializer,
)
