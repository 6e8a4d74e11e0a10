/*
 * Measures how many app, data and cache bytes an installed package uses, and finds .apk files on
 * external storage. getAppSize moves to the IO dispatcher and picks a path by SDK level. From API
 * 26 it sums StorageStatsManager stats over every storage volume. Below API 26 it calls a
 * PackageManager method found by reflection and suspends until that method's observer callback
 * resumes the coroutine. The system services, volume list and user handle are created lazily once
 * and shared by all calls. scanApkFiles walks the external storage tree recursively into one
 * shared list under a lock and returns a copy of it.
 */
package com.lannoro.auto.business.service.appropriate

import android.app.Application
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Environment
import android.os.UserHandle
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.lannoro.auto.xxutils.xbean.AppSize
import java.io.File
import java.lang.reflect.Method
import java.util.UUID
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
object AppManageCommon {

    /**
     * Read once, when the object is first initialized.
     */
    val context: Application = Utils.getApp()

    val pm: PackageManager = context.packageManager

    val storageStatsManager: StorageStatsManager by lazy {
        context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
    }

    val storageManager: StorageManager by lazy {
        context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    }

    val storageVolumes: List<StorageVolume> by lazy {
        storageManager.storageVolumes
    }

    val userHandle: UserHandle by lazy { android.os.Process.myUserHandle() }

    /**
     * Public methods of PackageManager, read once; the lazy lookup below searches this array.
     */
    private val methods = PackageManager::class.java.methods

    // Hidden PackageManager API, looked up by reflection for devices below API 26
    private val getPackageSizeInfo by lazy {
        // The public getPackageSizeInfo(packageName, observer) that getAppSize26Under calls. The
        // value stays null if none exists.
        var getPackageSizeInfo: Method? = null
        for (method in methods) {
            // Matching uses only the name and the parameter count, and the first match in array
            // order is kept.
            if ("getPackageSizeInfo" == method.name && method.parameterTypes.size == 2) {
                getPackageSizeInfo = method
                break
            }
        }
        getPackageSizeInfo
    }

    /**
     * Both paths do blocking storage queries, so the work runs on IO and the SDK level decides
     * which path is taken.
     */
    suspend fun getAppSize(packageName: String): AppSize = withContext(Dispatchers.IO) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getAppSize26Up(packageName)
        } else {
            getAppSize26Under(packageName)
        }
    }

    private fun getAppSize26Up(packageName: String): AppSize {
        val pkgSize = AppSize()
        // Totals are summed over volumes, so 10 MB of app bytes on internal storage plus 2 MB on a
        // second volume gives appBytes of 12 MB.
        storageVolumes.forEach { storageVolume ->
            val uid = storageVolume.uuid
            // A null or empty volume uuid maps to UUID_DEFAULT, and so does a string that
            // UUID.fromString rejects, which makes that volume query the default storage.
            val uuid: UUID = try {
                if (TextUtils.isEmpty(uid)) StorageManager.UUID_DEFAULT else UUID.fromString(uid)
            } catch (e: Exception) {
                StorageManager.UUID_DEFAULT
            }
            storageStatsManager.queryStatsForPackage(uuid, packageName, userHandle).also {
                pkgSize.appBytes += it.appBytes
                pkgSize.cacheBytes += it.cacheBytes
                pkgSize.dataBytes += it.dataBytes
            }
        }
        return pkgSize
    }

    private suspend fun getAppSize26Under(packageName: String): AppSize =
        suspendCoroutine { continuation ->
            val pkgSize = AppSize()
            // The hidden method is invoked on pm with the package name and an observer, and the
            // coroutine stays suspended until the observer is called.
            getPackageSizeInfo!!.invoke(pm, packageName, object : IPackageStatsObserver.Stub() {
                // succeeded is not checked, so the stats are added and the coroutine resumes
                // either way.
                override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
                    pkgSize.appBytes += pStats.codeSize
                    pkgSize.cacheBytes += pStats.cacheSize
                    pkgSize.dataBytes += pStats.dataSize
                    continuation.resume(pkgSize)
                }
            })
        }

    /**
     * This one list is cleared at the start of each scan. Scans take turns on it, and each caller
     * gets its own copy, which a later scan leaves alone.
     */
    private val scanApkFiles = mutableListOf<File>()

    suspend fun scanApkFiles(): List<File> = withContext(Dispatchers.IO) {
        val externalStoragePath = Environment.getExternalStorageDirectory().absolutePath
        val root = File(externalStoragePath)
        // The lock makes clear, walk and copy one step for each caller, so two scans cannot mix
        // their results.
        synchronized(scanApkFiles) {
            scanApkFiles.clear()
            scanApkFiles(root)
            scanApkFiles.toList()
        }
    }

    private fun scanApkFiles(file: File) {
        if (file.isDirectory) {
            // listFiles returns null for a directory it cannot read, and such directories are
            // skipped; recursion depth follows directory depth.
            file.listFiles()?.forEach { f ->
                scanApkFiles(f)
            }
        } else {
            // Lowercasing first lets names such as "Game.APK" match.
            val apk = file.name.lowercase().endsWith(".apk")
            if (apk) {
                Timber.d("Found junk file: isApk = $apk")
                scanApkFiles.add(file)
            }
        }
    }
}
