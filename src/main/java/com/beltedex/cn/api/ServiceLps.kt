package com.beltedex.cn.api

import com.beltedex.cn.api.service.CacheServiceFetcher
import com.beltedex.cn.api.service.ServiceFetcher

/**
 * The service registry: each service name has a fetcher, and the fetchers keep their instances in
 * this registry's cache list, one slot each.
 */
object ServiceLps {

    val serviceCacheList: MutableList<Any?> = ArrayList()

    var sNextPerContextServiceCacheIndex = 0

    private val fetchers = HashMap<String, ServiceFetcher>()

    @Synchronized
    fun registerService(name: String, serviceClass: Class<*>) {
        // A name keeps its first fetcher and cache slot when the registrars are loaded again.
        if (fetchers.containsKey(name)) return
        val fetcher = object : CacheServiceFetcher<Any?>() {
            override fun createService(): Any? = serviceClass.getDeclaredConstructor().newInstance()
        }
        fetcher.mContextCacheIndex = sNextPerContextServiceCacheIndex++
        fetchers[name] = fetcher
    }

    fun getService(name: String): Any? = fetchers[name]?.getService(this)
}
