/*
 * Builds a package blacklist from a properties file and a system property. initOsAppConfig reads
 * the key_black_list value, a JSON array of objects holding key_package. setBlackList adds each
 * package name to the shared blackList and adds the LED package unless sys.suding.led.option reads
 * "1". Entries are only ever added, so calling init again keeps earlier ones.
 */
package com.lannoro.auto.config.osadapter

import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.util.Properties
import org.json.JSONArray
import org.json.JSONException

object YunLianOsUtils {
    /**
     * 这里使用原厂配置文件
     */
    private const val FILE_NAME = "/mnt/vendor/qcache/FactoryConfig/sudingConfig.ini"
    /**
     * This relative path resolves against the process working directory.
     */
    private const val FILE_NAME2 = "etc/sudingConfig.ini"

    private const val KEY_BLACK_LIST = "key_black_list"
    private const val KEY_PKG = "key_package"

    // 售卖的配置（）用于控制串口灯是否显示
    private const val LAUNCHER_LED_OPTION_SURPORT = "sys.suding.led.option"

    private const val TAG = "Lannoro_OS"

    var blackList: HashSet<String> = hashSetOf()

    private const val PKG_LED_APP = "com.suding.led"

    fun initOsAppConfig() {
        var contentOption = ""
        try {
            // The first path is used when that file exists; otherwise the second path is tried.
            var fileName = FILE_NAME2
            var file = File(FILE_NAME)
            val file1 = File(FILE_NAME2)
            if (file.exists()){
                fileName = FILE_NAME
            }else{
                file = file1
            }
            if (file.exists()) {
                val properties = Properties()
                val inputStream = FileInputStream(fileName)
                // The file is closed even when loading fails.
                inputStream.use { properties.load(it) }
                // If the key is missing, the null result fails the non-null String type and the
                // catch leaves contentOption empty.
                val property: String = properties.getProperty(KEY_BLACK_LIST)
                contentOption = property
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even after a read error, so the LED rule still applies.
        setBlackList(contentOption)
    }

    private fun isSupportLed(): Boolean {
        return "1" == getProperty(LAUNCHER_LED_OPTION_SURPORT, "0")
    }

    /**
     * Reads an Android system property through reflection; on an exception the default is
     * returned.
     */
    fun getProperty(key: String, defaultValue: String?): String? {
        var value = defaultValue
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            value = get.invoke(c, key, defaultValue)?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
        }
        return value
    }

    private fun setBlackList(mContent: String) {
        try {
            if (!TextUtils.isEmpty(mContent)) {
                val jsonArray = JSONArray(mContent)
                for (i in 0 until jsonArray.length()) {
                    // A non-object element or missing key throws, but entries added before it
                    // stay.
                    val jsonObject = jsonArray.getJSONObject(i)
                    blackList.add(jsonObject.getString(KEY_PKG))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Checked even when the configured list does not parse.
        if(!isSupportLed()){
            blackList.add(PKG_LED_APP)
        }
    }
}
