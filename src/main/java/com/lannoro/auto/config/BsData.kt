/*
 * Carries build settings (payment public key, environment, platform and product codes, OS flags)
 * between Android components through a Parcel. The defaults describe a production,
 * special-platform, domestic build. writeToParcel and CREATOR handle the fields in one fixed
 * order, so the two must change together.
 */
package com.lannoro.auto.config

import android.os.Parcel
import android.os.Parcelable

data class BsData(
    val stripePayPubKey: String? = null, @EnvType val envType: Int = EnvType.PRODUCT_ENV_TYPE,
    @PlatformType
    val platformType: Int = PlatformType.SPECIAL_PLATFORM_TYPE,
    val productType: Int = ProductType.PRODUCT_DOMES_TYPE,
    val isZiQiOs: Boolean = false,
    val isYunLianOs: Boolean = false,
    val isOnlyShowDeviceInfoLab: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and each boolean goes out as the int 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stripePayPubKey)
        out.writeInt(envType)
        out.writeInt(platformType)
        out.writeInt(productType)
        out.writeInt(if (isZiQiOs) 1 else 0)
        out.writeInt(if (isYunLianOs) 1 else 0)
        out.writeInt(if (isOnlyShowDeviceInfoLab) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BsData> {
        /**
         * Reads must follow the write order exactly: any nonzero int becomes true, and a null key
         * written by writeString reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): BsData {
            //读出
            return BsData(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<BsData?> {
            return arrayOfNulls<BsData?>(size)
        }
    }
}
