package com.beltedex.cn.api.service

import com.beltedex.cn.api.ServiceLps

abstract class NoCacheServiceFetcher<T> : ServiceFetcher(), ServiceFactory<T?> {
    /**
     * Each lookup creates a fresh service; nothing is kept in the per-context cache slot.
     */
    override fun getService(ctx: ServiceLps?): Any? {
        return createService(ctx)
    }

    override fun createService(ctx: ServiceLps?): Any? {
        return createService()
    }

}
