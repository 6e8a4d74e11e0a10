/*
 * Holds one installed app's details and user state; when Gson is built to require @Expose, the
 * icon Drawable is left out of its JSON.
 */
package com.lannoro.auto.config.osadapter

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * Selection, sizes and last use are var, so they can be filled in after construction; appSize
 * starts as the text "0B".
 */
data class AppInfoData(
    val icon: Drawable? = null,
    @Expose
    val appName: String? = null,
    @Expose
    val appPackage: String = "",
    @Expose
    val isSysApp: Boolean = false,
    @Expose
    val versionName: String? = null,
    @Expose
    val versionCode: Int? = null,
    @Expose
    val firstInstallTime: Long? = null,
    @Expose
    val startActivityClassName: String? = null,
    @Expose
    var selected: Boolean = false,
    @Expose
    var apkSize: AppSize? = null,
    @Expose
    var appSize: String = "0B",
    @Expose
    var lastUsageTime: Long = 0,
) : Serializable {
}
