package com.lannoro.vis.applications.eaglauncher.log

import timber.log.Timber

/**
 * App logging through Timber: debug builds log to logcat, release builds log nothing.
 */
object EvisLogUtils {
    @JvmStatic
    fun initLog(isDebug: Boolean) {
        if (isDebug && Timber.forest().none { it is Timber.DebugTree }) {
            Timber.plant(Timber.DebugTree())
        }
    }

    /** Stops the logcat output, e.g. before the app relaunches. */
    @JvmStatic
    fun stopLogCatService() {
        Timber.uprootAll()
    }
}
