/*
 * Platform type codes; BsData defaults platformType to the special platform value 1.
 */
package com.lannoro.auto.config

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD
)
annotation class PlatformType {
    companion object{
        const val SPECIAL_PLATFORM_TYPE = 1
        const val PUBLIC_PLATFORM_TYPE = 2

    }
}
