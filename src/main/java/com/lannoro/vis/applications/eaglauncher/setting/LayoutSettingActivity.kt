/*
 * Shows the dock position, dock auto-hide switch, dock icon size, dock margin and pip ratio, and
 * applies changes only by saving them and relaunching the app. initView loads the stored
 * LayoutConfigData, records each loaded value as a baseline and sets the widgets to match. Row
 * clicks and seek bar releases then update the matching current field and set a touch flag. On
 * back, checkIsNeedRestart compares current values with the baselines and flags: any difference
 * saves a new LayoutConfigData and relaunches, and otherwise the screen just finishes.
 */
package com.lannoro.vis.applications.eaglauncher.setting

import android.os.Bundle
import android.view.View
import com.lannoro.auto.framework.base.BaseMvvmActivity
import com.lannoro.auto.framework.base.DefaultViewModel
import com.blankj.utilcode.util.AppUtils
import com.lannoro.vis.applications.eaglauncher.R
import com.lannoro.vis.applications.eaglauncher.databinding.ActivityLayoutSettingBinding
import com.lannoro.vis.applications.eaglauncher.layout.DockOrientation
import com.lannoro.vis.applications.eaglauncher.layout.LayoutConfig
import com.lannoro.vis.applications.eaglauncher.log.EvisLogUtils
import com.zhouyou.view.seekbar.SignSeekBar
import timber.log.Timber

class LayoutSettingActivity : BaseMvvmActivity<ActivityLayoutSettingBinding, DefaultViewModel>() {

    /**
     * Baseline orientation from the stored config, set by setDockOriRadioCheck and compared
     * against currentDockShowOri on back.
     */
    private var defaultDockShowFx : Int = 0
    private var currentDockShowOri = defaultDockShowFx
    /**
     * Once set, the flag stays true, so releasing the bar at its old value still counts as a
     * change and forces a restart.
     */
    private var isTouchDockItemSizeSeekBar = false  //滑动标识，最后确定dock icon size set
    private var currentDockItemSize = 0

    private var isTouchDockMarginSeekBar = false //滑动标识
    private var currentDockMargin = 0

    /**
     * Compared with currentSetPip in checkIsNeedRestart to tell whether the ratio changed.
     */
    private var pipRadio : String = "" //比例原始值
    private var currentSetPip = "" //设置比例
    private var isTouchDockPipSeekBar = false //滑动标识

    private var defaultDockSwitchState = false

    /**
     * isLandSpace has no control here, so its loaded value is copied unchanged into the saved
     * config.
     */
    var layoutConfig : LayoutConfigData? = null

    override fun initView(savedInstanceState: Bundle?) {

        layoutConfig = LayoutConfig.getLayoutSettingConfig()

        // When no config is returned, the widgets keep their layout defaults and every baseline
        // keeps its initial value.
        layoutConfig?.let {
                defaultDockSwitchState = it.isAwaysGone
                mBinding.dockSwitchView.isChecked = it.isAwaysGone
                currentDockItemSize = it.dockItemIconSize

                // These calls set both the baseline and current fields, so they must run before
                // the user can touch any control.
                setDockOriRadioCheck(it.orientation)
                setPipRadioCheck(it.pipsRation)

                mBinding.dockItemSizeSeekBar.configBuilder
                    .min(LayoutConfig.getDockItemMinSize())
                    .max(LayoutConfig.getDockItemMaxSize())
                    .progress(currentDockItemSize.toFloat())
                    .build()

                // the margin seek bar is offset by the base margin of 20
                val progressMargin = if (it.dockMargin == 20) 0 else it.dockMargin - 20
                // Example: a stored margin of 35 gives progress 15, and saving adds 20 back to get
                // 35; a stored 20 gives progress 0.
                currentDockMargin = progressMargin
                mBinding.dockMarginSeekBar.configBuilder
                    .progress(progressMargin.toFloat())
                    .build()
            }

        // These codes must match setDockOriRadioCheck.
        mBinding.topRelayout.setOnClickListener{
            // Tapping the whole row, not just the radio button, checks the button and records the
            // new orientation.
            mBinding.dockRadioGroupLL.check(R.id.dockTopRadioBtn)
            currentDockShowOri = DockOrientation.TOP
        }

        mBinding.leftRelayout.setOnClickListener {
            mBinding.dockRadioGroupLL.check(R.id.dockLeftRadioBtn)
            currentDockShowOri = DockOrientation.LEFT
        }

        mBinding.bottomRelayout.setOnClickListener {
            mBinding.dockRadioGroupLL.check(R.id.dockBottomRadioBtn)
            currentDockShowOri = DockOrientation.BOTTOM
        }

        mBinding.rightRelayout.setOnClickListener {
            mBinding.dockRadioGroupLL.check(R.id.dockRightRadioBtn)
            currentDockShowOri = DockOrientation.RIGHT
        }

        // Preset rows hide the custom seek bar and replace currentSetPip with the preset ratio
        // string.
        mBinding.oneRadioRelayout.setOnClickListener {
            mBinding.dockPipGroupLL.check(R.id.dockOneRadioBtn)
            currentSetPip = "3:2"
            mBinding.dockPipSeekBar.visibility = View.INVISIBLE
        }

        mBinding.twoRadioRelayout.setOnClickListener {
            mBinding.dockPipGroupLL.check(R.id.dockTwoRadioBtn)
            currentSetPip = "1:1"
            mBinding.dockPipSeekBar.visibility = View.INVISIBLE
        }

        mBinding.threeRadioRelayout.setOnClickListener {
            mBinding.dockPipGroupLL.check(R.id.dockThreeRadioBtn)
            currentSetPip = "2:3"
            mBinding.dockPipSeekBar.visibility = View.INVISIBLE
        }

        // This row leaves currentSetPip unchanged, so choosing custom without moving the bar keeps
        // the previous ratio. It scrolls to the bottom so the newly shown bar is visible.
        mBinding.customRadioRelayout.setOnClickListener {
            mBinding.dockPipGroupLL.check(R.id.dockCustomRadioBtn)
            mBinding.dockPipSeekBar.visibility = View.VISIBLE
            mBinding.contentScroll.fullScroll(View.FOCUS_DOWN)
        }

        mBinding.ivBack.setOnClickListener {
            if (checkIsNeedRestart()) {
                // In debug builds only, stopLogCatService is called before the app relaunches.
                if (AppUtils.isAppDebug()) {
                    EvisLogUtils.stopLogCatService()
                }

                // Adding 20 converts the seek bar offset back into the stored margin value.
                LayoutConfig.updateLayoutConfig(
                    LayoutConfigData(
                        currentDockShowOri, layoutConfig?.isLandSpace!!,
                        mBinding.dockSwitchView.isChecked,
                        currentSetPip, currentDockMargin + 20, getMenuIconSize()
                    )
                )
                AppUtils.relaunchApp(true)
            } else {
                finish()
            }
        }

        // onProgressChanged is empty, so dragging alone changes nothing; the size is taken only on
        // finger release.
        mBinding.dockItemSizeSeekBar.onProgressChangedListener = object : SignSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                isTouchDockItemSizeSeekBar = true
                currentDockItemSize = progress
                Timber.tag("LayoutConfig").i("dock item set size : $progress")
            }

