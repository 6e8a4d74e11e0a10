/*
 * Build environment codes; source retention makes the annotation a compile-time marker that is
 * absent at runtime.
 */
package com.lannoro.auto.config

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD
)
annotation class EnvType {
    companion object {
        const val PRODUCT_ENV_TYPE = 1
        const val TEST_ENV_TYPE = 2
        const val TEST_LOCAL_TYPE = 3


    }
}
