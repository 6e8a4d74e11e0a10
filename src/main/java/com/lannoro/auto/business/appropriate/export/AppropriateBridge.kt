/*
 * Opens the appropriate list screen for callers in other modules. The three entry points differ
 * only in the boolean extras they put on the Intent. Each one starts AppropriateListActivity from
 * the Context the caller passes in.
 */
package com.lannoro.auto.business.appropriate.export

import android.content.Context
import android.content.Intent

import com.lannoro.auto.business.appropriate.AppropriateListActivity
import com.beltedex.cn.annotation.MMExportService

@MMExportService(moduleName = "AppropriateModule",isPrLoad = false)
class AppropriateBridge:AppropriateBridgeService() {

    override fun callAppropriateListPage(context: Context) {
        val intent = Intent(context, AppropriateListActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Sets "isShowLocalAPPKey" to false so the list page gets the signal to leave local entries
     * out. The key string is the only link to the reader of the extra.
     */
    override fun callAppropriateListPageWithNoLocalApp(context: Context) {
        val intent = Intent(context, AppropriateListActivity::class.java).apply {
            putExtra("isShowLocalAPPKey", false)
        }
        context.startActivity(intent)
    }

    /**
     * Sets both local flags to true, for the layout-setting variant of the list.
     */
    override fun callAppListPageWithLayoutSettingLocalApp(context: Context) {
        val intent = Intent(context, AppropriateListActivity::class.java).apply {
            putExtra("isShowLocalAPPKey", true)
            putExtra("isOnlyShowLocalLayoutSetting", true)
        }
        context.startActivity(intent)
    }

}
