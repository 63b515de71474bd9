package com.elneren.browser.downloader.db

import androidx.room.TypeConverter

import com.elneren.browser.downloader.vo.VideoFormat

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object VideoFormatConverter {
    @TypeConverter
    @JvmStatic
    fun jsonToList(value: String?): List<VideoFormat>? {
        // Parses a JSON array of VideoFormat; malformed JSON throws instead of returning null. A
        // NULL column gives null.
        return value?.let { Json.decodeFromString<List<VideoFormat>?>(it) }
    }
}
