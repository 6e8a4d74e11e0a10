package com.lannoro.auto.xxutils

import com.blankj.utilcode.util.MetaDataUtils as UtilMetaDataUtils

/** AndroidUtilCode's MetaDataUtils under this project's name. */
object MetaDataUtils {
    @JvmStatic
    fun getMetaDataInApp(key: String): String = UtilMetaDataUtils.getMetaDataInApp(key)
}
