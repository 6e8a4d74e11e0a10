/*
 * Contract that other modules reach through AppSelectBridgeService.get(); each method takes a
 * FragmentManager and a callback that receives an ELAppInfoData.
 */
package com.lannoro.auto.business.appsel.export

import androidx.fragment.app.FragmentManager
import com.lannoro.auto.xxutils.xbean.ELAppInfoData

interface IAppSelectBridge {
    /**
     * The name is a string literal, so moving or renaming the interface leaves it stale, and get()
     * then finds no service.
     */
    companion object {
        /**
         * get() looks the service up by this exact string, the interface's fully qualified name.
         */
        const val SERVICE_NAME = "com.lannoro.auto.business.appsel.export.IAppSelectBridge"
    }

    fun callAppSelectPageAll(supportFragmentManager: FragmentManager, onSelectededdddd: (ELAppInfoData) -> Unit)

    fun callAppSelectPageMusic(supportFragmentManager: FragmentManager, onSelectededdddd: (ELAppInfoData) -> Unit)

    fun callAppSelectPageFm(supportFragmentManager: FragmentManager, onSelectededdddd: (ELAppInfoData) -> Unit)

    /**
     * The only method with a second callback, onClosed, which carries no value.
     */
    fun callAppSelectPip(supportFragmentManager: FragmentManager, onSelectededdddd: (ELAppInfoData) -> Unit, onClosed: () -> Unit)

    fun selectAllApp(supportFragmentManager: FragmentManager, isShowLocalApp: Boolean, onSelectApp: (ELAppInfoData) -> Unit)
}
