// Stand-in for EasyHttp (not served here): JSON POST requests over OkHttp, with the members the app calls.
package com.hjq.http

import com.hjq.http.config.IRequestHandler
import com.hjq.http.config.IRequestServer
import okhttp3.OkHttpClient

/**
 * The global request setup: client, server, handler and retries; into() makes it current.
 */
class EasyConfig private constructor(val client: OkHttpClient) {
    lateinit var server: IRequestServer
        private set
    lateinit var handler: IRequestHandler
        private set
    var retryCount = 0
        private set
    var retryTime = 0L
        private set

    fun setServer(server: IRequestServer) = apply { this.server = server }

    fun setHandler(handler: IRequestHandler) = apply { this.handler = handler }

    fun setRetryCount(count: Int) = apply { retryCount = count }

    fun setRetryTime(millis: Long) = apply { retryTime = millis }

    fun into() {
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: EasyConfig
            private set

        @JvmStatic
        fun with(client: OkHttpClient) = EasyConfig(client)
    }
}
