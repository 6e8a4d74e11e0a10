/*
 * Produces the app entries a board shows: installed apps minus the packages the OS bridge lists
 * for the current OS type, optionally preceded by locally built entries. getAppOsType picks the
 * code passed to the bridge, and getCommonApList does the filtering and merging. The local-list
 * builders construct ELAppInfoData items from drawable and string resources through the
 * application instance.
 */
package com.lannoro.auto.business.appropriate

import android.graphics.drawable.Drawable
import com.lannoro.auto.business.appropriate.ui.R
import com.lannoro.auto.config.GlobalProperty
import com.lannoro.auto.config.osadapter.LannoroOsBridgeServices
import com.lannoro.auto.framework.ext.drawable
import com.lannoro.auto.framework.ext.string
import com.lannoro.auto.xxutils.xbean.ApType
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import com.lannoro.vis.car.EagvisApplication
import timber.log.Timber

object BoardConfigUtils {
    const val CAR_VP_PACKAGE_NAME = "com.lannoro.car.communication"
    @JvmStatic
    fun getAppOsType() : Int{
        return when {
            GlobalProperty.isYunLianOs -> {
               2
           }
            GlobalProperty.isZiQiOs -> {
               1
           }
           else -> {
               -1
           }
        }
    }


    @JvmStatic
    fun getCommonApList(appListInstall: List<ELAppInfoData>, isShowLocalDefaultApp:Boolean = true, isShowOnlyLayoutSettingApp:Boolean = false):List<ELAppInfoData> {
        var appListInstallTemp: List<ELAppInfoData>  = appListInstall
        if (appListInstallTemp.isNotEmpty()) {
            Timber.tag("JKApp-->").i("过滤前的app 列表数量: ${appListInstallTemp.size}")
            val filterAppList = LannoroOsBridgeServices.getBlackAppList(getAppOsType())
            if (filterAppList != null) {
                // Keying by appPackage keeps only the last item for each duplicate package. The
                // output order then follows HashMap iteration instead of the installed order, and
                // 10 is only the initial capacity.
                val areaSelectOption: HashMap<String?, ELAppInfoData> = HashMap(10)
                appListInstallTemp.forEach { item ->
                    areaSelectOption[item.appPackage] = item
                }
                // Each bridge entry is matched against appPackage, and names that are not
                // installed are ignored. If the bridge returns null, nothing is filtered or
                // reordered.
                filterAppList.forEach { item ->
                    if (areaSelectOption.containsKey(item)) {
                        areaSelectOption.remove(item)
                    }
                }
                appListInstallTemp = areaSelectOption.values.toList()
            }
            Timber.tag("JKApp-->").i("过滤后的app 列表数量: ${appListInstallTemp.size}")
            // 在已安装应用前加入本地默认应用
            if (isShowLocalDefaultApp){
                // Local entries go in front, so they land on the first page when BoardAppViewModel
                // pages the result.
                appListInstallTemp = if (isShowOnlyLayoutSettingApp){
                    getLocalLayoutSettingApp() + appListInstallTemp
                }else{
                    defaultLocalAppList() + appListInstallTemp
                }
            }
            Timber.tag("JKApp-->").i("合并后的app 列表数量: ${appListInstallTemp.size}")
        }else{
            if (!isShowLocalDefaultApp){
                appListInstallTemp = emptyList()
            }else if (isShowOnlyLayoutSettingApp){
                appListInstallTemp = getLocalLayoutSettingApp()
            }else{
                appListInstallTemp =defaultLocalAppList()
            }
        }
        return appListInstallTemp
    }

    /**
     * Chooses between the two local builders by GlobalProperty.isPublicPlatform. Both return the
     * skin entry followed by the about-us entry.
     */
    fun defaultLocalAppList() : MutableList<ELAppInfoData>{
        return if (GlobalProperty.isPublicPlatform){
            getPublicLocalAppList()
        }else{
            getSpecialLocalAppList()
        }
    }

