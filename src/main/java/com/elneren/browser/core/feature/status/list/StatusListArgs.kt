/*
 * Carries which status list to show. It is written to a Parcel by hand as the enum constant's name
 * and restored with valueOf.
 */
package com.elneren.browser.core.feature.status.list

import android.os.Parcel
import android.os.Parcelable

import com.elneren.browser.core.feature.status.BundleArgs

data class StatusListArgs(
    val listType: StatusListType
): BundleArgs, Parcelable {
    companion object CREATOR : Parcelable.Creator<StatusListArgs> {
        override fun createFromParcel(parcel: Parcel): StatusListArgs {
            // The !! throws if no string was written. valueOf throws on a name that matches no
            // StatusListType constant, so renaming a constant breaks restoring parcels written
            // earlier.
            return StatusListArgs(StatusListType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<StatusListArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listType.name)
    }
}
