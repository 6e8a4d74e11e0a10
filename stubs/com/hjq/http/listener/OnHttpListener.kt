// Stand-in for EasyHttp (not served here): JSON POST requests over OkHttp, with the members the app calls.
package com.hjq.http.listener

interface OnHttpListener<T> {
    fun onHttpSuccess(result: T)

    fun onHttpFail(e: Throwable?)
}
