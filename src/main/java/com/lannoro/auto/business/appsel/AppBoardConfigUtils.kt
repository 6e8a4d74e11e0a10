/*
 * Builds the app list for an app board: installed apps minus an OS-specific blacklist, optionally
 * preceded by built-in local entries. getAppOsType turns the global OS flags into the code passed
 * to the blacklist lookup. defaultLocalAppList chooses between the public and special local lists
 * by platform. Every path returns a new list and leaves the caller's list untouched.
 */
package com.lannoro.auto.business.appsel

import com.lannoro.auto.config.GlobalProperty
import com.lannoro.auto.config.osadapter.LannoroOsBridgeServices
import com.lannoro.auto.framework.ext.drawable
import com.lannoro.auto.framework.ext.string
import com.lannoro.auto.xxutils.xbean.ApType
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import com.lannoro.vis.business.res.R
import com.lannoro.vis.car.EagvisApplication

import timber.log.Timber

object AppBoardConfigUtils {

    @JvmStatic
    fun getAppOsType() = when {
        GlobalProperty.isYunLianOs -> 2
        GlobalProperty.isZiQiOs -> 1
        else -> -1
    }

    /**
     * 行车通讯应用包名
     */
    const val CAR_VP_PACKAGE_NAME = "com.lannoro.car.communication"


    /**
     * 获取过滤后的app列表
     */
    @JvmStatic
    fun getCommonApList(
        appListInstall: List<ELAppInfoData>,
        isShowLocalDefaultApp: Boolean = true
    ): List<ELAppInfoData> {
        // Empty input skips the blacklist lookup entirely and returns only the local defaults, or
        // an empty list.
        if (appListInstall.isNotEmpty()) {
            var appList = appListInstall
            Timber.tag("JKApp-->").i("过滤前的app 列表数量: ${appList.size}")
            //先过滤黑名单
            LannoroOsBridgeServices.getBlackAppList(getAppOsType())?.let { blackArr ->
                val map = HashMap<String, ELAppInfoData>(10)
                // The map is keyed by package name, so installed entries sharing a package
                // collapse to the last one. The result follows HashMap iteration order rather than
                // the input order.
                for (item in appList) {
                    map[item.appPackage] = item
                }
                // Blacklisted packages that are not installed are simply ignored.
                blackArr.forEach {
                    if (map.containsKey(it)) {
                        map.remove(it)
                    }
                }
                // This runs only when getBlackAppList returns non-null; a null result keeps the
                // input order and any duplicates.
                appList = map.values.toList()
            }
            Timber.tag("JKApp-->").i("过滤后的app 列表数量: ${appList.size}")
            //构建默认的本地app
            if (isShowLocalDefaultApp) {
                // Local entries go in front. For example, 5 installed apps with 1 blacklisted plus
                // 2 local entries gives 6 items, with the two local ones first.
                appList = defaultLocalAppList() + appList
            }
            Timber.tag("JKApp-->").i("合并后的app 列表数量: ${appList.size}")
            return appList
        } else {
            return if (isShowLocalDefaultApp) defaultLocalAppList() else emptyList()
        }
    }


    /**
     * The choice depends only on GlobalProperty.isPublicPlatform.
     */
    fun defaultLocalAppList(): List<ELAppInfoData> {
        return if (GlobalProperty.isPublicPlatform) {
            getPublicLocalAppList()
        } else {
            getSpecialLocalAppList()
        }
    }

    //通用平台返回的本地customapp列表
    fun getPublicLocalAppList(): MutableList<ELAppInfoData> {
        // Slot 0 holds the skin mall and slot 1 holds the settings or about-us entry. Local
        // entries have an empty package, so they never collide with the blacklist.
        val taskBarData = arrayOfNulls<ELAppInfoData>(2)


        //皮肤商城
        taskBarData[0] = ELAppInfoData(
            icon = EagvisApplication.getInstance()
                .drawable(com.lannoro.auto.business.select.app.dialog.ui.R.drawable.icap_yx_skin),
            appPackage = "",
            appName = EagvisApplication.getInstance().string(R.string.zh_skin_mall_name),
            isLocalApp = true,
            apType = ApType.AP_SKIN_MALL_TYPE
        )

        //车辆设置 / 关于我们
        if (!GlobalProperty.isZiQiOs) {
            // Both branches carry AP_ABOUT_US_TYPE, so only the icon and the name differ between
            // OS types.
            taskBarData[1] = ELAppInfoData(
                icon = EagvisApplication.getInstance()
                    .drawable(com.lannoro.auto.business.select.app.dialog.ui.R.drawable.icap_yx_setting),
                appPackage = "",
                appName = EagvisApplication.getInstance().string(R.string.zh_car_setting_name),
                isLocalApp = true,
                apType = ApType.AP_ABOUT_US_TYPE
            )
        } else {
            taskBarData[1] = ELAppInfoData(
                icon = EagvisApplication.getInstance()
                    .drawable(com.lannoro.auto.business.select.app.dialog.ui.R.drawable.icap_about_us),
                appPackage = "",
                appName = EagvisApplication.getInstance().string(R.string.zh_about_us_name),
                isLocalApp = true,
                apType = ApType.AP_ABOUT_US_TYPE
            )
        }

        // Both slots are always filled, so filterNotNull yields exactly two entries in a new
        // mutable list.
        return taskBarData.filterNotNull().toMutableList()
    }

    //专有平台返回的本地customapp列表
    private fun getSpecialLocalAppList(): MutableList<ELAppInfoData> {
        // The body matches getPublicLocalAppList line for line, so an edit to one does not carry
        // over to the other.
        val taskBarData = arrayOfNulls<ELAppInfoData>(2)

        //皮肤商城
        taskBarData[0] = ELAppInfoData(
            icon = EagvisApplication.getInstance()
                .drawable(com.lannoro.auto.business.select.app.dialog.ui.R.drawable.icap_yx_skin),
            appPackage = "",
            appName = EagvisApplication.getInstance().string(R.string.zh_skin_mall_name),
            isLocalApp = true,
            apType = ApType.AP_SKIN_MALL_TYPE
        )

        //车辆设置 / 关于我们
        if (!GlobalProperty.isZiQiOs) {
            taskBarData[1] = ELAppInfoData(
                icon = EagvisApplication.getInstance()
                    .drawable(com.lannoro.auto.business.select.app.dialog.ui.R.drawable.icap_yx_setting),
                appPackage = "",
                appName = EagvisApplication.getInstance().string(R.string.zh_car_setting_name),
                isLocalApp = true,
                apType = ApType.AP_ABOUT_US_TYPE
            )
        } else {
            // The ZiQi OS variant uses the about-us icon and name.
            taskBarData[1] = ELAppInfoData(
                icon = EagvisApplication.getInstance()
                    .drawable(com.lannoro.auto.business.select.app.dialog.ui.R.drawable.icap_about_us),
                appPackage = "",
                appName = EagvisApplication.getInstance().string(R.string.zh_about_us_name),
                isLocalApp = true,
                apType = ApType.AP_ABOUT_US_TYPE
            )
        }

        // As in the public list, exactly two entries are returned.
        return taskBarData.filterNotNull().toMutableList()
    }

}
