// Stand-in for EasyHttp (not served here): JSON POST requests over OkHttp, with the members the app calls.
package com.hjq.http.config

/**
 * A request: its path on the server; its fields are the request body.
 */
interface IRequestApi {
    fun getApi(): String
}
