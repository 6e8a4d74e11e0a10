/*
 * requestSucceed checks three things in turn, status, body and parsing, and each failure throws an
 * IOException. requestFail maps low-level network exceptions to IOExceptions that keep the
 * original as their cause.
 */
package com.lannoro.auto.framework.http

import android.app.Application
import com.google.gson.JsonParseException
import com.lannoro.auto.framework.R
import com.hjq.http.config.IRequestHandler
import com.blankj.utilcode.util.GsonUtils
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Response

/**
 * Turns a response body into the listener's type, and failures into exceptions whose message is
 * one of the http_* strings.
 */
class RequestHandlerV2(private val application: Application) : IRequestHandler {

    override fun requestSucceed(response: Response, type: Type): Any {
        // isSuccessful means a 200–299 code; for example, a 404 throws the http_response_error
        // text followed by 404.
        if (!response.isSuccessful) {
            throw IOException(application.getString(R.string.http_response_error) + " " + response.code)
        }
        val body = response.body?.string() ?: throw IOException(application.getString(R.string.http_response_null_body))
        try {
            // Gson returns null for a blank body, and that case is reported like a missing body.
            return GsonUtils.getGson().fromJson<Any>(body, type)
                ?: throw IOException(application.getString(R.string.http_response_null_body))
        } catch (e: JsonParseException) {
            throw IOException(application.getString(R.string.http_data_explain_error), e)
        }
    }

    /**
     * Order matters: the three socket exceptions are IOException subclasses, so they must match
     * before the general IOException branch. An IOException whose message is exactly Canceled
     * becomes the cancel text. Anything else passes through unchanged.
     */
    override fun requestFail(e: Exception): Exception = when (e) {
        is SocketTimeoutException -> IOException(application.getString(R.string.http_server_out_time), e)
        is UnknownHostException -> IOException(application.getString(R.string.http_network_error), e)
        is java.net.ConnectException -> IOException(application.getString(R.string.http_server_error), e)
        is IOException -> if ("Canceled" == e.message) IOException(application.getString(R.string.http_request_cancel), e) else e
        else -> e
    }
}
