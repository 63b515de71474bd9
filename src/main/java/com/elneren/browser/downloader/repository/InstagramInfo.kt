/*
 * Carries a file name and image URL that kotlinx.serialization can encode and Android can pass in
 * a Parcel. writeToParcel and the Creator must handle the same two strings in the same order.
 */
package com.elneren.browser.downloader.repository

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InstagramInfo(
    val fileName: String = "",
    val imageUrl: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramInfo> = Creator()
    }

    class Creator : Parcelable.Creator<InstagramInfo> {
        override fun createFromParcel(parcel: Parcel): InstagramInfo {
            // Reads fileName, then imageUrl, matching the order writeToParcel writes them; a null
            // string throws at the !! check.
            return InstagramInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InstagramInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(imageUrl)
    }

}
