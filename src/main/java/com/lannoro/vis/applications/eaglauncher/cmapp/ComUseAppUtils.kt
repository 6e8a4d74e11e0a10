/*
 * Keeps the list of common-use apps as one Gson JSON array string under COM_USE_APP_KEY in
 * KSPDataStore. Each change reads the whole list, edits that copy and writes it all back, so
 * nothing is cached between calls. Logos are written as PNG files in an app_logo folder under the
 * internal files path. canLoadActivityView is a separate check on API level and platform.
 */
package com.lannoro.vis.applications.eaglauncher.cmapp

import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils

import com.lannoro.auto.config.GlobalProperty
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.lannoro.auto.xxutils.datastore.KSPDataStore
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

object ComUseAppUtils {

    const val COM_USE_APP_KEY = "comUseAppKey"
    /**
     * A missing or empty stored string gives a new empty list. appLogo is a transient field, which
     * Gson skips, so entries read back here have a null appLogo.
     */
    fun getLocalComUseAppList(): MutableList<AppData> {
        val appListStr = KSPDataStore.getData(COM_USE_APP_KEY, "")
        Timber.tag(javaClass.simpleName).i("get local comuse app info : $appListStr")
        if (TextUtils.isEmpty(appListStr)) return mutableListOf()
        val list: MutableList<AppData> = GsonUtils.getGson().fromJson(
            appListStr, object : TypeToken<MutableList<AppData>>() {}.type
        )
        return list
    }

    suspend fun saveLocalComUseAppList(appData: AppData) {
        val localComUseAppList = getLocalComUseAppList()
        // On an empty list index 0 is also the end, so both branches append. Duplicates are not
        // checked here; isAddedComUseApp does that.
        if (localComUseAppList.isEmpty()) {
            localComUseAppList.add(0,appData)
        } else {
            localComUseAppList.add(appData)
        }
        KSPDataStore.putData(COM_USE_APP_KEY, localComUseAppList.toGsonArrayStr())
        Timber.tag(javaClass.simpleName).i("save comuseapp info : $localComUseAppList")
    }

    suspend fun updateLocalApp(position: Int, selectAppInfo: AppData) {
        val localComUseAppList = getLocalComUseAppList()
        // position must be in 0 until size, or the assignment throws IndexOutOfBoundsException and
        // nothing is saved.
        localComUseAppList[position] = selectAppInfo
        KSPDataStore.putData(COM_USE_APP_KEY, localComUseAppList.toGsonArrayStr())
        Timber.tag(javaClass.simpleName).i("[Replace]update comuseapp info : size : ${localComUseAppList.size} list : $localComUseAppList")
    }

    suspend fun deleteLocalApp() {
        val localComUseAppList = getLocalComUseAppList()
        // Only the last entry is removed. On an empty list lastIndex is -1 and removeAt throws.
        localComUseAppList.removeAt(localComUseAppList.lastIndex)
        KSPDataStore.putData(COM_USE_APP_KEY, localComUseAppList.toGsonArrayStr())
        Timber.tag(javaClass.simpleName).i("[Delete]update comuseapp info : size : ${localComUseAppList.size} list : $localComUseAppList")
    }

    fun isAddedComUseApp(appData: AppData): Boolean {
        val localComUseAppList = getLocalComUseAppList()
        if (localComUseAppList.isEmpty()) return false
        // Package and activity class must both match, so two activities of one package count as
        // different apps.
        return localComUseAppList.any { it.appPkg == appData.appPkg && it.appActivityClass == appData.appActivityClass }
    }

    suspend fun saveAppLogo(pkgName: String?, logo: Bitmap?): String {
        return withContext(Dispatchers.IO) {
            var fos: FileOutputStream? = null
            val logoPath = "app_logo"
            val file = File(PathUtils.getInternalAppFilesPath(), logoPath)
            if (!file.exists()) {
                file.mkdir()
            }
            // The file is named after the package, so saving the same package again overwrites it.
            // A null pkgName gives "null.png".
            val logoFile = File(file.absolutePath, "$pkgName.png")
            try {
                fos = FileOutputStream(logoFile)
                // With a null logo nothing is written, but the file is still created and its path
                // returned.
                logo?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                // This path is the value of the try; any exception makes the result an empty
                // string.
                logoFile.absolutePath
            } catch (e: Exception) {
                ""
            } finally {
                fos?.close()
            }
        }
    }

    fun canLoadActivityView(): Boolean {
        // True only below API 31 and when GlobalProperty.isPublicPlatform is false.
        return Build.VERSION.SDK_INT < 31 && !GlobalProperty.isPublicPlatform
    }
}
