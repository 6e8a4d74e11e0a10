package com.lannoro.auto.config.debugtool

/**
 * The lab screen's saved choices; stored as JSON by DevLabTools.saveConfig.
 */
data class LabGlobalConfig(
    val envType: Int,
    val productType: Int,
    val platformType: Int,
    val optOsType: Int,
    val isRegisterChannel: Boolean,
    val channelId: String?,
    val channelManagerId: String?
)
