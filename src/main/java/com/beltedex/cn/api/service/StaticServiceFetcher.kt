package com.beltedex.cn.api.service

import com.beltedex.cn.api.ServiceLps

/**
 * Keeps one instance per fetcher object and ignores the context and its cache list.
 */
abstract class StaticServiceFetcher : ServiceFetcher() {

    abstract fun createStaticService(): Any?

    private var mCachedInstance: Any? = null

    override fun getService(unused: ServiceLps?): Any? {
        // Locking on this object makes callers share the first created instance; a null result is
        // not kept, so creation repeats.
        synchronized(this) {
            var service = mCachedInstance
            if (service == null) {
                service = createStaticService()
                mCachedInstance = service
            }
            return service
        }
    }
}
