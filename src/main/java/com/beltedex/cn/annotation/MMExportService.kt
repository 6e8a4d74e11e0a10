package com.beltedex.cn.annotation

/**
 * Runtime retention lets these values be read by reflection.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MMExportService(
    /**
     * the service class is load immediately when app start.
     */
    val isPrLoad: Boolean = false,

    /**
     * the module name which the component belong to.
     */
    val moduleName: String = ""
)
