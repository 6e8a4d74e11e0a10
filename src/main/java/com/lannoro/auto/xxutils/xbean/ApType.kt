package com.lannoro.auto.xxutils.xbean

/**
 * 应用展示的位置
 */
enum class ApType (val value: String) {
    /**
     * 关于我们
     */
    AP_ABOUT_US_TYPE("ABOUT_US"),

    /**
     * 皮肤商城
     */
    AP_SKIN_MALL_TYPE("SKIN_MALL"),

    /**
     * 车机centerVp
     */
    AP_CAR_VP_TYPE("CAR_VP"),

    /**
     * 内置页面
     */
    BUILT_IN_PAGE_TYPE("BIPT")
}
