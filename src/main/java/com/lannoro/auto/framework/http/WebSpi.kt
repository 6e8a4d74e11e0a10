package com.lannoro.auto.framework.http

/**
 * Keys of the web-service paths registered in XWebService.
 */
object WebSpi {
    const val VEHICLE = "vehicle"
    const val VERSION = "version"
}
