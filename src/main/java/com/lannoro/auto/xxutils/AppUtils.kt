package com.lannoro.auto.xxutils

import com.blankj.utilcode.util.AppUtils as UtilAppUtils

/** AndroidUtilCode's AppUtils under this project's name. */
object AppUtils {
    @JvmStatic
    fun isAppDebug(): Boolean = UtilAppUtils.isAppDebug()

    @JvmStatic
    fun relaunchApp(isKillProcess: Boolean) = UtilAppUtils.relaunchApp(isKillProcess)

    @JvmStatic
    fun getAppsInfo(): List<UtilAppUtils.AppInfo> = UtilAppUtils.getAppsInfo()
}
