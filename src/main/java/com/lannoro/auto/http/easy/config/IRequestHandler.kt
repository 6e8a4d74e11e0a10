package com.lannoro.auto.http.easy.config

import java.lang.reflect.Type
import okhttp3.Response

interface IRequestHandler {
    /** Parses the response into the given type, or throws. */
    fun requestSucceed(response: Response, type: Type): Any

    /** Maps a failure to the exception the listener gets. */
    fun requestFail(e: Exception): Exception
}
