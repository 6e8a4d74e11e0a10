package com.beltedex.cn.api.service

/**
 * Single-method factory producing a service value of type T.
 */
interface ServiceFactory<T>{

    fun createService(): T

}
