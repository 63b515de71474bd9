/*
 * Converts the selected Pocket story categories to and from protobuf bytes for a DataStore. Reads
 * parse the whole stream into the message, and writes serialize it back.
 */
package org.mozilla.fenix.datastore

import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

/**
 * [Serializer] implementation for [SelectedPocketStoriesCategories].
 */
object SelectedPocketStoriesCategorySerializer : Serializer<SelectedPocketStoriesCategories> {

    /**
     * DataStore uses this when no file exists yet: the proto's default instance.
     */
    override val defaultValue: SelectedPocketStoriesCategories =
        SelectedPocketStoriesCategories.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SelectedPocketStoriesCategories {
        return SelectedPocketStoriesCategories.parseFrom(input)
    }

    override suspend fun writeTo(t: SelectedPocketStoriesCategories, output: OutputStream) =
        t.writeTo(output)
}