            override fun getProgressOnFinally(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                Timber.tag("LayoutConfig").i("dock item set size : $progress")
            }

        }

        mBinding.dockMarginSeekBar.onProgressChangedListener = object : SignSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                isTouchDockMarginSeekBar = true
                // The value saved here is the offset without the base 20, which the back handler
                // adds back.
                currentDockMargin = progress
                Timber.tag("LayoutConfig").i("dock margin set : $progress")
            }

            override fun getProgressOnFinally(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

        }

        mBinding.dockPipSeekBar.onProgressChangedListener = object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    isTouchDockPipSeekBar = true
                    // A custom ratio is saved as a plain number string, for example progress 45
                    // becomes "45". setPipRadioCheck's else branch reads it back with toFloat.
                    currentSetPip = progress.toString()
                    Timber.tag("LayoutConfig").i("dock item set size : $progress")
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }

            }
    }

    /**
     * An orientation matching no DockOrientation case checks no button, but it is still recorded
     * as both baseline and current.
     */
    private fun setDockOriRadioCheck(ori : Int) {

        defaultDockShowFx = ori
        currentDockShowOri = ori
        when(ori) {
            DockOrientation.LEFT -> {
                mBinding.dockRadioGroupLL.check(R.id.dockLeftRadioBtn)
            }

            DockOrientation.TOP -> {
                mBinding.dockRadioGroupLL.check(R.id.dockTopRadioBtn)
            }

            DockOrientation.RIGHT -> {
                mBinding.dockRadioGroupLL.check(R.id.dockRightRadioBtn)
            }

            DockOrientation.BOTTOM -> {
                mBinding.dockRadioGroupLL.check(R.id.dockBottomRadioBtn)
            }
        }

    }

    /**
     * Any string other than the three presets is treated as custom, and toFloat throws
     * NumberFormatException if it is not numeric.
     */
    private fun setPipRadioCheck(blie: String) {

        pipRadio = blie
        currentSetPip = blie
        when(blie) {
            "3:2" -> {
                mBinding.dockPipGroupLL.check(R.id.dockOneRadioBtn)
            }
            "1:1" -> {
                mBinding.dockPipGroupLL.check(R.id.dockTwoRadioBtn)
            }
            "2:3" -> {
                mBinding.dockPipGroupLL.check(R.id.dockThreeRadioBtn)
            }
            else -> {
                // Unlike the preset branches, this one also shows the custom bar and sets its
                // progress to the stored number.
                mBinding.dockPipGroupLL.check(R.id.dockCustomRadioBtn)
                mBinding.dockPipSeekBar.visibility = View.VISIBLE
                mBinding.dockPipSeekBar.configBuilder
                    .progress(blie.toFloat())
                    .build()
            }
        }

    }

    /**
     * Returns true if any baseline differs from its current value or any seek bar was released,
     * even when the released value equals the loaded one.
     */
    private fun checkIsNeedRestart(): Boolean {
        return currentDockShowOri != defaultDockShowFx ||
                defaultDockSwitchState!= mBinding.dockSwitchView.isChecked ||
                isTouchDockItemSizeSeekBar ||
                isTouchDockMarginSeekBar ||
                isTouchDockPipSeekBar ||
                currentSetPip != pipRadio
    }

    /**
     * Returns the icon size from the last seek bar release, or the loaded size if the bar was
     * never released.
     */
    private fun getMenuIconSize() : Int {
        return(currentDockItemSize)
    }
}
