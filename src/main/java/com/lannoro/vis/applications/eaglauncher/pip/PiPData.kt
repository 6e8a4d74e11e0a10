/*
 * Holds the component a picture-in-picture slot shows and makes it Parcelable by hand:
 * writeToParcel writes pkg, cls, then each flag as 1 or 0, and CREATOR reads them back in that
 * order.
 */
package com.lannoro.vis.applications.eaglauncher.pip

import android.os.Parcel
import android.os.Parcelable

data class PiPData(
    val pkg: String,
    val cls: String,
    val isBuiltIn: Boolean = false,
    val openPiP: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pkg)
        dest.writeString(cls)
        dest.writeInt(if (isBuiltIn) 1 else 0)
        dest.writeInt(if (openPiP) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PiPData> {
        /**
         * Reads must keep the write order; a null string in the parcel fails the !! and throws.
         */
        override fun createFromParcel(parcel: Parcel): PiPData =
            PiPData(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<PiPData?> = arrayOfNulls(size)
    }
}
