/*
 * Lists the device's launchable activities as ELAppInfoData entries, either all of them or only
 * those matching one category's keywords. Each public entry point runs on Dispatchers.IO, asks the
 * PackageManager for every ACTION_MAIN/CATEGORY_LAUNCHER activity, and passes the result to
 * handleResolveInfo with a category code. That method builds one entry per activity and can add a
 * last-used time from UsageStatsManager and a size from AppManageCommon. It then deduplicates the
 * entries through an insertion-ordered map and appends them to the caller's list. The object keeps
 * no state between calls, so each call queries the system again.
 */
package com.lannoro.auto.business.service.appropriate

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

import com.blankj.utilcode.util.Utils
import com.lannoro.auto.xxutils.xbean.ELAppInfoData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

object BoardAppService {

    /**
     * Used only on the all-app path: entries with this activity class or the launcher package
     * below are left out, as is this app's own package. The category queries do not check them.
     */
    private const val YUNLIAN_ALL_APP_ACTIVITY="android.app.Activity"
    private const val YUNLIAN_ALL_APP_PACKAGE="com.android.launcher3"
    /**
     * Both helpers are touched only when isShowAppSize is true.
     */
    private val appManageCommon = AppManageCommon
    private val appSizeConverter = AppSizeConverter
    /**
     * 查询所有可启动应用 入口
     */
    @JvmStatic
    suspend fun queryInstallApps(isShowAppSize: Boolean = false,isShowUseTime:Boolean=false): List<ELAppInfoData> = withContext(Dispatchers.IO) {
        // Each entry point creates a fresh list, and handleResolveInfo fills it in place; the list
        // it returns is this same object.
        val appList: MutableList<ELAppInfoData> = mutableListOf()
        //查找所有可启动应用
        val resolveInfoList = queryIntentActivitiesLauncher()
        // No appType is passed, so the default Int.MAX_VALUE reaches the else branch of the
        // keyword table, giving the unfiltered all-app path.
        handleResolveInfo(isShowAppSize,isShowUseTime,resolveInfoList, appList)
        appList
    }

    /**
     * 查询地图类应用 入口
     */
    @JvmStatic
    suspend fun queryMapApps(isShowAppSize: Boolean = false,isShowUseTime:Boolean=false): List<ELAppInfoData> = withContext(Dispatchers.IO) {
        val appList: MutableList<ELAppInfoData> = mutableListOf()
        val resolveInfoList = queryIntentActivitiesLauncher()
        // Category codes match the keyword table in handleResolveInfo: 1 map, 2 music, 3 phone, 4
        // FM. Codes 5 and 6 have keywords but no entry point here.
        handleResolveInfo(isShowAppSize,isShowUseTime,resolveInfoList, appList,1)
        appList
    }


    /**
     * 查询音乐类应用 入口
     */
    @JvmStatic
    suspend fun queryMusicApps(isShowAppSize: Boolean = false,isShowUseTime:Boolean=false): List<ELAppInfoData> = withContext(Dispatchers.IO) {
        val appList: MutableList<ELAppInfoData> = mutableListOf()
        val resolveInfoList = queryIntentActivitiesLauncher()
        handleResolveInfo(isShowAppSize,isShowUseTime,resolveInfoList, appList,2)
        appList
    }

    /**
     * 查询FM类应用
     */
    @JvmStatic
    suspend fun queryFMApps(isShowAppSize: Boolean = false,isShowUseTime:Boolean=false): List<ELAppInfoData> = withContext(Dispatchers.IO) {
        val appList: MutableList<ELAppInfoData> = mutableListOf()
        val resolveInfoList = queryIntentActivitiesLauncher()
        handleResolveInfo(isShowAppSize,isShowUseTime,resolveInfoList, appList,4)
        appList
    }

    /**
     * 查询电话类应用
     */
    @JvmStatic
    suspend fun queryPhoneApps(isShowAppSize: Boolean = false,isShowUseTime:Boolean=false): List<ELAppInfoData> = withContext(Dispatchers.IO) {
        val appList: MutableList<ELAppInfoData> = mutableListOf()
        val resolveInfoList = queryIntentActivitiesLauncher()
        handleResolveInfo(isShowAppSize,isShowUseTime,resolveInfoList, appList,3)
        appList
    }


