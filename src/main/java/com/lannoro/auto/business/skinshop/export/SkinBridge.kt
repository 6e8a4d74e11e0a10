/*
 * Skin module bridge: callSkinMallPage opens SkinMallActivity from any context.
 */
package com.lannoro.auto.business.skinshop.export

import android.content.Context
import android.content.Intent
import com.beltedex.cn.annotation.MMExportService
import com.lannoro.auto.business.skinshop.SkinMallActivity

@MMExportService(moduleName = "SkinModel", isPrLoad = false)
class SkinBridge : SkinBridgeService() {

    override fun callSkinMallPage(context: Context) {
        val intent = Intent(context, SkinMallActivity::class.java)
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is needed.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
