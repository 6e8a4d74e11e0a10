package com.lannoro.auto.framework.http

import com.lannoro.auto.config.GlobalProperty
import com.hjq.http.config.IRequestServer

/**
 * The HTTP API host: the skin/channel server of the current lab config.
 */
class ApiServer : IRequestServer {
    override fun getHost(): String = GlobalProperty.skinBaseUrl
}
