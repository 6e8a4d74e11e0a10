/*
 * init must run first. Until it does, prefs() is null, so labConfig reads null and saveConfig and
 * clearConfig do nothing. LabConfig re-reads and re-parses the saved JSON on every call, so a save
 * or clear changes its answers from the next call on.
 */
package com.lannoro.auto.config.debugtool

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.lannoro.auto.config.BsData
import com.lannoro.auto.config.EnvType
import com.lannoro.auto.config.OptOsType
import com.lannoro.auto.config.PlatformType
import com.lannoro.auto.config.ProductType

/**
 * The lab (debug) configuration: the build's BsData, overridden by a config saved from the lab
 * screen, which persists in the app's preferences.
 */
object DevLabTools {
    private const val PREFS_NAME = "dev_lab_config"
    private const val KEY_CONFIG = "lab_config"

    private var app: Application? = null
    var configData: BsData? = null
        private set
    var deviceId: String? = null
        private set

    @JvmStatic
    fun init(application: Application, deviceId: String?, bsData: BsData) {
        app = application
        this.deviceId = deviceId
        configData = bsData
    }

    private fun prefs() = app?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The saved lab config, or null when none is saved. */
    val labConfig: LabGlobalConfig?
        get() = prefs()?.getString(KEY_CONFIG, null)?.let { Gson().fromJson(it, LabGlobalConfig::class.java) }

    @JvmStatic
    fun saveConfig(json: String) {
        // commit writes before it returns, so a labConfig read right after sees the new string;
        // the string is stored as given and Gson parses it only when it is read.
        prefs()?.edit()?.putString(KEY_CONFIG, json)?.commit()
    }

    @JvmStatic
    fun clearConfig() {
        prefs()?.edit()?.remove(KEY_CONFIG)?.commit()
    }

    /**
     * What the app reads: the saved lab config when there is one, else the BsData.
     */
    object LabConfig {
        /**
         * Each type is resolved from the lab config first, then BsData, then a fixed default. For
         * example, before init with nothing saved, envType falls to PRODUCT_ENV_TYPE, so
         * isTestEnv() is false.
         */
        private fun envType() = labConfig?.envType ?: configData?.envType ?: EnvType.PRODUCT_ENV_TYPE
        private fun productType() = labConfig?.productType ?: configData?.productType ?: ProductType.PRODUCT_DOMES_TYPE
        private fun platformType() = labConfig?.platformType ?: configData?.platformType ?: PlatformType.SPECIAL_PLATFORM_TYPE

        @JvmStatic fun isTestEnv() = envType() == EnvType.TEST_ENV_TYPE
        @JvmStatic fun isTestLocalEnv() = envType() == EnvType.TEST_LOCAL_TYPE
        @JvmStatic fun isInternationalProduct() = productType() == ProductType.PRODUCT_INTERNAL_TYPE
        @JvmStatic fun isDomesticProduct() = productType() == ProductType.PRODUCT_DOMES_TYPE
        @JvmStatic fun isPublicPlatform() = platformType() == PlatformType.PUBLIC_PLATFORM_TYPE
        @JvmStatic fun isDomesticPublicPlatform() = isPublicPlatform() && isDomesticProduct()
        @JvmStatic fun isInternationPublicPlatform() = isPublicPlatform() && isInternationalProduct()

        /**
         * A saved lab config decides the OS alone: false unless its optOsType matches, whatever
         * BsData says. BsData decides only when nothing is saved, and the answer is false before
         * init.
         */
        @JvmStatic
        fun isZiQiOs(): Boolean = labConfig?.let { it.optOsType == OptOsType.ZIQI_OS_TYPE } ?: (configData?.isZiQiOs ?: false)

        @JvmStatic
        fun isYunLianOs(): Boolean = labConfig?.let { it.optOsType == OptOsType.YUNLIAN_OS_TYPE } ?: (configData?.isYunLianOs ?: false)

        /**
         * Taken only from BsData, since the lab config has no field for it; null before init.
         */
        @JvmStatic
        fun getInnerStripPublicKey(): String? = configData?.stripePayPubKey

        /**
         * With no saved config, registration is off and both IDs are empty; a saved null ID also
         * reads as empty.
         */
        val isRegisterChannelInfo: Boolean get() = labConfig?.isRegisterChannel ?: false
        val channelIdForLab: String get() = labConfig?.channelId ?: ""
        val channelManagerIdForLab: String get() = labConfig?.channelManagerId ?: ""
    }
}
