package com.lannoro.auto.xxutils

import com.google.gson.Gson
import com.blankj.utilcode.util.GsonUtils as UtilGsonUtils

/** AndroidUtilCode's GsonUtils under this project's name. */
object GsonUtils {
    @JvmStatic
    fun getGson(): Gson = UtilGsonUtils.getGson()

    @JvmStatic
    fun toJson(any: Any?): String = UtilGsonUtils.toJson(any)
}
