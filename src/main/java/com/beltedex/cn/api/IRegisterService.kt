package com.beltedex.cn.api

interface IRegisterService {

    /**
     * Implementations add their entries to the caller's map of string keys to classes.
     */
    fun registerService(servicesMap: MutableMap<String, Class<*>>)
}
