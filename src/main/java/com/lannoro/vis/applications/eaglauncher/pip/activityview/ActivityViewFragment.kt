/*
 * Embeds a maps activity inside an ActivityView that this fragment adds to its own layout.
 * newInstance stores a DataStore key in the arguments, and onViewCreated turns it into a
 * preferences key. A coroutine then reads the PiP info through getPiPInfo; when openPiP is set, it
 * stops the previous package, records the new package and class, and shows the fragment.
 * showActView either reuses the existing ActivityView or builds one, whose callback sets
 * activityViewReady; startMapsInActivityView launches only once that flag is true. onResume
 * re-runs the show path after a delay, and removeActivityView releases the view and sets actView
 * to null.
 */
package com.lannoro.vis.applications.eaglauncher.pip.activityview

import android.app.ActivityView
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import com.lannoro.auto.config.GlobalProperty
import com.lannoro.auto.framework.base.BaseFragment
import com.lannoro.vis.applications.eaglauncher.R
import com.lannoro.vis.applications.eaglauncher.pip.PiPViewModel
import com.lannoro.vis.applications.eaglauncher.pip.forceStopPackage
import com.lannoro.vis.applications.eaglauncher.pip.getMapsIntent
import com.lannoro.vis.applications.eaglauncher.pip.getPiPInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 画中画地图容器
 */
class ActivityViewFragment : BaseFragment<PiPViewModel>() {
    // Data Store 中保存的 画中画打开的 Package 包名
    private lateinit var DSKeyPiPPkg:Preferences.Key<String>
    // 是否 ActivityView 已经创建完成
    private var activityViewReady = false
    // 画中画视图
    private var actView : ActivityView ?= null
    // 画中画视图容器
    private val containerActView by lazy{view?.findViewById<ViewGroup>(R.id.containerActView)}
    // 画中画打开的地图包名
    private var packageName = ""
    // 默认的地图启动类 ： 可以从 DataStore 中获取
    private var activityName = ""

