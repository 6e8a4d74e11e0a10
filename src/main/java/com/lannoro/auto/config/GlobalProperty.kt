/*
 * Holds app-wide constants (URL prefixes, content class codes, navigation broadcast actions,
 * package names and web page addresses) and picks service base URLs when they are read. Each URL
 * getter asks LabConfig for the current environment and product type on every access and caches
 * nothing, so a changed environment takes effect on the next read. Test and local-test
 * environments are checked before the product split, and that split then chooses international
 * hosts over China hosts. The remaining getters pass LabConfig flags through, so callers read them
 * here instead.
 */
package com.lannoro.auto.config

import com.lannoro.auto.config.debugtool.DevLabTools.LabConfig
import timber.log.Timber

object GlobalProperty {

    const val DownloadUrlPrefix:String = "http://www.carportal.example/";
    private const val ImageUrlPrefix = "http://www.carportal.example/";
    const val MAP_CLASS:Int = 1;
    const val MUSIC_CLASS:Int = 2;
    const val PHONE_CLASS:Int = 3;
    const val FM_CLASS:Int = 4;

    const val AUTO_USER_TYPE:Int = 2;


    /**----------------------高德地图SDK控制------------------------**/

    /**
     * 高德地图发送广播
     */
    const val ActionGdSdkAMAP_INTENT_ACTION_SEND: String = "LANNORO_AUTONAVI_BROADCAST_SEND"
    /**
     * 高德地图接收广播
     */
    const val ActionGdSdkAMAP_INTENT_ACTION_RECV = "LANNORO_AUTONAVI_BROADCAST_RECV"

    /**
     * 高德SDK第三方APP新版本发送广播
     */
    const val ActionGdSdkAMAP_THIRD_INTENT_ACTION_SEND = "AUTONAVI_STANDARD_BROADCAST_SEND"

    const val QrCpyWxUrl="https://img.vendor.example/qrcode/WeCom.jpg"

    const val QrYxDownloadUrl="https://img.vendor.example/qrcode/LannoroDownload.png"

    /**
     * 关于我们
     */
    const val ABOUT_US_PACKAGE_NAME = "com.lannoro.car.about"

    const val CAR_VP_PACKAGE_NAME = "com.lannoro.car.communication"

    /**
     * 用户协议
     */
    const val WebUserAgreement:String =
        "http://vendor.example/agreement/pi/3.0/privacy/index.html"

    /**
     * 隐私政策
     */
    const val WebPrivacyPolicy:String =
        "http://vendor.example/agreement/pi/3.0/privacy/index.html"

    const val WebDevInfo:String = "https://bing.com/"

    /**
     * Prefixes the name with the icon folder of the asset scheme; the name is not checked, so
     * "a/b.png" points into a subfolder.
     */
    fun getAssetsImageFilePath(imgName:String):String{
        return "file:///android_asset/icon/$imgName";
    }
    /**
     * Unlike the image helper, this returns a relative path starting at assets/ with no file
     * scheme.
     */
    fun getAssetsLayoutFilePath(layoutName:String):String{
        return "assets/layout/$layoutName"
    }

    /**
     * These hosts are used whenever LabConfig reports a test or local-test environment; only the
     * local-service skin host is tied to local testing.
     */
    object TestHost{
        //测试WS环境
        const val TEST_WEBSERVICE_ROOT_URL="http://test.vendor.example/"
        //API皮肤
        const val TEST_SKIN_BASE_URL = "http://services.vendor.example:8666/"
        //API皮肤
        const val TEST_SKIN_BASE_URL_TO_LOCAL_SERVICE = "http://www.vendor.example:8666/"
        //测试环境 Version服务
        const val TEST_WEBSERVICE_VERSION_BASE_URL=
            "http://test.vendor.example/version/VersionService?wsdl"
        //测试环境 Vehicle服务
        const val TEST_WEBSERVICE_VEHICLE_BASE_URL=
            "http://test.vendor.example/vehicle/VehicleRelevant?wsdl"
    }

    object ChinaHost{
        const val WEBSERVICE_ROOT_URL="http://services.vendor.example:9090/"
        //API皮肤
        const val SKIN_HOST_BASE_URL = "http://channel-admin.vendor.example/"
        //Version服务
        const val WEBSERVICE_VERSION_BASE_URL=
            "http://services.vendor.example:9090/version/VersionService?wsdl"
        //Vehicle服务
        const val WEBSERVICE_VEHICLE_BASE_URL=
            "http://services.vendor.example:9090/vehicle/VehicleRelevant?wsdl"
    }

