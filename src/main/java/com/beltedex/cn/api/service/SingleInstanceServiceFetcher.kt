/*
 * Fetcher keeping one instance, built by the factory createService on first use.
 */
package com.beltedex.cn.api.service

abstract class SingleInstanceServiceFetcher<T> : StaticServiceFetcher(), ServiceFactory<T?> {
    override fun createStaticService(): Any? {
        return createService()
    }

}
