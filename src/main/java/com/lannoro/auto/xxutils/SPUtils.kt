package com.lannoro.auto.xxutils

import com.blankj.utilcode.util.SPUtils as UtilSPUtils

/** AndroidUtilCode's SPUtils under this project's name. */
object SPUtils {
    @JvmStatic
    fun getInstance(): UtilSPUtils = UtilSPUtils.getInstance()
}
