package com.beltedex.cn.api

import android.app.Application
import android.util.Log
import com.beltedex.cn.annotation.MMExportService
import java.util.ServiceLoader

/**
 * Loads every module registrar named in META-INF/services and registers its services in
 * [ServiceLps]; a service whose @MMExportService says isPrLoad is created at once.
 */
object ServiceHelper {

    @JvmStatic
    fun init(app: Application, isDebug: Boolean, autoRegister: Boolean) {
        JKServiceConfig.isDebug = isDebug
        if (!autoRegister) return
        val services = LinkedHashMap<String, Class<*>>()
        val loader = ServiceHelper::class.java.classLoader
        ServiceLoader.load(IRegisterServiceJava::class.java, loader).forEach { it.registerService(services) }
        ServiceLoader.load(IRegisterService::class.java, loader).forEach { it.registerService(services) }
        services.forEach { (name, cls) ->
            ServiceLps.registerService(name, cls)
            if (JKServiceConfig.isDebug) Log.i("JKMMAPI--->", "register service : $name -> ${cls.name}")
        }
        services.filter { it.value.getAnnotation(MMExportService::class.java)?.isPrLoad == true }
            .keys.forEach { ServiceLps.getService(it) }
    }
}
