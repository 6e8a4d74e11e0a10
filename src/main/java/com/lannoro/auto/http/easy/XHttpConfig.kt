package com.lannoro.auto.http.easy

import com.lannoro.auto.http.easy.config.IRequestHandler
import com.lannoro.auto.http.easy.config.IRequestServer
import okhttp3.OkHttpClient

/**
 * The global request setup: client, server, handler and retries; into() makes it current.
 */
class XHttpConfig private constructor(val client: OkHttpClient) {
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
        lateinit var instance: XHttpConfig
            private set

        @JvmStatic
        fun with(client: OkHttpClient) = XHttpConfig(client)
    }
}
