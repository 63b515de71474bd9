/*
 * VideoFormat is a record of one format's size, url, dimensions, rates and identifiers that can be
 * both serialized and parcelled. The parcel code is hand-written: writeToParcel writes eleven
 * values in declaration order, and the Parcel constructor reads them back in exactly that order.
 * Adding, removing or reordering a field therefore needs the same change in both places.
 */
package com.elneren.browser.downloader.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One downloadable format of a VideoInfo. A height of 0 marks an audio-only format.
 */
@Serializable
@Keep
data class VideoFormat(
    val fileSize: Long = 0,
    val url: String = "",
    val height: Int = 0,
    val fps: Int = 0,
    val ext: String = "",
    val abr: Int = 0,
    val asr: Int = 0,
    val format: String = "",
    val formatId: String = "",
    val manifestUrl: String? = null,
    val width: Int = 0
) : Parcelable {
    // Reads the fields in the same order as writeToParcel writes them
    constructor(parcel: Parcel) : this(
        fileSize = parcel.readLong(),
        url = parcel.readString()!!,
        height = parcel.readInt(),
        fps = parcel.readInt(),
        ext = parcel.readString()!!,
        abr = parcel.readInt(),
        asr = parcel.readInt(),
        format = parcel.readString()!!,
        formatId = parcel.readString()!!,
        manifestUrl = parcel.readString(),
        width = parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * manifestUrl is the only nullable field. The other strings are non-null and are read back
     * with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fileSize)
        parcel.writeString(url)
        parcel.writeInt(height)
        parcel.writeInt(fps)
        parcel.writeString(ext)
        parcel.writeInt(abr)
        parcel.writeInt(asr)
        parcel.writeString(format)
        parcel.writeString(formatId)
        parcel.writeString(manifestUrl)
        parcel.writeInt(width)
    }

    class Creator : Parcelable.Creator<VideoFormat> {
        override fun createFromParcel(parcel: Parcel): VideoFormat {
            return VideoFormat(parcel)
        }

        override fun newArray(size: Int): Array<VideoFormat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFormat> = Creator()
    }
}
