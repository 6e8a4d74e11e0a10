/*
 * Per-context cached fetcher that ignores the context and builds through the no-argument
 * createService.
 */
package com.beltedex.cn.api.service

import com.beltedex.cn.api.ServiceLps

abstract class CacheServiceFetcher<T> : ServiceFetcher(), ServiceFactory<T?> {
    override fun createService(ctx: ServiceLps?): Any? {
        return createService()
    }

}