    companion object{

        /**
         * Used both when newInstance gets no key and when the arguments lack one.
         */
        const val DefaultDSKey = "DefaultDSKey"

        /**
         * The key travels in the arguments Bundle, so a fragment the system recreates through the
         * public empty constructor keeps it.
         */
        fun newInstance(dataStoreKey: String = DefaultDSKey): ActivityViewFragment {
            val args = Bundle()
            args.putString("dataStoreKey",dataStoreKey)
            val fragment = ActivityViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pip_activityview
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 通过不同的 DataStoreKey 来设定 pip Package Info
        val dataStoreKey = arguments?.getString("dataStoreKey",DefaultDSKey)?:DefaultDSKey
        Timber.d("--- 画中画窗口 onViewCreated ---")
        Timber.d(" DSKey : $dataStoreKey ")
        // DSKeyPiPPkg is lateinit and assigned only here, so calling changePip before
        // onViewCreated throws UninitializedPropertyAccessException when registerDataStore reads
        // it.
        DSKeyPiPPkg = stringPreferencesKey(dataStoreKey)

        // 先隐藏画中画
        view.visibility = View.GONE

        // On the public platform nothing reads DataStore, so the view set GONE above stays hidden.
        if(!GlobalProperty.isPublicPlatform) registerDataStore()
    }

    fun changePip(pkg:String){
        Timber.d("call changePip：参数：$pkg ; 本地：$packageName")
        if (packageName == pkg){
            // 地图相同,直接退出
            return
        }
        // The pkg argument is only compared, not stored; the package actually opened comes from
        // the DataStore read.
        registerDataStore()
    }

    /**
     *  注册 DataStore 数据并等待第一次收到数据
     */
    private fun registerDataStore() {
        // 启动协程读取 DataStore 中的数据
        lifecycleScope.launch {

            val piPInfo = requireActivity().getPiPInfo(DSKeyPiPPkg)
            // The read suspends, so the fragment may have been detached by the time it returns;
            // nothing is touched then.
            if (isDetached) { // 接受到数据回来之后，Fragment 已经销毁
                return@launch
            }
            // When openPiP is false nothing changes, and the view keeps whatever visibility it
            // had.
            if (piPInfo.openPiP){
                // 开启画中画
                // 关闭上一次打开的 Activity
                forceStopPackage(packageName)
                packageName = piPInfo.pkg
                activityName = piPInfo.cls
                hideShowUnSelPage()
                showPiPView()
                view?.visibility = View.VISIBLE
            }
        }
    }

    private fun hideShowUnSelPage(){
        // 公版不支持画中画，直接隐藏
        val isPublic = GlobalProperty.isPublicPlatform
        if (isPublic){
            showOrHiddenDefaultView(true)
            return
        }
        // The `or` evaluates both sides; for example, pkg "x" with cls "" gives true and hides
        // actView.
        showOrHiddenDefaultView(packageName.isBlank() or activityName.isBlank())
    }



    private fun showPiPView(){
        // 地图画中画展示逻辑
        // 1.若是公版：活动的情况，需要隐藏
        if (GlobalProperty.isPublicPlatform){
            hideShowUnSelPage()
            return
        }

        Timber.d("---- call showActivityView ----")
        if (packageName.isBlank() or activityName.isBlank()){
            // With no usable target, the embedded view is torn down and the fragment view hidden.
            removeActivityView()
            return
        }
        // 展示 ActivityView
        showActView()

    }

    private fun showOrHiddenDefaultView(hidden:Boolean){
        // 控制 ActivityView 显示或隐藏
        actView?.apply {
            // When actView is null, this does nothing.
            visibility = if (hidden){
                View.GONE
            }else{
                View.VISIBLE
            }
        }
    }

    private fun showActView(){
        // Reuse path: the map is restarted in the existing view, still gated by activityViewReady
        // inside startMapsInActivityView.
        actView?.apply {
            // 已经初始化,显示即可
            visibility = View.VISIBLE
            // 重启地图
            startMapsInActivityView()
            Timber.d(" activityView is show ")
        }?: let {
            Timber.d(" activityView is create and show ")
            // Creation path: the container is cleared first so only the new ActivityView fills it.
            containerActView?.removeAllViews()
            containerActView?.let{container->
                // 创建 ActivityView 并加入容器
                actView = ActivityView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                }
                container.addView(actView)

            }
            // The first map start for a new view happens in onActivityViewReady, not here, because
            // activityViewReady is still false at this point.
            actView?.setCallback(object : ActivityView.StateCallback(){
                override fun onActivityViewReady(view: ActivityView?) {
                    activityViewReady = true
                    startMapsInActivityView()
                    Timber.d("---- onActivityViewReady ----")
                }

                override fun onActivityViewDestroyed(view: ActivityView?) {
                    // Clearing the flag makes later startMapsInActivityView calls skip until the
                    // view reports ready again.
                    activityViewReady = false
                    showOrHiddenDefaultView(false)
                    Timber.d("---- onActivityViewDestroyed ----")
                }

                override fun onTaskCreated(taskId: Int, componentName: ComponentName?) {
                    super.onTaskCreated(taskId, componentName)
                    Timber.d("---- onTaskCreated TaskId:$taskId; ComponentName:$componentName ----")
                }

                override fun onTaskMovedToFront(taskId: Int) {

                }

                override fun onTaskRemovalStarted(taskId: Int) {
                    super.onTaskRemovalStarted(taskId)
                    Timber.d("---- onTaskRemovalStarted TaskId:$taskId ----")
                }
            })

            actView?.visibility = View.VISIBLE
        }
    }

    private fun startMapsInActivityView(){
        if (packageName.isBlank() or activityName.isBlank()) return
        // On N and above, the launch is also skipped while the host activity is in multi-window or
        // picture-in-picture mode; below N, readiness alone decides.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activityViewReady &&
                        !requireActivity().isInMultiWindowMode() &&
                        !requireActivity().isInPictureInPictureMode()
            } else {
                activityViewReady
            }
        ) {
            // The intent is built from the stored package and class, both checked non-blank above.
            actView?.startActivity(getMapsIntent(packageName,activityName))
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // After half a second, actView is unhidden and showPiPView either restarts the map in
            // the existing view or creates one; the coroutine is tied to lifecycleScope.
            delay(500)
            showOrHiddenDefaultView(false)
            showPiPView()
        }
    }


    /** The embedded view goes with the fragment's view, released like any other removal. */
    override fun onDestroyView() {
        // Runs before super, so the ActivityView is released while the fragment's view still
        // exists.
        removeActivityView()
        super.onDestroyView()
    }

    private fun removeActivityView(){
        Timber.d("---- call removeActivityView ----")
        containerActView?.apply {
            // When the container has no children, nothing is released and actView is left as it
            // is.
            if ((childCount > 0)){
                // The callback is cleared and the view released (its virtual display and surface)
                // before removal, and actView is set to null so the next showActView builds a
                // fresh view.
                actView?.setCallback(null)
                actView?.release()
                removeAllViews()
                actView = null

                Timber.d(" removeActivityView finished")
            }
        }

        // The fragment's view is hidden in every case, including when there was nothing to remove.
        view?.visibility = View.GONE


    }
}
