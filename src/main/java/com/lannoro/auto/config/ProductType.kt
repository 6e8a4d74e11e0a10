/*
 * Product type codes; BsData sets productType to the domestic value 2 unless it is given another.
 */
package com.lannoro.auto.config

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD
)
annotation class ProductType {
    companion object{
        const val PRODUCT_INTERNAL_TYPE = 1
        const val PRODUCT_DOMES_TYPE = 2
    }
}
