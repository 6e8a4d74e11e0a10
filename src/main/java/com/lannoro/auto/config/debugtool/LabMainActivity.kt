package com.lannoro.auto.config.debugtool

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import com.lannoro.auto.config.GlobalProperty
import com.lannoro.auto.config.R
import com.lannoro.auto.config.databinding.LabMainActivityBinding
import com.lannoro.auto.framework.base.BaseMvvmActivity
import com.lannoro.auto.framework.base.DefaultViewModel
import com.lannoro.auto.framework.utils.TipsToast
import com.lannoro.vis.car.EagvisApplication
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * Debug screen that edits the lab config (environment, product, platform, OS, channel) and saves
 * it as JSON through DevLabTools. It also shows device and endpoint info.
 */
class LabMainActivity : BaseMvvmActivity<LabMainActivityBinding, DefaultViewModel>() {
    private var isRegisterChannel = false
    // 1: online, 2: test, 3: local test
    private var envType = 1
    // 1: international, 2: domestic
    private var productType = 2
    // 1: special, 2: public
    private var platformType = 1
    // 1: ZiQi, 2: YunLian
    private var optOsType = 1
    private var channelId = ""
    private var channelManagerId = ""
    override fun initView(savedInstanceState: Bundle?) {
        // A missing configData counts as true, so the edit controls stay hidden unless the config
        // explicitly allows them.
        val onlyShowDeviceInfoLab = DevLabTools.configData?.isOnlyShowDeviceInfoLab ?: true
        mBinding.layInfoTop.visibility = if (onlyShowDeviceInfoLab) View.GONE else View.VISIBLE
        mBinding.layBusiness.visibility = if (onlyShowDeviceInfoLab) View.GONE else View.VISIBLE
        mBinding.tvReset.visibility = if (onlyShowDeviceInfoLab) View.GONE else View.VISIBLE
        mBinding.tvOk.visibility = if (onlyShowDeviceInfoLab) View.GONE else View.VISIBLE
        mBinding.tvBack.setOnClickListener {
            finish()
        }
        mBinding.tvReset.setOnClickListener {
            // initData re-reads DevLabTools right after clearing, so the radios and fields match
            // whatever it now holds.
            DevLabTools.clearConfig()
            initData()
            TipsToast.showTips("恢复成功")
        }
        mBinding.tvOk.setOnClickListener {
            updateConfig()
            val dialog = AlertDialog.Builder(this)
                    .setMessage("配置更改,建议重启程序")
                    .setPositiveButton("立即重启") { dialog, which ->
                        val launchIntent = packageManager.getLaunchIntentForPackage(EagvisApplication.getInstance().packageName)
                        launchIntent?.let {
                            // CLEAR_TOP finishes any activities above an existing launch activity
                            // in the task, so the app restarts from its entry screen.
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(launchIntent)
                        finish()
                    }
                    .setNegativeButton("稍后重启") { dialog, which ->
                        EventBus.getDefault().post(LabConfigChangeEvent(true))
                        finish()
                    }.create()
            dialog?.show()
            // Dialog buttons exist only after show(), so getButton must come after it or it
            // returns null.
            dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(Color.parseColor("#FF03DAC5"))
            dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(Color.parseColor("#27000000"))
        }
        mBinding.radioEnvGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbOnLine) {
                envType = 1
            } else if (checkedId == R.id.rbOnTest) {
                envType = 2
            } else if (checkedId == R.id.rbOnLocalTest) {
                envType = 3
            }
        }
        mBinding.radioProductGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbInternation) {
                productType = 1
            } else if (checkedId == R.id.rbDoms) {
                productType = 2
            }
        }
        mBinding.radioPlatformInfoGroup.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == R.id.rbZiQi){
                optOsType = 1
            }else if(checkedId == R.id.rbYunLian){
                optOsType = 2
            }
        }
        mBinding.radioPlatformGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbSpecial) {
                platformType = 1
                mBinding.layPlatformInfo.visibility = View.VISIBLE
            } else if (checkedId == R.id.rbPub) {
                platformType = 2
                // The OS choice is only shown for the special platform, but optOsType is saved for
                // either platform.
                mBinding.layPlatformInfo.visibility = View.GONE
            }
        }
        mBinding.radioChannelGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbYChannel) {
                isRegisterChannel = true
                mBinding.lyChannelInfo.visibility = View.VISIBLE
            } else if (checkedId == R.id.rbNChannel) {
                isRegisterChannel = false
                mBinding.lyChannelInfo.visibility = View.GONE
            }
        }
    }


    private fun updateConfig() {
        // The channel ids are read from the edit texts only at save time and are trimmed. They are
        // saved even when isRegisterChannel is false.
        channelId = mBinding.edChannel.text.toString().trim()
        channelManagerId = mBinding.edChannelMana.text.toString().trim()
        // The arguments are positional, so their order must match the LabGlobalConfig constructor.
        val config = LabGlobalConfig(
            envType,
            productType, platformType,optOsType,isRegisterChannel, channelId, channelManagerId
        )
        Log.i("JKLab---->", "save config : ${config}")
        val saveJson = Gson().toJson(config)
        DevLabTools.saveConfig(saveJson)

    }

    /**
     * A saved lab config takes priority. Without one, values fall back to configData and the
     * DevLabTools.LabConfig defaults.
     */
    override fun initData() {
        val detailBean = DevLabTools.labConfig
        if (detailBean != null) {
            envType = detailBean.envType
            // Each check() fires the listener set in initView, which writes the same value back
            // into the field.
            when (envType) {
                1 -> mBinding.radioEnvGroup.check(R.id.rbOnLine)
                2 -> mBinding.radioEnvGroup.check(R.id.rbOnTest)
                3 -> mBinding.radioEnvGroup.check(R.id.rbOnLocalTest)
                else ->  mBinding.radioEnvGroup.check(R.id.rbOnLine)
            }

            productType = detailBean.productType
            when (productType) {
                1 -> mBinding.radioProductGroup.check(R.id.rbInternation)
                2 -> mBinding.radioProductGroup.check(R.id.rbDoms)
                else ->  mBinding.radioProductGroup.check(R.id.rbDoms)
            }
            platformType = detailBean.platformType
            when(platformType){
                1->{
                    mBinding.layPlatformInfo.visibility = View.VISIBLE
                    mBinding.radioPlatformGroup.check(R.id.rbSpecial)
                }
                2->{
                    mBinding.layPlatformInfo.visibility = View.GONE
                    mBinding.radioPlatformGroup.check(R.id.rbPub)
                }
                else -> mBinding.radioPlatformGroup.check(R.id.rbPub)
            }
            optOsType = detailBean.optOsType
            when(optOsType){
                1 -> mBinding.radioPlatformInfoGroup.check(R.id.rbZiQi)
                2 -> mBinding.radioPlatformInfoGroup.check(R.id.rbYunLian)
                else -> mBinding.radioPlatformInfoGroup.check(R.id.rbYunLian)
            }

            isRegisterChannel = detailBean.isRegisterChannel

            // Null ids become empty strings, so the edit texts and the next save get "" rather
            // than null.
            channelId = detailBean.channelId?:""
            channelManagerId = detailBean.channelManagerId?:""
            mBinding.radioChannelGroup.check(
                if (isRegisterChannel) {
                    R.id.rbYChannel
                } else R.id.rbNChannel
            )
            mBinding.lyChannelInfo.visibility = if (isRegisterChannel) View.VISIBLE else View.GONE
            mBinding.edChannel.setText(channelId)
            mBinding.edChannelMana.setText(channelManagerId)
        } else {
            envType = DevLabTools.configData?.envType ?: 1
            productType = DevLabTools.configData?.productType ?: 2
            platformType = DevLabTools.configData?.platformType ?: 1
            // If both OS flags are set, ZiQi wins. If neither is set, or configData is null, it
            // defaults to 1.
            optOsType = DevLabTools.configData?.let {
                if(it.isZiQiOs){
                    1
                }else if(it.isYunLianOs){
                    2
                }else{
                    1
                }
            }?: 1
            isRegisterChannel = DevLabTools.LabConfig.isRegisterChannelInfo
            channelId = DevLabTools.LabConfig.channelIdForLab
            channelManagerId = DevLabTools.LabConfig.channelManagerIdForLab
            mBinding.lyChannelInfo.visibility = if (isRegisterChannel) View.VISIBLE else View.GONE
            // Visibility here is only an initial value. The platformType when below sets it again
            // for the codes 1 and 2.
            mBinding.layPlatformInfo.visibility = View.VISIBLE
            mBinding.edChannel.setText(channelId)
            mBinding.edChannelMana.setText(channelManagerId)
            when (envType) {
                1 -> mBinding.radioEnvGroup.check(R.id.rbOnLine)
                2 -> mBinding.radioEnvGroup.check(R.id.rbOnTest)
                3 -> mBinding.radioEnvGroup.check(R.id.rbOnLocalTest)
                else ->  mBinding.radioEnvGroup.check(R.id.rbOnLine)
            }
            when (productType) {
                1 -> mBinding.radioProductGroup.check(R.id.rbInternation)
                2 -> mBinding.radioProductGroup.check(R.id.rbDoms)
                else ->  mBinding.radioProductGroup.check(R.id.rbDoms)
            }
            when(platformType){
                1->{
                    mBinding.layPlatformInfo.visibility = View.VISIBLE
                    mBinding.radioPlatformGroup.check(R.id.rbSpecial)
                }
                2->{
                    mBinding.layPlatformInfo.visibility = View.GONE
                    mBinding.radioPlatformGroup.check(R.id.rbPub)
                }
                else -> mBinding.radioPlatformGroup.check(R.id.rbPub)
            }
            when(optOsType){
                1 -> mBinding.radioPlatformInfoGroup.check(R.id.rbZiQi)
                2 -> mBinding.radioPlatformInfoGroup.check(R.id.rbYunLian)
                else -> mBinding.radioPlatformInfoGroup.check(R.id.rbYunLian)
            }
            mBinding.radioChannelGroup.check(
                if (isRegisterChannel) {
                    R.id.rbYChannel
                } else R.id.rbNChannel
            )
        }

        var deviceShowInfo = StringBuilder()
        deviceShowInfo.append("设备ID:").append(DevLabTools.deviceId).append("\n")
            .append("品牌:").append(Build.BRAND).append("\n")
            .append("型号:").append(Build.MODEL).append("\n")
            .append("系统API版本:").append(Build.VERSION.SDK_INT).append("\n")
            .append("系统版本:").append(Build.VERSION.RELEASE)
        mBinding.tvDeviceInfo.text = deviceShowInfo
        var appConfigShowInfo = StringBuilder()
        // A null stripePayPubKey is appended as the text "null".
        appConfigShowInfo.append("stripe key:")
            .append(DevLabTools.configData?.stripePayPubKey)
            .append("\nWebService Root Url:").append(GlobalProperty.vehicleWebServiceRootUrl)
            .append("\nVehicle WebService Url:").append(GlobalProperty.vehicleRelevantUrl)
            .append("\nVersion WebService Url:").append(GlobalProperty.versionServiceUrl)
            .append("\nSkin Base Url:").append(GlobalProperty.skinBaseUrl)
            .append("\nLocal Test Url:").append(GlobalProperty.testLocalUrl)
        mBinding.tvAppInfo.text = appConfigShowInfo
        Log.i("JKLab---->", "init config : ${detailBean}")
    }
}
