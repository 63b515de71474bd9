/*
 * Stores one download as a Room row whose identity is the url, formatId, videoHeightSize and abr
 * together, and lets it be serialized with kotlinx.serialization or passed between Android
 * components as a Parcelable. writeToParcel writes every field in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so a change to one must be matched
 * in the other.
 */
package com.elneren.browser.downloader.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import kotlinx.serialization.Serializable

@Keep
@Entity(tableName = "download_record_table", primaryKeys = ["url", "formatId", "videoHeightSize", "abr"])
@Serializable
data class DownloadRecord(

    var url: String,

    var title: String,

    var thumbnail: String,

    var addTimestamp: Long,

    var progress: Float = 0.0f,

    var status: Int,

    var formatId: String,

    var videoHeightSize:String = "0",

    var abr: Int,

    var fileExtension:String = "",  //文件扩展名

    var processId:String = "",

    var isFromIntent:Boolean = false,

    var pauseCount:Int = 0,

    var downloadFrom:String = "",

    var duration:Int = 0,

    var fileFolder:String = "",

    var fileName:String = "",

    var hasPlayed:Boolean = false

): Parcelable {

    /**
     * Parcel has no boolean write here, so isFromIntent and hasPlayed go out as ints, 1 for true
     * and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeLong(addTimestamp)
        parcel.writeFloat(progress)
        parcel.writeInt(status)
        parcel.writeString(formatId)
        parcel.writeString(videoHeightSize)
        parcel.writeInt(abr)
        parcel.writeString(fileExtension)
        parcel.writeString(processId)
        parcel.writeInt(if (isFromIntent) 1 else 0)
        parcel.writeInt(pauseCount)
        parcel.writeString(downloadFrom)
        parcel.writeInt(duration)
        parcel.writeString(fileFolder)
        parcel.writeString(fileName)
        parcel.writeInt(if (hasPlayed) 1 else 0)
    }

    /**
     * Zero means the written content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadRecord> = Creator()
    }

    class Creator : Parcelable.Creator<DownloadRecord> {
        override fun createFromParcel(parcel: Parcel): DownloadRecord {
            // Arguments are positional and a Parcel is read sequentially, so each read must sit at
            // the same index as its write; any nonzero int becomes true.
            return DownloadRecord(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<DownloadRecord?> {
            return arrayOfNulls(size)
        }
    }
}
