/*
 * Same launcher flow as MainActivityV2, built on ActivityProtMainBinding with the dock created
 * using false. The dock's mode callback empties the task container when the flag is true and the
 * widget container when it is false. The PiP card weights are set and the widget feature is
 * started after the dock is wired. Teardown releases FeatureCom and clears both containers, with
 * any Exception swallowed.
 */
package com.lannoro.vis.applications.eaglauncher

import android.os.Bundle
import com.lannoro.auto.framework.base.BaseMvvmActivity
import com.lannoro.auto.framework.base.DefaultViewModel
import com.lannoro.vis.applications.eaglauncher.cmapp.DockLayoutInflate
import com.lannoro.vis.applications.eaglauncher.databinding.ActivityProtMainBinding
import com.lannoro.vis.applications.eaglauncher.layout.LayoutConfig

class MainPortActivity : BaseMvvmActivity<ActivityProtMainBinding, DefaultViewModel>() {
    private lateinit var dockInflate: DockLayoutInflate
    override fun initView(savedInstanceState: Bundle?) {
        // false selects the dock variant that differs from the one MainActivityV2 uses.
        dockInflate = DockLayoutInflate(false).inflateDockLayout(mBinding.carBgLayout)
        dockInflate.initViewAndData(this) { isNormalMode ->
            if (isNormalMode) {
                closeOnePip()
            } else {
                closeTwoPip()
            }
        }
        LayoutConfig.setPipWeight(mBinding.taskViewCard, mBinding.widgetViewCard)
        FeatureCom.initPipWidget(this)
    }

    /**
     * 环岛应用 退出
     */
    private fun closeOnePip() {
        mBinding.taskViewContainer.removeAllViews()
    }

    /**
     * 环岛应用 退出
     */
    private fun closeTwoPip() {
        mBinding.widgetViewContainer.removeAllViews()
    }

    override fun onDestroy() {
        // An Exception thrown while releasing or clearing is caught, and super.onDestroy is still
        // called on both paths, because Android requires the superclass call.
        try {
            FeatureCom.release(this)
            mBinding.taskViewContainer.removeAllViews()
            mBinding.widgetViewContainer.removeAllViews()
            super.onDestroy()
        }catch (e :Exception){
            super.onDestroy()
        }


    }
}
