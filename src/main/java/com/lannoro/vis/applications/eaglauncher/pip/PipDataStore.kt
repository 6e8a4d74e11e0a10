/*
 * Saves the chosen picture-in-picture component under a DataStore key's name as PiPData JSON
 * through KSPDataStore. It reads the value back once or as a flow, and turns missing or
 * unparseable data into a blank PiPData. Two helpers stop a package and build a launch intent for
 * a component.
 */
package com.lannoro.vis.applications.eaglauncher.pip

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.datastore.preferences.core.Preferences

import com.lannoro.auto.framework.ext.toJson
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.lannoro.auto.xxutils.datastore.KSPDataStore
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import com.lannoro.vis.car.EagvisApplication
import com.google.gson.reflect.TypeToken

import timber.log.Timber

suspend inline fun Context.putPiPInfo(dsKey: Preferences.Key<String>, appInfo: ELAppInfoData?, builtInFragmentCls: String?, openPiP: Boolean = true) {
    // An app wins over builtInFragmentCls when both are given; an app entry uses its first main
    // activity, or an empty class name when none is found.
    val (pkg, cls, isBuiltIn) = if (appInfo != null) {
        val className = ActivityUtils.getMainActivities(appInfo.appPackage)
            .run { if (isEmpty()) null else get(0) } ?: ""
        Triple(appInfo.appPackage, className, false)
    } else {
        if (builtInFragmentCls != null) {
            Triple("", builtInFragmentCls, true)
        } else {
            throw IllegalArgumentException("appInfo and builtInFragmentCls can't be null at the same time")
        }
    }

    Timber.d("打开画中画 app：$pkg/$cls")
    KSPDataStore.putData(dsKey.name, PiPData(pkg, cls, isBuiltIn, openPiP).toJson())
}

suspend inline fun Context.getPiPInfo(dsKey: Preferences.Key<String>): PiPData {
    val pipInfo: String = KSPDataStore.getData(dsKey.name, "")
    Timber.d("获取画中画[${dsKey.name}]设置app：$pipInfo")

    // An empty stored string or bad JSON gives null through runCatching, so callers get
    // PiPData("", "") instead of an exception.
    return GsonUtils.getGson().runCatching {
        fromJson<PiPData>(pipInfo, object : TypeToken<PiPData>() {}.type)
    }.getOrNull() ?: PiPData("", "")
}

suspend inline fun Context.collectPiPInfo(dsKey: Preferences.Key<String>, crossinline collect: (PiPData) -> Unit){
    KSPDataStore.getDataWithFlow(dsKey.name, "")
        .collect {
            val pipInfo = GsonUtils.getGson().runCatching {
                fromJson<PiPData>(it, object : TypeToken<PiPData>() {}.type)
            }.getOrNull()
            Timber.d("收到画中画[${dsKey.name}]设置app：$pipInfo")
            // Calls collect on every emitted value and suspends for as long as the flow keeps
            // emitting.
            collect(pipInfo ?: PiPData(pkg = "", ""))
        }
}

/**
 * 关闭进程
 *
 */
fun forceStopPackage(pkg: String) {
    runCatching {

        val am =
            EagvisApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // From API 23 the forceStopPackage method is looked up and invoked through reflection, and
        // older releases use killBackgroundProcesses; runCatching discards any exception either
        // path throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val method = am.javaClass
                .getDeclaredMethod(
                    "forceStopPackage",
                    String::class.java
                )
            method.invoke(am, pkg)
        } else {
            am.killBackgroundProcesses(pkg)
        }

    }
}

fun getMapsIntent(packageName: String, activityName: String): Intent {
    return Intent().apply {
        component = ComponentName(packageName, activityName)
        // NEW_TASK lets the intent be started from a context that is not an activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
