/*
 * Describes one status item: its hash, sources, format, timestamp and whether it came from
 * WhatsApp or was downloaded. It can travel as a Parcelable or through Java serialization. The
 * Parcel constructor must read fields in exactly the order and types writeToParcel writes them,
 * with enums passed by name.
 */
package com.elneren.browser.core.feature.status

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class StatusInfo(
    val md5: String = "",
    val originalSource: String = "",
    val originalSourceType: Int = 0,
    val previewSource: String = "",
    val localSource: String = "",
    val format: StatusFormat = StatusFormat.IMAGE,
    val lastModify: Long = 0,
    val dataType: DataType = DataType.WHATSAPP
) : Parcelable, Serializable {
    /**
     * Every string must be non-null in the parcel, and each enum name must match an existing
     * constant, or valueOf throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        md5 = parcel.readString()!!,
        originalSource = parcel.readString()!!,
        originalSourceType = parcel.readInt(),
        previewSource = parcel.readString()!!,
        localSource = parcel.readString()!!,
        format = StatusFormat.valueOf(parcel.readString()!!),
        lastModify = parcel.readLong(),
        dataType = DataType.valueOf(parcel.readString()!!)
    ) {
    }

    enum class DataType {
        WHATSAPP,
        DOWNLOADED
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(md5)
        parcel.writeString(originalSource)
        parcel.writeInt(originalSourceType)
        parcel.writeString(previewSource)
        parcel.writeString(localSource)
        parcel.writeString(format.name)
        parcel.writeLong(lastModify)
        parcel.writeString(dataType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable runtime looks up a static field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<StatusInfo> {
        override fun createFromParcel(parcel: Parcel): StatusInfo {
            return StatusInfo(parcel)
        }

        override fun newArray(size: Int): Array<StatusInfo?> {
            return arrayOfNulls(size)
        }
    }
}
