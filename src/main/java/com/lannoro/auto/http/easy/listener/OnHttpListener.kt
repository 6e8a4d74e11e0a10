package com.lannoro.auto.http.easy.listener

interface OnHttpListener<T> {
    fun onHttpSuccess(result: T)

    fun onHttpFail(e: Throwable?)
}
