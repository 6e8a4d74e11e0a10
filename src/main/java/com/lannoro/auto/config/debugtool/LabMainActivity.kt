/*
 * Provides a debug screen for choosing environment, product, platform, OS and channel
 * registration, stored as JSON through DevLabTools. initView sets the radio listeners, which
 * update the private fields, and hides the config sections unless configData allows them. initData
 * fills those fields and the radio buttons from the saved labConfig, or else from configData and
 * DevLabTools.LabConfig, then shows device and URL info. Confirm runs updateConfig to save before
 * offering a restart or posting LabConfigChangeEvent; reset clears the store and runs initData
 * again.
 */
package com.lannoro.auto.config.debugtool

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import com.lannoro.auto.config.EnvType
import com.lannoro.auto.config.GlobalProperty
import com.lannoro.auto.config.OptOsType
import com.lannoro.auto.config.PlatformType
import com.lannoro.auto.config.ProductType
import com.lannoro.auto.config.R
import com.lannoro.auto.config.databinding.LabMainActivityBinding
import com.lannoro.auto.framework.base.BaseMvvmActivity
import com.lannoro.auto.framework.base.DefaultViewModel
import com.lannoro.auto.framework.utils.TipsToast
import com.lannoro.vis.car.EagvisApplication
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class LabMainActivity : BaseMvvmActivity<LabMainActivityBinding, DefaultViewModel>() {
    /**
     * These fields hold the current selection that updateConfig saves; they start at the defaults
     * and are overwritten by initData and by the radio listeners.
     */
    private var isRegisterChannel = false
    private var envType = EnvType.PRODUCT_ENV_TYPE
    private var productType = ProductType.PRODUCT_DOMES_TYPE
    private var platformType = PlatformType.SPECIAL_PLATFORM_TYPE
    private var optOsType = OptOsType.ZIQI_OS_TYPE
    /**
     * The channel strings are copied from the edit texts only when saving, so text typed since the
     * last load is not reflected here until updateConfig runs.
     */
    private var channelId = ""
    private var channelManagerId = ""
    override fun initView(savedInstanceState: Bundle?) {
        // A null configData counts as device-info-only, so without it the top info, business
        // section and both action buttons stay hidden.
        val onlyShowDeviceInfoLab = DevLabTools.configData?.isOnlyShowDeviceInfoLab ?: true
        mBinding.layInfoTop.visibility = if (onlyShowDeviceInfoLab) View.GONE else View.VISIBLE
        mBinding.layBusiness.visibility = if (onlyShowDeviceInfoLab) View.GONE else View.VISIBLE
        mBinding.tvReset.visibility = if (onlyShowDeviceInfoLab) View.GONE else View.VISIBLE
        mBinding.tvOk.visibility = if (onlyShowDeviceInfoLab) View.GONE else View.VISIBLE
        mBinding.tvBack.setOnClickListener {
            finish()
        }
        mBinding.tvReset.setOnClickListener {
            // initData reloads whatever DevLabTools now reports; if labConfig comes back null
            // after clearing, the fallback branch rebuilds the screen from configData and
            // LabConfig defaults.
            DevLabTools.clearConfig()
            initData()
            TipsToast.showTips("恢复成功")
        }
        mBinding.tvOk.setOnClickListener {
            // The config is saved before the dialog opens, so it stays saved even if the dialog is
            // cancelled with neither button pressed.
            updateConfig()
            val dialog = AlertDialog.Builder(this)
                    .setMessage("配置更改,建议重启程序")
                    .setPositiveButton("立即重启") { dialog, which ->
                        val launchIntent = packageManager.getLaunchIntentForPackage(EagvisApplication.getInstance().packageName)
                        launchIntent?.let {
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(launchIntent)
                        finish()
                    }
                    .setNegativeButton("稍后重启") { dialog, which ->
                        EventBus.getDefault().post(LabConfigChangeEvent(true))
                        finish()
                    }.create()
            // Button colors are set after show() because AlertDialog.getButton returns null until
            // the dialog has been shown.
            dialog?.show()
            dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(Color.parseColor("#FF03DAC5"))
            dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(Color.parseColor("#27000000"))
        }
        // RadioGroup.check calls in initData also fire these listeners when they change the
        // selection, so the fields follow the buttons either way.
        mBinding.radioEnvGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbOnLine) {
                envType = EnvType.PRODUCT_ENV_TYPE
            } else if (checkedId == R.id.rbOnTest) {
                envType = EnvType.TEST_ENV_TYPE
            } else if (checkedId == R.id.rbOnLocalTest) {
                envType = EnvType.TEST_LOCAL_TYPE
            }
        }
        mBinding.radioProductGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbInternation) {
                productType = ProductType.PRODUCT_INTERNAL_TYPE
            } else if (checkedId == R.id.rbDoms) {
                productType = ProductType.PRODUCT_DOMES_TYPE
            }
        }
        // The OS group sits inside layPlatformInfo, which is hidden for the public platform, yet
        // optOsType keeps its last value and is still saved then.
        mBinding.radioPlatformInfoGroup.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == R.id.rbZiQi){
                optOsType = OptOsType.ZIQI_OS_TYPE
            }else if(checkedId == R.id.rbYunLian){
                optOsType = OptOsType.YUNLIAN_OS_TYPE
            }
        }
        // Choosing a platform also toggles layPlatformInfo, so the OS choice is visible only for
        // the special platform.
        mBinding.radioPlatformGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbSpecial) {
                platformType = PlatformType.SPECIAL_PLATFORM_TYPE
                mBinding.layPlatformInfo.visibility = View.VISIBLE
            } else if (checkedId == R.id.rbPub) {
                platformType = PlatformType.PUBLIC_PLATFORM_TYPE
                mBinding.layPlatformInfo.visibility = View.GONE
            }
        }
        // This only toggles the channel section; updateConfig still reads both edit texts, so
        // typed ids are saved even when registration is off.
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
        // Trimming means blank or space-only input is saved as an empty string.
        channelId = mBinding.edChannel.text.toString().trim()
        channelManagerId = mBinding.edChannelMana.text.toString().trim()
        val config = LabGlobalConfig(
            envType,
            productType, platformType,optOsType,isRegisterChannel, channelId, channelManagerId
        )
        // Logs the config object's string form before it is serialized.
        Log.i("JKLab---->", "save config : ${config}")
        val saveJson = Gson().toJson(config)
        DevLabTools.saveConfig(saveJson)

    }

    /**
     * Each section sets a field and then checks the matching radio button, so the saved value and
     * the visible selection agree.
     */
    override fun initData() {
        val detailBean = DevLabTools.labConfig
        if (detailBean != null) {
            envType = detailBean.envType
            // A value matching none of the three known environments shows the online button.
            when (envType) {
                EnvType.PRODUCT_ENV_TYPE -> mBinding.radioEnvGroup.check(R.id.rbOnLine)
                EnvType.TEST_ENV_TYPE -> mBinding.radioEnvGroup.check(R.id.rbOnTest)
                EnvType.TEST_LOCAL_TYPE -> mBinding.radioEnvGroup.check(R.id.rbOnLocalTest)
                else ->  mBinding.radioEnvGroup.check(R.id.rbOnLine)
            }

            productType = detailBean.productType
            when (productType) {
                ProductType.PRODUCT_INTERNAL_TYPE -> mBinding.radioProductGroup.check(R.id.rbInternation)
                ProductType.PRODUCT_DOMES_TYPE -> mBinding.radioProductGroup.check(R.id.rbDoms)
                else ->  mBinding.radioProductGroup.check(R.id.rbDoms)
            }
            platformType = detailBean.platformType
            // An unknown platform checks rbPub but leaves layPlatformInfo at its current
            // visibility, unlike the public case, which hides it.
            when(platformType){
                PlatformType.SPECIAL_PLATFORM_TYPE->{
                    mBinding.layPlatformInfo.visibility = View.VISIBLE
                    mBinding.radioPlatformGroup.check(R.id.rbSpecial)
                }
                PlatformType.PUBLIC_PLATFORM_TYPE->{
                    mBinding.layPlatformInfo.visibility = View.GONE
                    mBinding.radioPlatformGroup.check(R.id.rbPub)
                }
                else -> mBinding.radioPlatformGroup.check(R.id.rbPub)
            }
            optOsType = detailBean.optOsType
            // An unknown OS value checks rbYunLian here, while the fallback branch below defaults
            // to ZiQi instead.
            when(optOsType){
                OptOsType.ZIQI_OS_TYPE -> mBinding.radioPlatformInfoGroup.check(R.id.rbZiQi)
                OptOsType.YUNLIAN_OS_TYPE -> mBinding.radioPlatformInfoGroup.check(R.id.rbYunLian)
                else -> mBinding.radioPlatformInfoGroup.check(R.id.rbYunLian)
            }

            isRegisterChannel = detailBean.isRegisterChannel

            // Null ids become empty strings, so the edit texts never show the text null.
            channelId = detailBean.channelId?:""
            channelManagerId = detailBean.channelManagerId?:""
            mBinding.radioChannelGroup.check(
                if (isRegisterChannel) {
                    R.id.rbYChannel
                } else R.id.rbNChannel
            )
            // Visibility is set directly because check() fires the listener only when the
            // selection changes; if the button was already checked, the layout would keep its old
            // state.
            mBinding.lyChannelInfo.visibility = if (isRegisterChannel) View.VISIBLE else View.GONE
            mBinding.edChannel.setText(channelId)
            mBinding.edChannelMana.setText(channelManagerId)
        } else {
            // With no saved lab config, each value comes from configData, and a hard-coded default
            // is used where configData is null.
            envType = DevLabTools.configData?.envType ?: EnvType.PRODUCT_ENV_TYPE
            productType = DevLabTools.configData?.productType ?: ProductType.PRODUCT_DOMES_TYPE
            platformType = DevLabTools.configData?.platformType ?: PlatformType.SPECIAL_PLATFORM_TYPE
            // If both OS flags are set, ZiQi wins. If neither is set, or configData is null, it
            // defaults to ZiQi.
            optOsType = DevLabTools.configData?.let {
                if(it.isZiQiOs){
                    OptOsType.ZIQI_OS_TYPE
                }else if(it.isYunLianOs){
                    OptOsType.YUNLIAN_OS_TYPE
                }else{
                    OptOsType.ZIQI_OS_TYPE
                }
            }?: OptOsType.ZIQI_OS_TYPE
            // Channel defaults come from DevLabTools.LabConfig, not configData, so they apply even
            // when configData is null.
            isRegisterChannel = DevLabTools.LabConfig.isRegisterChannelInfo
            channelId = DevLabTools.LabConfig.channelIdForLab
            channelManagerId = DevLabTools.LabConfig.channelManagerIdForLab
            mBinding.lyChannelInfo.visibility = if (isRegisterChannel) View.VISIBLE else View.GONE
            // Visibility here is only an initial value. The platformType when below sets it again
            // for both platforms.
            mBinding.layPlatformInfo.visibility = View.VISIBLE
            mBinding.edChannel.setText(channelId)
            mBinding.edChannelMana.setText(channelManagerId)
            when (envType) {
                EnvType.PRODUCT_ENV_TYPE -> mBinding.radioEnvGroup.check(R.id.rbOnLine)
                EnvType.TEST_ENV_TYPE -> mBinding.radioEnvGroup.check(R.id.rbOnTest)
                EnvType.TEST_LOCAL_TYPE -> mBinding.radioEnvGroup.check(R.id.rbOnLocalTest)
                else ->  mBinding.radioEnvGroup.check(R.id.rbOnLine)
            }
            when (productType) {
                ProductType.PRODUCT_INTERNAL_TYPE -> mBinding.radioProductGroup.check(R.id.rbInternation)
                ProductType.PRODUCT_DOMES_TYPE -> mBinding.radioProductGroup.check(R.id.rbDoms)
                else ->  mBinding.radioProductGroup.check(R.id.rbDoms)
            }
            when(platformType){
                PlatformType.SPECIAL_PLATFORM_TYPE->{
                    mBinding.layPlatformInfo.visibility = View.VISIBLE
                    mBinding.radioPlatformGroup.check(R.id.rbSpecial)
                }
                PlatformType.PUBLIC_PLATFORM_TYPE->{
                    mBinding.layPlatformInfo.visibility = View.GONE
                    mBinding.radioPlatformGroup.check(R.id.rbPub)
                }
                else -> mBinding.radioPlatformGroup.check(R.id.rbPub)
            }
            when(optOsType){
                OptOsType.ZIQI_OS_TYPE -> mBinding.radioPlatformInfoGroup.check(R.id.rbZiQi)
                OptOsType.YUNLIAN_OS_TYPE -> mBinding.radioPlatformInfoGroup.check(R.id.rbYunLian)
                else -> mBinding.radioPlatformInfoGroup.check(R.id.rbYunLian)
            }
            // This branch sets lyChannelInfo visibility above, before the radio check, for the
            // same reason as the saved-config branch.
            mBinding.radioChannelGroup.check(
                if (isRegisterChannel) {
                    R.id.rbYChannel
                } else R.id.rbNChannel
            )
        }

        // The device info block is built after either branch and is shown even when the config
        // sections are hidden.
        var deviceShowInfo = StringBuilder()
        deviceShowInfo.append("设备ID:").append(DevLabTools.deviceId).append("\n")
            .append("品牌:").append(Build.BRAND).append("\n")
            .append("型号:").append(Build.MODEL).append("\n")
            .append("系统API版本:").append(Build.VERSION.SDK_INT).append("\n")
            .append("系统版本:").append(Build.VERSION.RELEASE)
        mBinding.tvDeviceInfo.text = deviceShowInfo
        var appConfigShowInfo = StringBuilder()
        // If configData is null, StringBuilder.append receives a null String and writes the text
        // null for the stripe key.
        appConfigShowInfo.append("stripe key:")
            .append(DevLabTools.configData?.stripePayPubKey)
            .append("\nWebService Root Url:").append(GlobalProperty.vehicleWebServiceRootUrl)
            .append("\nVehicle WebService Url:").append(GlobalProperty.vehicleRelevantUrl)
            .append("\nVersion WebService Url:").append(GlobalProperty.versionServiceUrl)
            .append("\nSkin Base Url:").append(GlobalProperty.skinBaseUrl)
            .append("\nLocal Test Url:").append(GlobalProperty.testLocalUrl)
        mBinding.tvAppInfo.text = appConfigShowInfo
        // detailBean is null here whenever the fallback branch was used, so this log then shows
        // null rather than the values loaded.
        Log.i("JKLab---->", "init config : ${detailBean}")
    }
}
