/*
 * Describes one dock tile: an app's label, logo, package and activity, or an add or remove button
 * instead of an app.
 */
package com.lannoro.vis.applications.eaglauncher.cmapp

import android.graphics.Bitmap

data class AppData(
    val appLabel: String? = "",
    @Transient val appLogo: Bitmap? = null,
    val appPkg: String? = "",
    //增加、删除按钮
    val addOrRemove: Int = DockNone,
    var appLogoLocalPath: String = "",
    var appActivityClass: String = "",
) {
    companion object {
        const val DockAdd = 1
        const val DockRemove = 2
        const val DockNone = 3
    }
}
