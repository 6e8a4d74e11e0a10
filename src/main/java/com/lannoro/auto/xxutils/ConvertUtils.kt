package com.lannoro.auto.xxutils

import com.blankj.utilcode.util.ConvertUtils as UtilConvertUtils

/** AndroidUtilCode's ConvertUtils under this project's name. */
object ConvertUtils {
    @JvmStatic
    fun dp2px(dpValue: Float): Int = UtilConvertUtils.dp2px(dpValue)
}
