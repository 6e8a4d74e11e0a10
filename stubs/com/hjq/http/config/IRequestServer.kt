// Stand-in for EasyHttp (not served here): JSON POST requests over OkHttp, with the members the app calls.
package com.hjq.http.config

interface IRequestServer {
    fun getHost(): String
}
