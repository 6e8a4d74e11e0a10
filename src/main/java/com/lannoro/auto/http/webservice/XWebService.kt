/*
 * Sends webservice calls through one shared Webservice client and resolves each call's endpoint as
 * a base URL plus a path registered under a key. initWebService must run first: it stores the base
 * URL, creates the client and lets the caller fill the key-to-path map, and without the client
 * both request methods fail with code -99999. buildServiceBody captures the method, parameters and
 * key in a proxy whose URL is resolved on every read, so later updateBaseUrl or map changes also
 * reach proxies built earlier. requestSync runs on the calling thread, while requestCall runs on a
 * new thread and hands its outcome back on the main thread.
 */
package com.lannoro.auto.http.webservice

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.lannoro.net.webservice.IServiceProxy
import com.lannoro.net.webservice.WbsCallBack
import com.lannoro.net.webservice.Webservice
import com.lannoro.net.webservice.WebserviceException
import timber.log.Timber

/**
 * WebService封装类.
 */
object XWebService {

    private const val TAG = "XWebService"

    /** 全局定义的webservice的路径的key值和对应的path映射map*/
    private val webKeyToPathMap = mutableMapOf<String, String>()

    /**
     * Null until initWebService or updateBaseUrl sets it; while it is null every proxy URL is
     * empty and both request methods refuse to send.
     */
    private var mBaseUrl: String? = null

    private const val WBS_NAME_SPACE = "http://webservice.lannoro.com/"

    private var webservice: Webservice? = null

    @JvmStatic
    fun initWebService(baseUrl: String?, registerPath:((MutableMap<String, String>)->Unit) = {}){
        mBaseUrl = baseUrl
        this.webservice = Webservice.getInstance(WBS_NAME_SPACE)
        Timber.tag(tag = TAG).i(" init web service base url : $mBaseUrl")
        // The callback gets the live map, so its entries are seen by every proxy. A repeated init
        // replaces the base URL and client but keeps the entries already registered.
        registerPath(webKeyToPathMap)
    }

    @JvmStatic
    fun updateBaseUrl(tempBaseUrl: String?){
        mBaseUrl = tempBaseUrl
        Timber.tag(tag = TAG).i(" update web service base url : $mBaseUrl")
    }

    fun addWebKeyToMap(webKey: String, path: String){
        // A repeated key overwrites the earlier path.
        webKeyToPathMap[webKey] = path
    }

    fun removeWebKeyFromMap(webKey: String){
        webKeyToPathMap.remove(webKey)
    }

    @JvmStatic
    fun buildServiceBody(methodName: String, paramsMap: Map<String, Any?>, webKey: String): IServiceProxy {

        return object : IServiceProxy {
            override fun getRemoteUrl(): String {
                // The URL is built when read, as base plus registered path. For example, base "a/"
                // with path "b" gives "a/b". Without a base URL or a registered path it is empty.
                return (mBaseUrl ?: return "") + (webKeyToPathMap[webKey] ?: return "")
            }

            override fun getMethodName(): String {
                return methodName
            }

            override fun getParameterMap(): Map<String, Any?> {
                return paramsMap
            }
        }
    }

    @JvmStatic
    @Throws(WebserviceException::class)
    fun requestSync(body: IServiceProxy): Any {
        // An empty URL, from a missing base URL or an unregistered key, is rejected with code
        // -99999 before any logging or network work.
        if (TextUtils.isEmpty(body.remoteUrl)){
            throw WebserviceException(-99999, "web service url is not null")
        }
        Timber.tag(tag = TAG).i(">>>>>>>>>>>>>>>>>>> Request info <<<<<<<<<<<<<<<<<<<<")
        Timber.tag(tag = TAG).i("request info -> url : ${body.remoteUrl} ; methodName : ${body.methodName} ; param : ${body.parameterMap}")

        // Blocks until the call returns. If the client is missing or the call yields null, the
        // elvis turns that into a WebserviceException instead of a null result.
        return  this.webservice?.doTransaction(body.remoteUrl, body.methodName, body.parameterMap)
                ?:throw WebserviceException(-99999, "must be init web service")
    }

    @JvmStatic
    fun requestCall(body: IServiceProxy, callback: WbsCallBack) {
        // This check throws on the caller's thread; it does not reach onFailure like the failures
        // that happen later.
        if (TextUtils.isEmpty(body.remoteUrl)){
            throw WebserviceException(-99999, "web service url is not null")
        }
        // Logs each outcome, then posts it to the main looper, so the caller's callback runs on
        // the main thread and not on the worker thread.
        val innerCallback = object : WbsCallBack{
            override fun onSucceed(response: Any?) {
                Timber.tag(tag = TAG).i(">>>>>>>>>>>>>>>>>>> Request success <<<<<<<<<<<<<<<<<<<<")
                Timber.tag(tag = TAG).i("response info : ${response }")
                Handler(Looper.getMainLooper()).post {
                    callback.onSucceed(response)
                }
            }

            override fun onFailure(errCode: Int, message: String?) {
                Timber.tag(tag = TAG).e(">>>>>>>>>>>>>>>>>>> Request failure <<<<<<<<<<<<<<<<<<<<")
                Timber.tag(tag = TAG).e("error info ->  errCode: $errCode message: $message")
                Timber.tag(tag = TAG).e("request body  ->  url : ${body.remoteUrl} ; methodName : ${body.methodName} ; param : ${body.parameterMap}")
                Handler(Looper.getMainLooper()).post {
                    callback.onFailure(errCode, message)
                }
            }
        }
        Timber.tag(tag = TAG).i(">>>>>>>>>>>>>>>>>>> Request info <<<<<<<<<<<<<<<<<<<<")
        Timber.tag(tag = TAG).i("request info -> url : ${body.remoteUrl} ; methodName : ${body.methodName} ; param : ${body.parameterMap}")

        // WebService 请求需要放到子线程
        Thread {
            // An exception here, including the not-initialized one, reaches the caller's onFailure.
            try {
                this.webservice?.doTransaction(body.remoteUrl, body.methodName, body.parameterMap, innerCallback)
                        ?:throw WebserviceException(-99999, "must be init web service")

            } catch (e: Exception) {
                e.printStackTrace()
                // Any other exception is reported with code -99999 and its own message, which may
                // be null.
                innerCallback.onFailure((e as? WebserviceException)?.errorCode ?: -99999, e.message)
            }
        }.start()
    }
}
