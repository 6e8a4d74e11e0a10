/*
 * Source-only annotation marking parameters and fields that hold one of two OS codes.
 */
package com.lannoro.auto.config

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD
)
annotation  class OptOsType{
    companion object{
        const val ZIQI_OS_TYPE = 1
        const val YUNLIAN_OS_TYPE = 2

    }
}
