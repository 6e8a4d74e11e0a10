/*
 * Exposes the app picker to other modules through AppSelectBridgeService. Every override passes
 * the caller's FragmentManager to a matching factory on AppSelectDialogFragment, then stores the
 * caller's callback on the instance that factory returns. The chosen ELAppInfoData reaches the
 * caller through that onSelected property, not through a return value, and the callback is
 * attached only after the factory call has returned.
 */
package com.lannoro.auto.business.appsel.export

import androidx.fragment.app.FragmentManager

import com.lannoro.auto.business.appsel.AppSelectDialogFragment
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import com.beltedex.cn.annotation.MMExportService

@MMExportService(moduleName = "AppSelectModel", isPrLoad = false)
class AppSelectBridge : AppSelectBridgeService() {
    override fun callAppSelectPageAll(
        supportFragmentManager: FragmentManager,
        onSelectededdddd: (ELAppInfoData) -> Unit
    ) {
        AppSelectDialogFragment.chooseAllApp(supportFragmentManager).onSelected = onSelectededdddd
    }

    override fun callAppSelectPageMusic(
        supportFragmentManager: FragmentManager,
        onSelectededdddd: (ELAppInfoData) -> Unit
    ) {
        AppSelectDialogFragment.chooseMusicApp(supportFragmentManager).onSelected = onSelectededdddd
    }

    override fun callAppSelectPageFm(
        supportFragmentManager: FragmentManager,
        onSelectededdddd: (ELAppInfoData) -> Unit
    ) {
        AppSelectDialogFragment.chooseFmApp(supportFragmentManager).onSelected = onSelectededdddd
    }

    override fun callAppSelectPip(
        supportFragmentManager: FragmentManager,
        onSelectededdddd: (ELAppInfoData) -> Unit,
        onClosed: () -> Unit
    ) {
        // The PiP picker takes a second hook: onClosePiP receives the caller's close callback
        // alongside the selection callback.
        AppSelectDialogFragment.choosePiPApp(supportFragmentManager).apply {
            onSelected = onSelectededdddd
            onClosePiP = onClosed
        }

    }

    override fun selectAllApp(
        supportFragmentManager: FragmentManager,
        isShowLocalApp: Boolean,
        onSelectApp: (ELAppInfoData) -> Unit
    ) {
        // Same factory as callAppSelectPageAll, but this overload forwards isShowLocalApp.
        AppSelectDialogFragment.chooseAllApp(supportFragmentManager, isShowLocalApp)
            .onSelected = onSelectApp

    }
}
