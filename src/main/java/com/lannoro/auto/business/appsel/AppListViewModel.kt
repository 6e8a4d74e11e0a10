/*
 * Exposes lists of installed apps to the UI as LiveData. Each public method gets a LiveData,
 * launches a coroutine in viewModelScope that queries BoardAppService, and returns the LiveData at
 * once, so observers see the list only when the query completes. Navigation, music and FM lists
 * are published as queried. The PiP and all-app lists are first narrowed by
 * AppBoardConfigUtils.getCommonApList, and the PiP list then drops blacklisted packages through
 * getPipSupportAppList.
 */
package com.lannoro.auto.business.appsel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lannoro.auto.business.service.appropriate.BoardAppService
import com.lannoro.auto.framework.base.BaseViewModel
import com.lannoro.auto.xxutils.xbean.ELAppInfoData

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * app列表
 */
class AppListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 查询安装的导航app
     */
    fun findInstallMapAppList(): LiveData<MutableList<ELAppInfoData>> {
        val liveData: MutableLiveData<MutableList<ELAppInfoData>> = getMutableLiveData()
        // The coroutine is tied to this ViewModel, so a query still running when the ViewModel is
        // cleared is cancelled and the LiveData stays empty.
        viewModelScope.launch {
            val list: MutableList<ELAppInfoData> = BoardAppService.queryMapApps().toMutableList()
            // viewModelScope runs on the main dispatcher by default, which is why setting value
            // directly, rather than postValue, works here.
            liveData.value = list
        }
        return liveData
    }

    /**
     * 查询安装的音乐app
     */
    fun findInstallMusicAppList(): LiveData<MutableList<ELAppInfoData>> {
        val liveData: MutableLiveData<MutableList<ELAppInfoData>> = getMutableLiveData()
        viewModelScope.launch {
            val list: MutableList<ELAppInfoData> = BoardAppService.queryMusicApps().toMutableList()
            liveData.value = list
        }
        return liveData
    }

    /**
     * 查询安装的FM app
     */
    fun findInstallFMAppList(): LiveData<MutableList<ELAppInfoData>> {
        val liveData: MutableLiveData<MutableList<ELAppInfoData>> = getMutableLiveData()
        viewModelScope.launch {
            val list: MutableList<ELAppInfoData> = BoardAppService.queryFMApps().toMutableList()
            liveData.value = list
        }
        return liveData
    }

    /**
     * 查询安装的PiP app
     */
    fun findInstallPiPAppList(isShowLocalApp: Boolean = true): LiveData<MutableList<ELAppInfoData>> {
        val liveData = getMutableLiveData<MutableList<ELAppInfoData>>()
        viewModelScope.launch {
            val list = BoardAppService.queryInstallApps()
            // Logs the count before any filtering, so it can differ from the published list size.
            Timber.i(list.size.toString())
            val commonApList = AppBoardConfigUtils.getCommonApList(list, isShowLocalApp)
            // The PiP list is the common list minus pipAppBlackList entries.
            liveData.value = getPipSupportAppList(commonApList).toMutableList()
        }
        return liveData
    }

    /**
     * 过滤掉一些不支持画面画的app，例如 系统apk等等
     */
    private val pipAppBlackList: List<String> = listOf(
        "android.car.app.apk",
        "android.car.app.dspsetting", "com.android.calendar",
        "com.android.deskclock", "com.android.gallery3d",
        "com.android.settings", "com.android.vending",
        "com.lannoro.vis.applications.eaglauncher",
        "android.car.app.bt", "android.car.app.carfilemanager",
        "android.car.app.floatball", "android.car.app.radio",
        "android.car.app.video", "com.android.calculator2",
        "com.android.dialer.entry", "com.google.android.apps.googleassistant",
        "com.google.android.googlequicksearchbox", "com.chartcross.gpstest",
        "com.zjinnova.zlink", "android.car.app.video", "com.txznet.aipal", "com.txznet.smartadapter",
        "world.letsgo.booster.android.pro", "org.prowl.torque", "android.car.app.gps"
    )

    /**
     * Keys apps by appPackage, so entries sharing a package collapse to the last one. For example,
     * two entries for package "x" plus one for "com.android.settings" give a single "x" entry. The
     * result follows HashMap iteration order, not input order.
     */
    internal fun getPipSupportAppList(apps: List<ELAppInfoData>): List<ELAppInfoData> {
        val map = HashMap<String, ELAppInfoData>(10) // Initial capacity of 10 for apps
        var appList = apps
        for (app in appList) {
            val appPackage = app.appPackage
            map[appPackage] = app
        }

        //遍历 过滤名单
        for (pkgName in pipAppBlackList) {
            // Removing a key that is absent does nothing, so the duplicate "android.car.app.video"
            // entry in the blacklist has no effect.
            if (map.containsKey(pkgName)) {
                map.remove(pkgName)
            }
            // Reassigned on every pass; only the value after the last blacklist entry is returned.
            appList = map.values.toList()
        }

        Timber.tag("JKApp-->").i("画中画过滤后支持的app 列表数量: ${appList.size}")
        return appList
    }

    /**
     * 查询所有安装的APP
     */
    fun findInstallAllAppList(isShowLocalApp: Boolean = true): LiveData<MutableList<ELAppInfoData>> {
        val liveData = getMutableLiveData<MutableList<ELAppInfoData>>()
        viewModelScope.launch {
            val list = BoardAppService.queryInstallApps()
            Timber.i(list.size.toString())
            // Same filtering as the PiP list but without the blacklist step.
            val commonApList = AppBoardConfigUtils.getCommonApList(list, isShowLocalApp)
            liveData.value = commonApList.toMutableList()
        }
        return liveData
    }


}
