package com.lannoro.auto.xxutils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils as UtilActivityUtils

/** AndroidUtilCode's ActivityUtils under this project's name. */
object ActivityUtils {
    @JvmStatic
    fun getActivityList(): List<Activity> = UtilActivityUtils.getActivityList()

    @JvmStatic
    fun finishActivity(activity: Activity, isLoadAnim: Boolean) = UtilActivityUtils.finishActivity(activity, isLoadAnim)

    @JvmStatic
    fun getMainActivities(packageName: String): List<String> = UtilActivityUtils.getMainActivities(packageName)
}
