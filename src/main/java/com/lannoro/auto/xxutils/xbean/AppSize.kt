/*
 * Carries an app's package, cache and data byte counts through an Android Parcel: writeToParcel
 * writes three longs and the nested Creator reads them back, reached through the CREATOR field.
 */
package com.lannoro.auto.xxutils.xbean

import android.os.Parcel
import android.os.Parcelable

/**
 * 应用尺寸
 * 应用尺寸包括：应用安装包、缓存文件、数据文件多少的字节数。默认为0
 */
data class AppSize(var appBytes: Long = 0, var cacheBytes: Long = 0, var dataBytes: Long = 0):
    Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(appBytes)
        out.writeLong(cacheBytes)
        out.writeLong(dataBytes)
    }

    class Creator : Parcelable.Creator<AppSize> {
        override fun createFromParcel(parcel: Parcel): AppSize {
            // Reads must follow the write order above; since all three are longs, a swapped read
            // would mix up the sizes.
            val appBytes = parcel.readLong()
            val cacheBytes = parcel.readLong()
            val dataBytes = parcel.readLong()
            return AppSize(appBytes, cacheBytes, dataBytes)
        }

        override fun newArray(size: Int): Array<AppSize?> { return arrayOfNulls(size) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppSize> = Creator()
    }
}
