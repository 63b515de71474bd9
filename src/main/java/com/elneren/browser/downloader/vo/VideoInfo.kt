/*
 * Holds one web video's metadata, stored in Room under its original URL, serializable with
 * kotlinx, and parcelled by hand. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. The nullable format list is written as a presence flag, then a count,
 * then each format through VideoFormat's own writer, and is read back through VideoFormat.CREATOR.
 */
package com.elneren.browser.downloader.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "video_info_table")
@Keep
data class VideoInfo(
    /**
     * url 原始链接
     */
    @PrimaryKey val originUrl: String,
    /**
     * 标题
     */
    val title: String = "",
    /**
     * 描述/摘要
     */
    val description: String = "",
    /**
     * 视频时长
     */
    val duration: Int = 0,
    /**
     * 分辨率
     */
    val resolution: String = "",
    /**
     * 文件类型
     */
    val fileExtension: String = "",
    /**
     * web 缩略图
     */
    val thumbnail: String = "",
    /**
     * web返回的视频格式列表
     */
    var videoFormats: List<VideoFormat>? = arrayListOf(),

    /**
     * 添加时间
     */
    val addTimestamp: Long = System.currentTimeMillis(),
    /**
     * format expiry period
     */
    val expireTime: String = ""
) : Parcelable {
    // Reads the fields in the same order as writeToParcel writes them
    constructor(parcel: Parcel) : this(
        originUrl = parcel.readString()!!,
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        duration = parcel.readInt(),
        resolution = parcel.readString()!!,
        fileExtension = parcel.readString()!!,
        thumbnail = parcel.readString()!!,
        videoFormats = if (parcel.readInt() == 0) {
            // A flag of 0 means the list was null. An empty list writes 1 and then size 0, so null
            // and empty stay distinct after a round trip.
            null
        } else {
            val size = parcel.readInt()
            ArrayList<VideoFormat>(size).apply {
                repeat(size) {
                    // Items carry no separator, so each VideoFormat must read back exactly what
                    // its writeToParcel wrote, or every field after the list shifts.
                    add(VideoFormat.CREATOR.createFromParcel(parcel))
                }
            }
        },
        addTimestamp = parcel.readLong(),
        expireTime = parcel.readString()!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(duration)
        parcel.writeString(resolution)
        parcel.writeString(fileExtension)
        parcel.writeString(thumbnail)
        // The local copy lets the null check smart-cast the mutable property.
        val videoFormats = videoFormats
        if (videoFormats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoFormats.size)
            videoFormats.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // This is written after the list, so the reader reaches it only once every format has been
        // consumed.
        parcel.writeLong(addTimestamp)
        parcel.writeString(expireTime)
    }

    class Creator : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            return VideoInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfo> = Creator()
    }
}
