// Stand-in for EasyHttp (not served here): JSON POST requests over OkHttp, with the members the app calls.
package com.hjq.http.config

import java.lang.reflect.Type
import okhttp3.Response

interface IRequestHandler {
    /** Parses the response into the given type, or throws. */
    fun requestSucceed(response: Response, type: Type): Any

    /** Maps a failure to the exception the listener gets. */
    fun requestFail(e: Exception): Exception
}
