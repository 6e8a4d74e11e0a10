/*
 * Contract for objects notified when they are installed and when uninstalled.
 */
package com.beltedex.cn.api

interface ILifeCycle {

    fun onInstalled()

    fun onUninstalled()
}
