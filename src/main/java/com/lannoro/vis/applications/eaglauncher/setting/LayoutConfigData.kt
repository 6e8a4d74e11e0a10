/*
 * Holds the launcher's dock and picture-in-picture layout settings as one Parcelable value, so the
 * whole set moves between components as a single object. Each property has a default that applies
 * when a caller leaves it out, and toString prints every field for logging.
 */
package com.lannoro.vis.applications.eaglauncher.setting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LayoutConfigData(var orientation : Int = 1, //dock显示方位
                       var isLandSpace : Boolean = true,    //是否横屏
                       var isAwaysGone : Boolean = false,   //dockCloseHelper点切换
                       var pipsRation : String = "3:2",    //pip比例
                       var dockMargin : Int = 20,          //dockHelper margin
                       var dockItemIconSize : Int = 60)    //dockHelper drawable的size
    : Parcelable {

    override fun toString(): String {
        return ("LayoutConfigData(orientation=$orientation," +
                " isLandSpace=$isLandSpace," +
                " isAwaysGone=$isAwaysGone," +
                " pipRation='$pipsRation'," +
                " dockMargin=$dockMargin," +
                " dockItemIconSize=$dockItemIconSize)")
    }
}
