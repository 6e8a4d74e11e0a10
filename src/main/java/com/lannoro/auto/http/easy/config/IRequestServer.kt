package com.lannoro.auto.http.easy.config

interface IRequestServer {
    fun getHost(): String
}