    /**
     * @return 所有可启动应用
     */
    private fun queryIntentActivitiesLauncher(): List<ResolveInfo> {
        //获取packageManager
        val packageManager: PackageManager = Utils.getApp().packageManager
        //查找所有拥有CATEGORY_LAUNCHER的Activity
        val mainIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        //与resolveActivity 方法不同
        //这两个方法分别是获取所有和获取首选的都是针对ResolveInfo。不同的是，该方法是获取所以符合intent的应用，返回一个ResolveInfo列表。
        return packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL)
    }

    /**
     * SimpleDateFormat formats in its own time zone, which is the default zone unless it was set,
     * so the same millis can print differently on other devices.
     */
    private fun timeMillisToString(format:SimpleDateFormat,time: Long): String {
        return format.format(Date(time))
    }



    /**
     * 查找出来满足条件的应用
     * @return 返回满足条件的应用
     */
    private suspend fun handleResolveInfo(
        isShowAppSize: Boolean = false,
        isShowUseTime: Boolean = false,
        packages: List<ResolveInfo>,
        appList: MutableList<ELAppInfoData>,
        appType: Int = Int.MAX_VALUE
    ): List<ELAppInfoData> {
        val packageManager: PackageManager = Utils.getApp().packageManager

        var usageList: List<UsageStats> = emptyList()
        // Usage stats are fetched once per call, not once per package. Any exception is logged,
        // and usageList then stays empty, so no lastUsageTime is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isShowUseTime) {
            try {
                val usageStatsManager: UsageStatsManager = Utils.getApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val end = System.currentTimeMillis()
                // The window runs from 10,000 ms before now up to now; with INTERVAL_WEEKLY the
                // returned buckets are the weekly ones the system has for that range.
                val start: Long = end - 10000
                usageList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_WEEKLY, start, end)

            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // 以 LinkedHashMap 保持插入顺序并去重
        val appMap = mutableMapOf<String, ELAppInfoData>()

        packages.forEach {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(it.activityInfo.packageName, 0)
            // On P and later, toInt keeps only the low 32 bits of longVersionCode.
            val versionCode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
            Timber.tag("JKAppList--->").i("ApkName: ${it.loadLabel(Utils.getApp().packageManager)} ; 包名 : ${it.activityInfo.packageName};ActivityClassName:${it.activityInfo?.name};appLogo:${it.loadIcon(Utils.getApp().packageManager)};activityLogo:${it.activityInfo?.loadIcon(Utils.getApp().packageManager)}" )

            // FLAG_SYSTEM is bit 0, so the masked value equals 1 exactly when the system flag is
            // set.
            val app = ELAppInfoData(
                icon = it.loadIcon(Utils.getApp().packageManager),
                appName = it.loadLabel(Utils.getApp().packageManager).toString(),
                appPackage = it.activityInfo.packageName ?: "",
                startActivityClassName = it.activityInfo?.name,
                versionName = packageInfo.versionName,
                versionCode = versionCode,
                isSysApp = (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 1,
            )
            val dtFormat = SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.ROOT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&isShowUseTime) {
                // Only the first stat whose packageName matches is used, even if several buckets
                // exist for that package.
                usageList.find { item  -> item.packageName==app.appPackage}?.let {
                    val lastTimeUsed = it.lastTimeUsed
                    val lastTimeUsedString = timeMillisToString(dtFormat,lastTimeUsed)
                    Timber.i("Package: ${app.appPackage} 最后使用时间: $lastTimeUsedString")
                    app.lastUsageTime = lastTimeUsed
                }
            }

            // When getAppSize returns null, apkSize stays null and appSize is left unchanged.
            // Otherwise the cache, app and data byte counts are summed and passed to
            // dataConverter.
            if (isShowAppSize&&app.appPackage!="") {
                Timber.d("appName: ${app.appName}--appPackage: ${app.appPackage}")
                app.apkSize = appManageCommon.getAppSize(app.appPackage)
                app.apkSize?.let {  apkSize->
                    app.appSize = appSizeConverter.dataConverter(apkSize.cacheBytes+apkSize.appBytes+apkSize.dataBytes)
                }

            }

            // An empty string, for 0 or any unknown code, selects the all-app path below instead
            // of keyword matching.
            val str = when(appType){
                0->"" //""代表全部应用
                1->"地图,map,导航,Map,位智,waze,Waze"
                2->"音乐,娱乐,music,Music"
                3->"电话,phone,Phone"
                4->"收音机,radio,fm,FM,喜马拉雅"
                5->"设置,set,Set"
                6->"资源,resource"
                else->{""}
            }
            if(""!=str){
                // The regex split yields one keyword per comma-separated part; dropLastWhile
                // discards trailing empty parts.
                val params = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                for (item in params) {
                    // contains is case-sensitive, hence both "map" and "Map". A package such as
                    // "com.example.maps" matches "map" even when its label has no keyword.
                    if (app.appName?.contains(item) == true || app.appPackage.contains(item)) {
                        // The key is the package alone, so a package with two launcher activities
                        // keeps only the one seen last. Several matching keywords just rewrite the
                        // same key.
                        appMap[app.appPackage] = app
                    }
                }
            }else{
                if(app.appPackage!=Utils.getApp().packageName
                    && app.appPackage!=YUNLIAN_ALL_APP_PACKAGE
                    && app.startActivityClassName !=YUNLIAN_ALL_APP_ACTIVITY
                )
                {
                    // Keying by package plus activity keeps every launcher activity; for example,
                    // "com.example_com.example.Main" and "com.example_com.example.Second" are two
                    // entries.
                    appMap[app.appPackage+"_"+app.startActivityClassName] = app
                }
            }
        }

        if (appMap.isNotEmpty()) {
            // 将 appMap 的值复制到 appList
            appList.addAll(appMap.values)
        }


        // Entries are appended after anything already in appList, in first-insertion order of
        // their keys.
        return appList
    }
}
