/*
 * Sends OS-specific setup and queries by osType; only the YunLian type does anything, and
 * initOsBridge must run before getBlackAppList for the list to be filled.
 */
package com.lannoro.auto.config.osadapter

import com.lannoro.auto.config.OptOsType

object LannoroOsBridgeServices {

    @JvmStatic
    fun initOsBridge(osType: Int) {
        // Any other osType is ignored and no setup runs.
        when (osType) {
            OptOsType.YUNLIAN_OS_TYPE -> {
                YunLianOsUtils.initOsAppConfig()
            }
        }
    }

    /**
     * Null for every osType except YunLian, which gets a copy of blackList.
     */
    @JvmStatic
    fun getBlackAppList(osType: Int): List<String>? {
        when (osType) {
            OptOsType.YUNLIAN_OS_TYPE -> {
                return YunLianOsUtils.blackList.toList()
            }
            else -> return null
        }
    }
}
