package com.lannoro.auto.http.easy.config

/**
 * A request: its path on the server; its fields are the request body.
 */
interface IRequestApi {
    fun getApi(): String
}
