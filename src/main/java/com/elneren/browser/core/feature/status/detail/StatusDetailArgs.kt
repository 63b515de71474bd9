/*
 * Carries the arguments for a status detail screen (list type, optional current status, status
 * list, action code and tag) and makes them Parcelable. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order, since a Parcel stores no field names.
 */
package com.elneren.browser.core.feature.status.detail

import android.os.Parcel
import android.os.Parcelable
import com.elneren.browser.core.feature.status.BundleArgs
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.feature.status.list.StatusListType

data class StatusDetailArgs constructor(
    @JvmField val listType: StatusListType,
    @JvmField val currentStatusInfo: StatusInfo?,
    @JvmField val statusInfoList: List<StatusInfo>,
    @JvmField val action: Int,
    @JvmField val tag: String
) : BundleArgs, Parcelable {

    /**
     * Takes an ArrayList and supplies a default tag for callers that have none.
     */
    constructor(
        listType: StatusListType,
        currentStatusInfo: StatusInfo?,
        statusInfoList: ArrayList<StatusInfo>,
        action: Int
    ): this(listType, currentStatusInfo, statusInfoList, action, "")

    // The action is printed by its name rather than its raw value
    override fun toString(): String =
        "StatusDetailArgs(listType=$listType, currentStatusInfo=$currentStatusInfo, statusInfoList=$statusInfoList, action=${Action.name(action)}, tag=$tag)"

    //region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(listType.name)
        // A 0 or 1 flag goes before the optional status so the reader knows whether a StatusInfo
        // follows.
        if (currentStatusInfo == null) writeInt(0) else {
            writeInt(1)
            currentStatusInfo.writeToParcel(this, flags)
        }
        // The count goes first so the reader knows how many entries to read back, e.g. 3 then
        // three StatusInfo records.
        writeInt(statusInfoList.size)
        statusInfoList.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(Action.name(action))
        writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<StatusDetailArgs> {
        override fun createFromParcel(source: Parcel): StatusDetailArgs {
            // The enum travels by name; valueOf throws on an unknown name, and !! throws on a null
            // string.
            val listType = StatusListType.valueOf(source.readString()!!)
            val statusInfo = if (source.readInt() == 0) null else StatusInfo.CREATOR.createFromParcel(source)
            val infoCount = source.readInt()
            val infoList = ArrayList<StatusInfo>(infoCount)
            repeat(infoCount) {
                infoList += StatusInfo.CREATOR.createFromParcel(source)
            }
            // The action was written as its Action.name string and is turned back into an Int
            // through Action.valueOf.
            val action = Action.valueOf(source.readString()!!)
            val tag = source.readString()!!
            return StatusDetailArgs(listType, statusInfo, infoList, action, tag)
        }

        override fun newArray(size: Int): Array<StatusDetailArgs?> = arrayOfNulls(size)
    }
    //endregion
}
