/*
 * Keeps a saved list of common apps in SharedPreferences as Gson JSON and publishes it through a
 * StateFlow. When registered as a lifecycle observer, onCreate stores the owner's scope and loads
 * the list. Loading keeps only entries whose package is still installed and refreshes each from
 * the installed-app data. Adding and removing both start from the flow's current value, save the
 * result, then reload, so the flow always shows the filtered list. Add and remove calls made
 * before onCreate do nothing, because they launch on the stored scope.
 */
package com.lannoro.vis.applications.eaglauncher.cmapp

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lannoro.auto.framework.ext.toJson
import com.lannoro.auto.framework.utils.TipsToast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class UWCommonAppsAssistant private constructor(context: Context): DefaultLifecycleObserver {

    /**
     * Stays null until onCreate, and the ?.launch calls below skip their work while it is null.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null
    private val gson = Gson()
    private val DataStoreKeyCommonApps = "DataStoreKeyCommonApps"
    /**
     * Lazy, so the app_logo folder under the app's files directory is created on first use rather
     * than at construction.
     */
    private val appLogoLocalPath by lazy {
        File(context.filesDir.absolutePath+File.separator+"app_logo").also {
            if(!it.exists()){
                it.mkdirs()
            }
        }
    }

    companion object{
        fun newInstance(context: Context):UWCommonAppsAssistant{
            return UWCommonAppsAssistant(context)
        }
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleScope = owner.lifecycleScope
        owner.lifecycleScope.launch { getCommonAppsSuspend() }
    }

    /**
     * Add and remove both use this value as the list they edit, so they see the state from the
     * last load and not the raw stored JSON.
     */
    val commonAppListFlow = MutableStateFlow<List<AppData>>(emptyList())
    private val addMutex = Mutex()

    fun addCommonApps(
        plAppData:AppData,
        hoodPlAppData: AppData? = null
    ){
        // The mutex orders add calls only; removeLastCommonApp does not take this lock.
        lifecycleScope?.launch(Dispatchers.IO) {
            // One add at a time, so each reads the list the one before has saved.
            addMutex.withLock {
                val oldList = commonAppListFlow.value.toMutableList()
                val isRepeat = oldList.any {
                    it.appPkg==plAppData.appPkg
                }
                if(isRepeat){
                    // The same tip as the dock's own add, shown on the main thread.
                    withContext(Dispatchers.Main){
                        TipsToast.showTips(plAppData.appLabel + "应用已存在")
                    }
                    return@launch
                }
                Timber.d("添加或修改常用应用: =====> 原列表：${oldList.map { it.appLabel }.toJson()}")
                Timber.d("添加或修改常用应用: =====> 1：${plAppData.appPkg};; ${hoodPlAppData?.appPkg}")
                // With a hood entry, plAppData is appended only when the hood's package is absent.
                // For list [A], adding B with hood A leaves [A], which is still saved and
                // reloaded.
                if(hoodPlAppData!=null){
                    val isRepeat = oldList.any {
                        it.appPkg==hoodPlAppData.appPkg
                    }
                    if(!isRepeat)
                        oldList.add(plAppData)
                }else
                    oldList.add(plAppData)

                Timber.d("添加或修改常用应用: =====> 添加后的数据：${oldList.map { it.appLabel }.toJson()}")
                // Reloading after the save swaps the entries for refreshed installed-app data
                // before they reach the flow.
                saveCommonApps(oldList)
                getCommonAppsSuspend()
            }
        }
    }




    /**
     * Writes the bitmap as app_logo/<pkgName>.png and returns its absolute path, or "" if opening
     * or writing throws. A null logo still creates the file and returns the path.
     */
    private suspend fun saveAppLogo(pkgName:String, logo: Bitmap?): String {
        return withContext(Dispatchers.IO){
            val file = File(appLogoLocalPath,"${pkgName}.png")
            var stream: FileOutputStream? = null
            try {
                stream = FileOutputStream(file)
                logo?.compress(Bitmap.CompressFormat.PNG,100,stream)
                file.absolutePath
            }catch (e:Exception){
                ""
            }finally {
                stream?.close()
            }
        }
    }

    private suspend fun getCommonAppsSuspend(){
        val temp = mutableListOf<AppData>()
        val commonApps =  queryCommonApps()
        Timber.d("读取常用应用: =====> 数量: ${commonApps.size}; 数据: ${commonApps.map { it.appLabel }.toJson()}")
        // One snapshot of installed apps, each icon converted to a bitmap and the last field set
        // to 0.
        val oddList = AppUtils.getAppsInfo().map {
            AppData(it.name,it.icon?.toBitmap(),it.packageName,0)
        }
        // Each stored entry is either removed or replaced by the matching installed entry, which
        // keeps the stored logo path. Stored [A, X, B] with only A and B installed becomes [A',
        // B'].
        val iterator = commonApps.listIterator()
        while (iterator.hasNext()){
            val app = iterator.next()
            val isOdd = oddList.firstOrNull {  odd-> odd.appPkg == app.appPkg }
            if(isOdd==null){
                iterator.remove()
            }else{
                isOdd.appLogoLocalPath = app.appLogoLocalPath
                iterator.set(isOdd)
            }

        }
        // The forward pass leaves the iterator at the end, so this backward walk collects the
        // entries last to first.
        while (iterator.hasPrevious()){
            temp.add(iterator.previous())
        }
        //顺序反转一下
        temp.reverse()

        Timber.d("读取常用应用: =====> 处理后的数据：${temp.map { it.appLabel }.toJson()}")

        // Copies the result into a fresh list before it is emitted.
        val newTemp = arrayListOf<AppData>()
        newTemp.clear()
        newTemp.addAll(temp)

        Timber.d("读取常用应用: =====> 添加增加删除按钮后的数据：${newTemp.map { it.appLabel }.toJson()}")
        Timber.d("读取常用应用: =====> 发送到列表刷新")
        commonAppListFlow.emit(newTemp)
    }

    /**
     * Launches on the stored lifecycle scope without IO dispatch or the add mutex.
     */
    fun removeLastCommonApp(){
        lifecycleScope?.launch {
            Timber.d("移除最后一个app: =====>")
            val oldList = commonAppListFlow.value.toMutableList()
            Timber.d("移除最后一个app - 原列表: =====> 数量: ${oldList.size}; 数据: ${oldList.map { it.appLabel }.toJson()}")
            val iterator = oldList.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                // Only entries whose addOrRemove is DockNone are kept. The last of those is then
                // dropped, and an empty list stays empty.
                if(next.addOrRemove != AppData.DockNone)
                    iterator.remove()
            }
            if(oldList.isNotEmpty())
                oldList.removeAt(oldList.size-1)
            Timber.d("移除最后一个app - 移除后的列表: =====> 数量: ${oldList.size}; 数据: ${oldList.map { it.appLabel }.toJson()}")
            // Saves the shortened list, then reloads so the flow matches storage.
            saveCommonApps(oldList)
            Timber.d("移除最后一个app: =====> 保存完毕，重新查询--")
            getCommonAppsSuspend()
        }
    }

    /**
     * Overwrites the whole stored list under one key each time.
     */
    private fun saveCommonApps(commonApps:List<AppData>){
        SPUtils.getInstance().put(DataStoreKeyCommonApps,gson.toJson(commonApps))
    }

    /**
     * Any exception while reading or parsing yields an empty list, so a bad stored value reads as
     * having no common apps.
     */
    private fun queryCommonApps() :MutableList<AppData>{
        return try {
            val json = SPUtils.getInstance().getString(DataStoreKeyCommonApps)
            gson.fromJson(json, object : TypeToken<List<AppData>>() {}.type)
        }catch (e:Exception){
            mutableListOf()
        }
    }

}
