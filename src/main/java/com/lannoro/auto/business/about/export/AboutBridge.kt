package com.lannoro.auto.business.about.export

import android.content.Context
import android.content.Intent
import com.beltedex.cn.annotation.MMExportService
import com.lannoro.auto.config.GlobalProperty

@MMExportService(moduleName = "AboutModel", isPrLoad = false)
class AboutBridge : AboutBridgeService() {

    /**
     * Opens the about app through its launch intent; nothing happens when it is not installed.
     */
    override fun callAboutUsPage(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(GlobalProperty.ABOUT_US_PACKAGE_NAME) ?: return
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
