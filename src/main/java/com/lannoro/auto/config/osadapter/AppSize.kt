/*
 * Carries an app's code, cache and data byte counts and lets them be passed through an Android
 * Parcel.
 */
package com.lannoro.auto.config.osadapter

import android.os.Parcel
import android.os.Parcelable

data class AppSize(
    var appBytes: Long = 0,
    var cacheBytes: Long = 0,
    var dataBytes: Long = 0
) : Parcelable {


    /**
     * The three longs are written in a fixed order that createFromParcel reads back in the same
     * order, so both must change together.
     */
    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.writeLong(appBytes)
        out.writeLong(cacheBytes)
        out.writeLong(dataBytes)
    }

    /**
     * The name CREATOR is how the Parcelable machinery finds the creator.
     */
    companion object CREATOR : Parcelable.Creator<AppSize> {
        override fun createFromParcel(parcel: Parcel): com.lannoro.auto.config.osadapter.AppSize {
            return AppSize(
                appBytes = parcel.readLong(),
                cacheBytes = parcel.readLong(),
                dataBytes = parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<com.lannoro.auto.config.osadapter.AppSize?> {
            return arrayOfNulls(size)

        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
