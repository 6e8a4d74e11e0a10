package com.lannoro.auto.xxutils.xbean

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * ELAppInfoData 应用信息
 */
class ELAppInfoData(
    /**
     * 应用图标 (not serialized: a Drawable is not Serializable)
     */
    @Transient val icon: Drawable? = null,
    /**
     * Activity图标
     */
    @Transient val activityIcon: Drawable? = null,

    /**
     * 应用名称
     */
    @Expose val appName: String? = null,
    /**
     * 应用包名
     */
    @Expose val appPackage: String = "",
    /**
     * 是否是系统应用
     */
    @Expose val isSysApp: Boolean = false,
    /**
     * 应用版本名称
     */
    @Expose val versionName: String? = null,
    /**
     * 应用版本号
     */
    @Expose val versionCode: Int? = null,
    /**
     * 应用第一次安装的时间
     */
    @Expose val firstInstallTime: Long? = null,
    /**
     * 启动Activity的类名
     */
    @Expose val startActivityClassName: String? = null,


    //------------------配置--------------------//

    @Expose var selected: Boolean = false,

    @Expose var apkSize: AppSize? = null,

    @Expose var appSize: String = "0B",

    @Expose var lastUsageTime: Long = 0,

    var isLocalApp: Boolean = false,

    var apType: ApType? = null

) : Serializable
