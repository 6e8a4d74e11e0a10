/*
 * Holds a server response envelope: a status code and message, paging counters, an optional
 * payload and response headers. Gson fills the code and message from either key spelling, and the
 * Parcelable pair writes and reads back only the six constructor values in one fixed order, so the
 * payload and headers do not survive parcelling.
 */
package com.lannoro.auto.http

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import okhttp3.Headers

/**
 * desc:接口响应model.
 */
class ResponseData<T>(
    @SerializedName(value = "respCode", alternate = ["code"]) var respCode: Int = -1,
    @SerializedName(value = "respMsg", alternate = ["msg"]) var respMsg: String = "",
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var totalPage: Int = 0,
    var totalRecord: Int = 0
) : Parcelable {

    /**
     * Only code 200 counts as success, so an unfilled object with the default -1 reads as a
     * failure.
     */
    val isSuccess: Boolean
        get() = respCode == 200

    val isNotSuccess: Boolean
        get() = !isSuccess

    val data: T? = null

    var responseHeaders : Headers? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(respCode)
        parcel.writeString(respMsg)
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeInt(totalPage)
        parcel.writeInt(totalRecord)
    }

    class Creator : Parcelable.Creator<ResponseData<*>> {
        override fun createFromParcel(parcel: Parcel): ResponseData<*> {
            // Reads in exactly the order writeToParcel writes, and the payload type is not stored,
            // so the result is typed ResponseData<Any?>.
            return ResponseData<Any?>(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResponseData<*>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseData<*>> = Creator()

        inline fun <reified T : ResponseData<*>> getErrorData(
            respCode: Int,
            respMsg: String
        ): T {
            // T must offer a no-arg constructor
            val rd = T::class.java.newInstance()
            // Only code and message are set here; the paging fields keep whatever T's no-arg
            // constructor gave them.
            rd.respCode = respCode
            rd.respMsg = respMsg
            return rd
        }
    }
}
