package com.lannoro.vis.applications.eaglauncher.cmapp

import android.app.ActivityOptions
import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Returns null instead of throwing when the JSON does not parse into T. reified keeps T for the
 * TypeToken.
 */
inline fun <reified T> String.toEntityDataByGson(gson: Gson = GsonUtils.getGson()): T? {
    return try {
        return gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}

fun <E> Collection<E>.toGsonArrayStr(gson: Gson = GsonUtils.getGson()): String {
    return gson.toJson(this)
}

/**
 * Does nothing for an empty package name, or for a package that is not installed or has no launch
 * activity. From API 26 on, it asks for display 0.
 */
fun Context.startExternalApp(pkg: String) {
    if (TextUtils.isEmpty(pkg)) return
    val launchIntent = packageManager?.getLaunchIntentForPackage(pkg) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val options = ActivityOptions.makeBasic()
        //在默认显示屏上启动
        options.setLaunchDisplayId(0)
        startActivity(launchIntent, options.toBundle())
    } else {
        startActivity(launchIntent)
    }
}