    object InternationHost{
        const val INTERNATION_WEBSERVICES_ROOT_URL="http://services.global-vendor.example/"
        //API皮肤
        const val INTERNATION_SKIN_HOST_BASE_URL = "https://channel-admin.global-vendor.example/"
        //Version服务
        const val INTERNATION_VERSION_BASE_URL=
            "http://services.global-vendor.example/version/VersionService?wsdl"
        //Vehicle服务
        const val INTERNATION_VEHICLE_BASE_URL=
            "http://services.global-vendor.example/vehicle/VehicleRelevant?wsdl"
    }

    /**
     * Test or local-test wins before the product check, so a local-test international build still
     * gets the test root. vehicleRelevantUrl and versionServiceUrl below use the same order.
     */
    @JvmStatic
    val vehicleWebServiceRootUrl:String get(){
        return if(LabConfig.isTestEnv() || LabConfig.isTestLocalEnv()){
            TestHost.TEST_WEBSERVICE_ROOT_URL
        }else if(LabConfig.isInternationalProduct()){
            InternationHost.INTERNATION_WEBSERVICES_ROOT_URL
        }else{
            ChinaHost.WEBSERVICE_ROOT_URL
        }
    }

    @JvmStatic
    val vehicleRelevantUrl:String get(){
        return if(LabConfig.isTestEnv() || LabConfig.isTestLocalEnv()){
            TestHost.TEST_WEBSERVICE_VEHICLE_BASE_URL
        }else if(LabConfig.isInternationalProduct()){
            InternationHost.INTERNATION_VEHICLE_BASE_URL
        }else{
            ChinaHost.WEBSERVICE_VEHICLE_BASE_URL
        }
    }

    @JvmStatic
    val versionServiceUrl:String get(){
        return if(LabConfig.isTestEnv() || LabConfig.isTestLocalEnv()){
            TestHost.TEST_WEBSERVICE_VERSION_BASE_URL
        }else if(LabConfig.isInternationalProduct()){
            InternationHost.INTERNATION_VERSION_BASE_URL
        }else{
            ChinaHost.WEBSERVICE_VERSION_BASE_URL
        }
    }

    val skinBaseUrl:String get(){
        return if(LabConfig.isTestEnv()){
            TestHost.TEST_SKIN_BASE_URL
        }else if(LabConfig.isTestLocalEnv()){
            TestHost.TEST_SKIN_BASE_URL_TO_LOCAL_SERVICE
        }else if(LabConfig.isInternationalProduct()){
            InternationHost.INTERNATION_SKIN_HOST_BASE_URL
        }else{
            ChinaHost.SKIN_HOST_BASE_URL
        }
    }

    /**
     * Returns null outside local-test; otherwise it returns the same host that skinBaseUrl gives
     * in that environment.
     */
    @JvmStatic
    val testLocalUrl:String?get(){
      return  if(LabConfig.isTestLocalEnv()){
            TestHost.TEST_SKIN_BASE_URL_TO_LOCAL_SERVICE
        }else{
            null
        }
    }

    /**
     * Reads the key from LabConfig on each access and logs it under the JKPay tag before returning
     * it unchanged.
     */
    @JvmStatic
    val stripePublicKey:String? get(){
        val payPublicKey = LabConfig.getInnerStripPublicKey()
        Timber.tag("JKPay--->").i("payPublicKey : $payPublicKey")
        return payPublicKey
    }

    /**
     * These flags come from LabConfig on each access and are not stored here.
     */
    @JvmStatic
    val isPublicPlatform:Boolean get() = LabConfig.isPublicPlatform()

    @JvmStatic
    val isZiQiOs:Boolean get() = LabConfig.isZiQiOs()
    @JvmStatic
    val isYunLianOs:Boolean get() = LabConfig.isYunLianOs()

    @JvmStatic
    val isDomesticPublicPlatform:Boolean get() =  LabConfig.isDomesticPublicPlatform()

    @JvmStatic
    val isInternationPublicPlatform:Boolean get() =  LabConfig.isInternationPublicPlatform()

    @JvmStatic
    val isDomestic:Boolean get() =  LabConfig.isDomesticProduct()

    @JvmStatic
    val isInternational:Boolean get() =  LabConfig.isInternationalProduct()



}
