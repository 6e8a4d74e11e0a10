/*
 * Marker annotation for functions, kept only in source and dropped at compile time.
 */
package com.beltedex.cn.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class MMExportMethod
