/*
 * Builds the paged app grid for a board screen. It queries installed apps and passes them through
 * BoardConfigUtils.getCommonApList for filtering and local entries. It then slices the result into
 * pages of 15 with PageUtils.startPage and posts the list of pages to LiveData.
 */
package com.lannoro.auto.business.appropriate

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannoro.auto.business.service.appropriate.BoardAppService
import com.lannoro.auto.framework.base.BaseViewModel
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import kotlinx.coroutines.launch
import timber.log.Timber

class BoardAppViewModel(application: Application) : BaseViewModel(application) {
    override fun onAttach(owner: LifecycleOwner) {
        super.onAttach(owner)
    }

    /**
     * The LiveData is returned at once, and the pages are set later when the viewModelScope
     * coroutine finishes.
     */
    fun findInstallAppList(isShowLocalApp:Boolean= true,onlyShowLayoutSetting:Boolean = false) : LiveData<MutableList<MutableList<ELAppInfoData>>> {
        val list: MutableLiveData<MutableList<MutableList<ELAppInfoData>>> = getMutableLiveData()
        viewModelScope.launch {
            var appListInstall = BoardAppService.queryInstallApps()
            Timber.i(appListInstall.size.toString())
            var appListInstallTemp = BoardConfigUtils.getCommonApList(appListInstall,isShowLocalApp,onlyShowLayoutSetting)
            val serverList: MutableList<MutableList<ELAppInfoData>>  = mutableListOf()
            // 每页 15 个应用
            var pageCount = (appListInstallTemp.size - 1) / 15 + 1
            for (pageNo in 1..pageCount) {
                val data = PageUtils.startPage(appListInstallTemp, pageNo, 15)
                if (data != null) {
                    serverList.add(data as MutableList<ELAppInfoData>)
                }
            }
            list.value = serverList
        }
        return list
    }
}