    fun getLocalLayoutSettingApp() : MutableList<ELAppInfoData>{
        val appIconLocalSkin = drawable(EagvisApplication.getInstance(), R.drawable.ic_yx_setting)
        val appNameSkin = "鹰信设置"
        // Built with an empty package string and a null last argument, where the other local
        // entries pass an ApType.
        val elAppInfoDataSkin = ELAppInfoData(appIconLocalSkin, null, appNameSkin, "", true, null, null, null, null, false, null, "0B", 0,true,null)
        return mutableListOf(elAppInfoDataSkin)
    }



    fun getPublicLocalAppList(): MutableList<ELAppInfoData> {
        //皮肤相关数据构造
        val appTypeSkin = ApType.AP_SKIN_MALL_TYPE
        val appNameSkin = string(EagvisApplication.getInstance(), com.lannoro.vis.business.res.R.string.zh_skin_mall_name)
        val appIconLocalSkin = drawable(EagvisApplication.getInstance(), R.drawable.ic_yx_skin)
        val elAppInfoDataSkin = ELAppInfoData(appIconLocalSkin, null, appNameSkin, "", true, null, null, null, null, false, null, "0B", 0,true,appTypeSkin)

        //关于我们相关数据构造
        val appTypeUs : ApType
        val appNameUs : String
        val appIconLocalUs : Drawable?
        if (!GlobalProperty.isZiQiOs){
            appTypeUs = ApType.AP_ABOUT_US_TYPE
            appNameUs = string(EagvisApplication.getInstance(), com.lannoro.vis.business.res.R.string.zh_car_setting_name)
            appIconLocalUs = drawable(EagvisApplication.getInstance(), R.drawable.ic_yx_setting)
        }else{
            appTypeUs = ApType.AP_ABOUT_US_TYPE
            appNameUs = string(EagvisApplication.getInstance(), com.lannoro.vis.business.res.R.string.zh_about_us_name)
            appIconLocalUs = drawable(EagvisApplication.getInstance(), R.drawable.ic_about_us)
        }

        val elAppInfoDataUs = ELAppInfoData(appIconLocalUs, null, appNameUs, "", true, null, null, null, null, false, null, "0B", 0,true,appTypeUs)
        return mutableListOf(elAppInfoDataSkin,elAppInfoDataUs)
    }
    /**
     * Builds the same two entries, skin then about-us, with the same steps as
     * getPublicLocalAppList. It is reached only through defaultLocalAppList when isPublicPlatform
     * is false.
     */
    private fun getSpecialLocalAppList(): MutableList<ELAppInfoData> {
        //皮肤相关数据构造
        val appTypeSkin = ApType.AP_SKIN_MALL_TYPE
        val appNameSkin = string(EagvisApplication.getInstance(), com.lannoro.vis.business.res.R.string.zh_skin_mall_name)
        val appIconLocalSkin = drawable(EagvisApplication.getInstance(), R.drawable.ic_yx_skin)
        val elAppInfoDataSkin = ELAppInfoData(appIconLocalSkin, null, appNameSkin, "", true, null, null, null, null, false, null, "0B", 0,true,appTypeSkin)

        //关于我们相关数据构造
        val appTypeUs : ApType
        val appNameUs : String
        val appIconLocalUs : Drawable?
        if (!GlobalProperty.isZiQiOs){
            appTypeUs = ApType.AP_ABOUT_US_TYPE
            appNameUs = string(EagvisApplication.getInstance(), com.lannoro.vis.business.res.R.string.zh_car_setting_name)
            appIconLocalUs = drawable(EagvisApplication.getInstance(), R.drawable.ic_yx_setting)
        }else{
            appTypeUs = ApType.AP_ABOUT_US_TYPE
            appNameUs = string(EagvisApplication.getInstance(), com.lannoro.vis.business.res.R.string.zh_about_us_name)
            appIconLocalUs = drawable(EagvisApplication.getInstance(), R.drawable.ic_about_us)
        }

        val elAppInfoDataUs = ELAppInfoData(appIconLocalUs, null, appNameUs, "", true, null, null, null, null, false, null, "0B", 0,true,appTypeUs)
        return mutableListOf(elAppInfoDataSkin,elAppInfoDataUs)
    }


}
