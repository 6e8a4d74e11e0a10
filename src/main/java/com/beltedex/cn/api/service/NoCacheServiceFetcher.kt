package com.beltedex.cn.api.service

import com.beltedex.cn.api.ServiceLps

abstract class NoCacheServiceFetcher<T> : ServiceFetcher(), ServiceFactory<T?> {
    /**
     * Same path as CacheServiceFetcher: unless getService is overridden, the result lands in the
     * per-context cache slot.
     */
    override fun createService(ctx: ServiceLps?): Any? {
        return createService()
    }

}
