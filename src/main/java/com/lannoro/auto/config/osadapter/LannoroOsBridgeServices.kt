package com.lannoro.auto.config.osadapter

object LannoroOsBridgeServices {

    @JvmStatic
    fun initOsBridge(osType: Int) {
        when (osType) {
            2 -> {
                YunLianOsUtils.initOsAppConfig()
            }
        }
    }

    /**
     * Null for every osType except 2, which gets a copy of blackList.
     */
    @JvmStatic
    fun getBlackAppList(osType: Int): List<String>? {
        when (osType) {
            2 -> {
                return YunLianOsUtils.blackList.toList()
            }
            else -> return null
        }
    }
}
