/*
 * Sets up the application process: on creation it initialises shared utilities, then a developer
 * tool set, the HTTP client and the web-service endpoints, in that order. The three setup steps
 * are open, so a subclass can replace any one of them while onCreate keeps the sequence.
 */
package com.lannoro.auto.framework

import com.lannoro.auto.config.BsData
import com.lannoro.auto.config.GlobalProperty
import com.lannoro.auto.config.debugtool.DevLabTools
import com.lannoro.auto.framework.http.ApiServer
import com.lannoro.auto.framework.http.RequestHandlerV2
import com.lannoro.auto.framework.http.WebSpi
import com.lannoro.auto.framework.utils.TipsToast
import com.hjq.http.EasyConfig
import com.lannoro.auto.http.webservice.XWebService
import com.blankj.utilcode.util.Utils
import com.lannoro.auto.xxutils.datastore.KSPDataStore
import com.lannoro.vis.car.EagvisApplication
import com.lannoro.vis.utils.EagDevice

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

open class BaseAutoApplication : EagvisApplication() {

    override fun onCreate() {
        super.onCreate()

        Utils.init(this)
        KSPDataStore.init(this)
        TipsToast.init(this)
        initDevEnv()
        initHttp()
        initWebService()
    }

    open fun initHttp() {
        // Read, write and connect timeouts are each 5000 ms, so a stalled call fails after five
        // seconds rather than waiting on the client defaults.
        val okHttpClient = OkHttpClient.Builder()
                .apply {
                    readTimeout(5000, TimeUnit.MILLISECONDS)
                    writeTimeout(5000, TimeUnit.MILLISECONDS)
                    connectTimeout(5000, TimeUnit.MILLISECONDS)
                }.build()
        EasyConfig.with(okHttpClient)
                .setServer(ApiServer())
                .setHandler(RequestHandlerV2(this))
                .setRetryCount(1)  //默认重试次数
                .setRetryTime(2000)  //默认重试间隔时间（单位：毫秒）
                .into()
    }

    open fun initWebService() {
        // Two relative WSDL paths are registered under WebSpi keys, along with the root URL taken
        // from GlobalProperty.
        XWebService.initWebService(GlobalProperty.vehicleWebServiceRootUrl) { maps ->
            maps[WebSpi.VEHICLE] = "vehicle/VehicleRelevant?wsdl"
            maps[WebSpi.VERSION] = "version/VehicleRelevant?wsdl"
        }
    }

    open fun initDevEnv() {
        val stripePublicKey = GlobalProperty.stripePublicKey

        // The device id and a BsData built from the public key in GlobalProperty are passed to
        // DevLabTools.
        DevLabTools.init(
                this,
                EagDevice.getDeviceId(this),
                BsData(
                        stripePublicKey,
                        1,
                        1,
                        2
                )
        )
    }
}
