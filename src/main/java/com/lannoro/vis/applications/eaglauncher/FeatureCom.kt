/*
 * Drives a launcher's dock of common apps and two picture-in-picture panes. initData fills the
 * dock adapter from stored apps, and the add, remove and replace methods change the adapter first,
 * then persist on the IO dispatcher through ComUseAppUtils. Each pane keeps an open flag and a
 * package in preferences under its own key. The show and close methods write that record, then
 * rerun initPipFirst or initPipTwo, which read it back and create, update or remove the pane's
 * fragment. The fragments and package names sit in shared mutable fields, which initPipWidget
 * clears before reloading both panes and release partly clears when tearing down.
 */
package com.lannoro.vis.applications.eaglauncher

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.lannoro.auto.business.appsel.export.AppSelectBridgeService
import com.lannoro.auto.business.init.InitAppService
import com.lannoro.auto.framework.utils.TipsToast
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import com.lannoro.vis.applications.eaglauncher.cmapp.AppData
import com.lannoro.vis.applications.eaglauncher.cmapp.ComUseAppUtils
import com.lannoro.vis.applications.eaglauncher.cmapp.CommonApplicationsAdapter
import com.lannoro.vis.applications.eaglauncher.pip.activityview.ActivityViewFragment
import com.lannoro.vis.applications.eaglauncher.pip.getPiPInfo
import com.lannoro.vis.applications.eaglauncher.pip.putPiPInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object FeatureCom {
    const val TAG = "MainActivityView"
    /**
     * Null until loadActivityViewPipFragment creates pane one; while it is set, later loads call
     * changePip on it instead of adding a new fragment.
     */
    var pipFragment: Fragment? = null
    var pipTwoFragment: Fragment? = null
    /**
     * Package shown in each pane, or "" when that pane is closed; showActivityPipFragment checks
     * the other pane's value so one app is never opened in both.
     */
    var packageNameV2 = ""
    var packageName = ""
    private val DSKeyPiPPkg by lazy {
        stringPreferencesKey("DefaultDSKey")
    }
    /**
     * Used both as pane two's preference key name and as the argument to
     * ActivityViewFragment.newInstance.
     */
    private const val DefaultDSKeyV2 = "DefaultDSKeyV2"
    private val DSKeyPipPkg2 by lazy {
        stringPreferencesKey(DefaultDSKeyV2)
    }
    /**
     * Starts three independent coroutines on the owner's lifecycle scope, so their order is not
     * fixed: the dock load, channel binding on IO, and device registration.
     */
    fun initData(owner: LifecycleOwner, adapter: CommonApplicationsAdapter) {
        owner.lifecycleScope.launch {
            try {
                val localAppList = ComUseAppUtils.getLocalComUseAppList()
                Timber.tag(TAG)
                    .i("local app list size: ${localAppList.size} ;  list : $localAppList")
                if (localAppList.isNotEmpty()) {
                    // Inserting at 0 keeps the stored apps ahead of the fixed "Add" and "Remove"
                    // entries. A failure while loading is logged and leaves the adapter unchanged.
                    adapter.addAll(0, localAppList)
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            } catch (e: Exception) {
                // Rethrown so that cancellation of the owner's scope still stops the coroutine
                // instead of being logged as a load failure.
                if (e is CancellationException) throw e
                Timber.tag(TAG).e(e, "load common apps failed")
            }
        }
        owner.lifecycleScope.launch(Dispatchers.IO) {
            ChannelUtils.bindChannel(owner)
        }
        owner.lifecycleScope.launch {
            InitAppService.registerDeviceInfo()
        }
    }

    /**
     * 获取初始化常用app
     */
    fun getDefaultComAppList(): MutableList<AppData> {
        // A new list on each call, holding the two fixed tail entries with empty packages that
        // removeCommonUseApp and replaceCommonUseApp rely on.
        return mutableListOf(
            AppData("Add", addOrRemove = AppData.DockAdd),
            AppData("Remove", addOrRemove = AppData.DockRemove)
        )
    }

    /**
     * The fields are cleared without removing any attached fragment; a newly created pane fragment
     * then takes the container through replace.
     */
    fun initPipWidget(activity: AppCompatActivity) {
        pipFragment = null
        pipTwoFragment = null
        packageName = ""
        packageNameV2 = ""
        initPipFirst(activity)
        initPipTwo(activity)
    }

    /**
     * 画中画一
     */
    private fun initPipFirst(activity: AppCompatActivity) {
        // Reads pane one's record asynchronously. When it is open, packageName is set even if
        // canLoadActivityView refuses, so the other pane still sees the app as taken.
        activity.lifecycleScope.launch {
            activity.getPiPInfo(DSKeyPiPPkg).run {
                if (openPiP) {
                    packageName = pkg
                    Timber.tag("MainActivityV2").d("加载ActivityView : %s", pkg)
                    if (ComUseAppUtils.canLoadActivityView()) {
                        loadActivityViewPipFragment(activity, false)
                    }
                } else {
                    Timber.tag("MainActivityV2").d("关闭ActivityView")
                    packageName = ""
                    pipFragment?.let {
                        activity.supportFragmentManager.beginTransaction().run {
                            remove(it)
                            commit()
                        }
                    }

                    pipFragment = null
                }
            }
        }
    }

    /**
     * 画中画二
     */
    private fun initPipTwo(activity: AppCompatActivity) {
        // Same flow as initPipFirst, but for the second key, fields and container.
        activity.lifecycleScope.launch {
            activity.getPiPInfo(DSKeyPipPkg2).run {
                if (openPiP) {
                    packageNameV2 = pkg
                    Timber.tag("MainActivityV2").d("加载ActivityViewV2 : %s", pkg)
                    if (ComUseAppUtils.canLoadActivityView()) {
                        loadActivityViewPipFragment(activity,true)
                    }
                } else {
                    Timber.tag("MainActivityV2").d("关闭ActivityViewV2 ")
                    packageNameV2 = ""
                    pipTwoFragment?.let {
                        activity.supportFragmentManager.beginTransaction().run {
                            remove(it)
                            commit()
                        }
                    }
                    pipTwoFragment = null
                }
            }
        }
    }

    /**
     * isFirstAct picks the pane. For example, if pane one shows "a" and "a" is requested for pane
     * two, a tip is shown and nothing is stored. The fragment changes after return, because
     * initPip only launches a coroutine.
     */
    suspend fun showActivityPipFragment(
        activity: AppCompatActivity,
        data: ELAppInfoData,
        isFirstAct: Boolean = true,
    ) {
        if (!isFirstAct) {
            if (packageName == data.appPackage) {
                TipsToast.showTips(data.appName + "应用在另外一个窗口已被打开")
                return
            }
            Timber.d("打开画中画V2设置app：" + data.appName)
            activity.putPiPInfo(DSKeyPipPkg2, data, "", true)
            initPipTwo(activity)
        } else {
            if (packageNameV2 == data.appPackage) {
                TipsToast.showTips(data.appName + "应用在另外一个窗口已被打开")
                return
            }
            activity.putPiPInfo(DSKeyPiPPkg, data, "", true)
            Timber.d("打开画中画V1设置app：" + data.appName)
            initPipFirst(activity)
        }

    }

    /**
     * Stores a closed record with no app, so the rerun init takes the else branch and removes that
     * pane's fragment.
     */
    suspend fun closeActivityPipFragment(activity: AppCompatActivity, isFirstAct: Boolean = true) {
        if (!isFirstAct) {
            activity.putPiPInfo(DSKeyPipPkg2, null, "", false)
            initPipTwo(activity)
        } else {
            activity.putPiPInfo(DSKeyPiPPkg, null, "", false)
            initPipFirst(activity)
        }
    }

    /**
     * Uses the package name field set just before by initPip. Creation commits with state loss
     * allowed, so it does not throw if the activity has already saved its state.
     */
    fun loadActivityViewPipFragment(activity: AppCompatActivity, isLoadV2: Boolean = false) {
        activity.lifecycleScope.launch {
            if (!isLoadV2) {
                if (pipFragment == null) {
                    Timber.d("--- 创建画中画V1 ---")
                    pipFragment = ActivityViewFragment.newInstance().also {
                        activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.taskViewContainer, it!!)
                            .commitAllowingStateLoss()
                    }
                } else {
                    Timber.d("画中画V1已打开 更新内容：$packageName")
                    (pipFragment as ActivityViewFragment).changePip(packageName)
                }
            }else{
                if (pipTwoFragment == null) {
                    Timber.d("--- 创建画中画V2 ---")
                    pipTwoFragment = ActivityViewFragment.newInstance(DefaultDSKeyV2).also {
                        activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.widgetViewContainer, it!!)
                            .commitAllowingStateLoss()
                    }
                } else {
                    Timber.d("画中画V1已打开 更新内容：$packageNameV2")
                    (pipTwoFragment as ActivityViewFragment).changePip(packageNameV2)
                }
            }


        }
    }

    /**
     * Package name fields are left unchanged here; initPipWidget clears them.
     */
    fun release(activity: AppCompatActivity) {
        pipFragment?.let { activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        pipTwoFragment?.let { activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        pipFragment = null
        pipTwoFragment = null
    }

    /**
     * Calls addResult before persisting, so the dock updates at once while the logo file and the
     * stored list are written later on IO. A duplicate selection only shows a tip.
     */
    fun addCommonUseApp(activity: AppCompatActivity, addResult: (AppData) -> Unit) {
        AppSelectBridgeService.get().selectAllApp(
            activity.supportFragmentManager,
            false
        ) {
            var comAppData = AppData(
                it.appName,
                it.icon?.toBitmap(),
                it.appPackage,
                appActivityClass = it.startActivityClassName ?: ""
            )
            Timber.tag(TAG).i("select app info : $comAppData")
            if (ComUseAppUtils.isAddedComUseApp(comAppData)) {
                TipsToast.showTips(comAppData.appLabel + "应用已存在")
                return@selectAllApp
            }
            addResult.invoke(comAppData)

            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Strips "$" from the activity class; for example, package "p" and class
                // "p.Main$Inner" give "p_p.MainInner".
                val imageName = "${comAppData.appPkg}_${comAppData.appActivityClass.replace("$", "")}"
                // The logo path is assigned before the app is saved, so the stored record includes
                // it; the item already handed to addResult is the same object.
                comAppData.appLogoLocalPath =
                    ComUseAppUtils.saveAppLogo(imageName, comAppData.appLogo)
                ComUseAppUtils.saveLocalComUseAppList(comAppData)
            }
        }
    }

    fun removeCommonUseApp(activity: AppCompatActivity, adapter: BaseQuickAdapter<AppData, *>) {
        // A list holding only the two fixed entries has no stored app to remove.
        if (adapter.items.isEmpty() || adapter.items.size == 2) {
            return
        }
        // Removes the last stored app just before Add and Remove; with five items, lastIndex 4
        // removes index 2.
        adapter.removeAt(adapter.items.lastIndex - 2)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            ComUseAppUtils.deleteLocalApp()
        }
    }

    fun replaceCommonUseApp(
        activity: AppCompatActivity,
        position: Int,
        adapter: BaseQuickAdapter<AppData, *>
    ): Boolean {
        // The fixed entries have empty packages, so selecting one returns false without opening
        // the picker. A true result only means the picker opened, not that anything was replaced.
        if (TextUtils.isEmpty(adapter.items[position].appPkg)) {
            return false
        }
        AppSelectBridgeService.get().selectAllApp(
            activity.supportFragmentManager,
            false
        ) {
            var comAppData = AppData(
                it.appName,
                it.icon?.toBitmap(),
                it.appPackage,
                appActivityClass = it.startActivityClassName ?: ""
            )
            Timber.tag(TAG).i("select app info : $comAppData")
            if (ComUseAppUtils.isAddedComUseApp(comAppData)) {
                TipsToast.showTips(comAppData.appLabel + "应用已存在")
                return@selectAllApp
            }
            adapter.set(position, comAppData)
            // Notifies from the replaced position to the end of the list.
            adapter.notifyItemRangeChanged(position, adapter.itemCount)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val imageName = "${comAppData.appPkg}_${comAppData.appActivityClass.replace("$", "")}"
                comAppData.appLogoLocalPath =
                    ComUseAppUtils.saveAppLogo(imageName, comAppData.appLogo)
                // Persists under the same adapter position, so stored order must match the dock
                // order.
                ComUseAppUtils.updateLocalApp(position, comAppData)
            }
        }
        return true
    }

}
