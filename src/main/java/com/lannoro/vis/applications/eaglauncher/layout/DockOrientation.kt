/*
 * Defines a source-only marker annotation for Int parameters and fields whose value names the
 * screen side a dock sits on, using the four companion constants.
 */
package com.lannoro.vis.applications.eaglauncher.layout

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class DockOrientation{
    companion object {
        const val BOTTOM = 1
        const val LEFT = 2
        const val RIGHT = 3
        const val TOP = 4
    }
}
