/*
 * Fetches a service from a context's cache list, creating it through createService and storing it
 * on a miss.
 */
package com.beltedex.cn.api.service

import android.util.Log
import com.beltedex.cn.api.ServiceLps

open class ServiceFetcher {

    /**
     * Slot of this fetcher in serviceCacheList; it must be set to a valid slot before getService
     * runs.
     */
    var mContextCacheIndex = -1

    open fun getService(ctx: ServiceLps?): Any? {
        // Locking the shared list means that, for one context, each filled slot holds one created
        // service.
        synchronized(ctx!!.serviceCacheList) {
            val cache: MutableList<Any?> = ctx.serviceCacheList
            val size = cache.size
            // An empty list is first padded with one null per slot, e.g.
            // sNextPerContextServiceCacheIndex 3 gives slots 0 to 2.
            if (size == 0) {
                for (i in 0 until ctx.sNextPerContextServiceCacheIndex) {
                    cache.add(null)
                }
            } else {
                val service = cache[mContextCacheIndex]
                if (service != null) {
                    Log.i("JKMMAPI--->", "get service : $service")
                    return service
                }
            }
            // A null result is stored as null, so the next lookup creates again.
            val service = createService(ctx)
            cache[mContextCacheIndex] = service
            Log.i("JKMMAPI--->", "cache service : $cache;current service : $service")
            return service
        }
    }

    open fun createService(ctx: ServiceLps?): Any? {
        throw RuntimeException("Not implemented")
    }
}
