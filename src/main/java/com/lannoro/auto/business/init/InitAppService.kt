/*
 * Reports this device's hardware profile to a backend on the IO dispatcher. It reads the device id
 * and app version name and formats a fixed set of android.os.Build fields into one text block. It
 * then sends these to the preloadRegister service through XWebService, with a constant deptKey.
 * The outcome of the request surfaces only in the log lines of the WbsCallBack, so the suspend
 * function hands nothing back to its caller.
 */
package com.lannoro.auto.business.init

import android.text.TextUtils

import com.lannoro.auto.framework.http.WebSpi
import com.lannoro.auto.http.webservice.XWebService
import com.blankj.utilcode.util.Utils
import com.lannoro.net.webservice.WbsCallBack
import com.lannoro.vis.utils.EagDevice
import com.lannoro.vis.utils.PackagerInfo

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 *@Description: 启动加载各种参数
 */
object InitAppService {
    /**
     * 上报车机 的硬件信息
     */
    @JvmStatic
    suspend fun registerDeviceInfo(): Unit = withContext(Dispatchers.IO) {
        Timber.tag("InitAppService").i("--------- 开始注册设备信息 -------")
        val deviceId: String = EagDevice.getDeviceId(Utils.getApp())
        // An empty id is only logged, and registration still goes ahead with an empty
        // uniqueIdentifier.
        if (TextUtils.isEmpty(deviceId))
            Timber.tag("InitAppService").i("设备唯一id 为空 ")

        val info = StringBuilder()
        // If reading any field throws, the fields appended before it stay in the text and a marker
        // line is added, so the request is still sent with partial device info.
        try {
            // Each entry is label, field name, description and value separated by tabs, and ends
            // with an HTML break.
            info.append("品牌 \tBRAND \t获取设备品牌 \t").append(android.os.Build.BRAND).append("<br>")
                .append("型号 \tMODEL \t获取手机的型号 \t").append(android.os.Build.MODEL).append("<br>")
                .append("制造商 \tMANUFACTURER \t获取设备制造商 \t")
                .append(android.os.Build.MANUFACTURER).append("<br>")
                .append("ID \tID \t设备版本号 \t").append(android.os.Build.ID).append("<br>")
                .append("系统版本 \tRELEASE \t获取系统版本字符串。如4.1.2 或2.2 或2.3等 \t")
                .append(android.os.Build.VERSION.RELEASE).append("<br>")
                .append("系统版本值 \tSDK \t系统的API级别 一般使用下面大的SDK_INT 来查看 \t")
                .append(android.os.Build.VERSION.SDK).append("<br>")
                .append("产品名 \tPRODUCT \t整个产品的名称 \t").append(android.os.Build.PRODUCT)
                .append("<br>")
                .append("设备名 \tDEVICE \t获取设备驱动名称 \t").append(android.os.Build.DEVICE)
                .append("<br>")
                .append("硬件 \tHARDWARE \t设备硬件名称,一般和基板名称一样（BOARD） \t")
                .append(android.os.Build.HARDWARE).append("<br>")
                .append("串口序列号 \tSERIAL \t返回串口序列号 \t").append(android.os.Build.SERIAL)
                .append("<br>")
                .append("设备主机地址 \tHOST \t设备主机地址 \t").append(android.os.Build.HOST)
                .append("<br>")
                .append("主板 \tboard \t获取设备基板名称 \t").append(android.os.Build.BOARD)
                .append("<br>")
        } catch (e: Exception) {
            info.append("获取部分数据异常").append("<br>")
        }
        val appVersion: String = PackagerInfo.getVersionName(Utils.getApp())

        // The keys are the parameter names the service reads, and deptKey is sent as a fixed
        // constant.
        val dataParam = HashMap<String, String>()
        dataParam["uniqueIdentifier"] = deviceId
        dataParam["deptKey"] = "000000000"
        dataParam["deviceInfo"] = info.toString()
        dataParam["appVersion"] = appVersion

        Timber.tag("InitAppService").i(" 注册设备信息请求参数 : $dataParam ")

        // The request is built from the service name, the parameter map and WebSpi.VEHICLE.
        XWebService.requestCall(
            XWebService.buildServiceBody("preloadRegister", dataParam, WebSpi.VEHICLE),
            object : WbsCallBack {
                override fun onSucceed(data: Any?) {
                    Timber.tag("InitAppService").i("设备唯一id 被激活登记成功: $data")
                }

                // A failure is only logged with its code and message; nothing here retries the
                // call.
                override fun onFailure(code: Int, msg: String) {
                    Timber.tag("InitAppService").i("设备唯一id 被激活登记失败 : [Code]: $code ;[Msg]:$msg ")
                }
            })
    }
}
