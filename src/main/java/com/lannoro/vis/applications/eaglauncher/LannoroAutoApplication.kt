/*
 * Application subclass that sets up shared services when the process starts. ServiceHelper is
 * initialised in attachBaseContext, before onCreate. onCreate then reads three channel meta-data
 * entries from the manifest, logs them, and starts logging and crash handling. The initDevEnv
 * override configures the debug tools with this device's id and starts the OS bridge.
 */
package com.lannoro.vis.applications.eaglauncher

import android.content.Context
import com.lannoro.auto.config.BsData
import com.lannoro.auto.config.GlobalProperty
import com.lannoro.auto.config.debugtool.DevLabTools
import com.lannoro.auto.config.osadapter.LannoroOsBridgeServices
import com.lannoro.auto.framework.BaseAutoApplication
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.lannoro.vis.applications.eaglauncher.log.EvisLogUtils
import com.lannoro.vis.utils.CrashManager
import com.lannoro.vis.utils.EagDevice
import com.beltedex.cn.api.ServiceHelper
import timber.log.Timber

class LannoroAutoApplication : BaseAutoApplication() {

    override fun attachBaseContext(p0: Context?) {
        super.attachBaseContext(p0)
        // attachBaseContext runs right after the base context is attached, before onCreate, so
        // ServiceHelper is ready before any onCreate work.
        ServiceHelper.init(this, false, true)


    }

    override fun onCreate() {
        super.onCreate()
        // toBoolean() gives true only for "true" in any letter case, so a missing or different
        // value turns the switch off.
        val chanelSwitch = MetaDataUtils.getMetaDataInApp("lannoro_channel_switch").toBoolean()
        val channelInvite = MetaDataUtils.getMetaDataInApp("lannoro_channel_invite")
        val channelManager = MetaDataUtils.getMetaDataInApp("lannoro_channel_manager")
        // The three meta-data values are only logged here and are not stored or passed on.
        Timber.tag("JKMeta").i("chanelSwitch : $chanelSwitch ; channelInvite : $channelInvite ;channelManager:$channelManager ")
        // Debug logging follows whether the installed app is debuggable.
        EvisLogUtils.initLog(AppUtils.isAppDebug())
        CrashManager.getInstance(this)


    }
    override fun initDevEnv() {
        DevLabTools.init(this, EagDevice.getDeviceId(this), BsData(GlobalProperty.stripePublicKey,
            1,
            1,
            2,
            false,
            false))
        // getAppOsType returns -1 in every case, so the bridge is always started with -1.
        LannoroOsBridgeServices.initOsBridge(getAppOsType())
    }
    private fun getAppOsType(): Int {
        return -1
    }

    override fun onTerminate() {
        super.onTerminate()
    }


}
