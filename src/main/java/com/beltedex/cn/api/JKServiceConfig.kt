/*
 * Global singleton holding a warning-time threshold constant and a mutable debug flag.
 */
package com.beltedex.cn.api

object JKServiceConfig {

    const val maxLifeCycleInitWarningTime: Int = 300

    var isDebug: Boolean = true

}
