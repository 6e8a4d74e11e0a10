// Stand-in for EasyHttp (not served here): JSON POST requests over OkHttp, with the members the app calls.
package com.hjq.http.request

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.blankj.utilcode.util.GsonUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A JSON POST of the api object's fields to host + api path. The result reaches the listener on
 * the main thread, unless the owner has been destroyed by then.
 */
class PostRequest(private val owner: LifecycleOwner) {
    private lateinit var requestApi: IRequestApi

    fun api(api: IRequestApi): PostRequest = apply { requestApi = api }

    fun <T> request(listener: OnHttpListener<T>) {
        val config = EasyConfig.instance
        val type = resultType(listener)
        val request = Request.Builder()
            .url(config.server.getHost() + requestApi.getApi())
            .post(GsonUtils.toJson(requestApi).toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        Thread {
            var outcome: Any? = null
            var error: Exception? = null
            for (attempt in 0..config.retryCount) {
                try {
                    outcome = config.client.newCall(request).execute().use { config.handler.requestSucceed(it, type) }
                    error = null
                    break
                } catch (e: Exception) {
                    error = config.handler.requestFail(e)
                    if (attempt < config.retryCount) Thread.sleep(config.retryTime)
                }
            }
            Handler(Looper.getMainLooper()).post {
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@post
                @Suppress("UNCHECKED_CAST")
                if (error == null) listener.onHttpSuccess(outcome as T) else listener.onHttpFail(error)
            }
        }.start()
    }

    /** The T of the listener's OnHttpListener<T>, for parsing. */
    private fun resultType(listener: OnHttpListener<*>): Type {
        val generic = listener.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
            .first { it.rawType == OnHttpListener::class.java }
        return generic.actualTypeArguments[0]
    }
}
