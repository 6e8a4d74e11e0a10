package com.lannoro.auto.xxutils

import com.blankj.utilcode.util.PathUtils as UtilPathUtils

/** AndroidUtilCode's PathUtils under this project's name. */
object PathUtils {
    @JvmStatic
    fun getInternalAppFilesPath(): String = UtilPathUtils.getInternalAppFilesPath()
}
