/*
 * Binds this device to a channel by posting a ChannelApi request through EasyHttp and reporting
 * the outcome as a Boolean. The device id comes from EagDevice using the application context, and
 * the two invite codes are set as fixed values. The request is tied to the given LifecycleOwner,
 * and its result arrives through an OnHttpListener rather than as a return value.
 */
package com.lannoro.vis.applications.eaglauncher

import androidx.lifecycle.LifecycleOwner
import com.lannoro.auto.http.ResponseData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.request.PostRequest
import com.blankj.utilcode.util.Utils
import com.lannoro.vis.utils.EagDevice
import timber.log.Timber

object ChannelUtils {
    /**
     * The result is never returned: it reaches the caller only through callback, true on success
     * and false on failure, and the default callback does nothing.
     */
    suspend fun bindChannel(lifecycleOwner: LifecycleOwner, callback: (Boolean) -> Unit = {}){
                val api = ChannelApi()
                api.deviceId = EagDevice.getDeviceId(Utils.getApp())
                api.channelInviteCode ="1111"
                api.channelManageInviteCode = "YOUR_CHANNEL_MANAGE_INVITE_CODE"
            // Building the request from lifecycleOwner ties it to that owner.
            var postRequest : PostRequest=EasyHttp.post(lifecycleOwner).api(api)
                    postRequest.request(object : OnHttpListener<ResponseData<String>> {
                        // The outcome is logged and handed to the caller's callback; nothing
                        // else is read from the response.
                        override fun onHttpSuccess(result: ResponseData<String>) {
                            Timber.tag("Channel").i("渠道上传成功")
                            callback(true)
                        }
                        override fun onHttpFail(e: Throwable?) {
                            // e is nullable, so its message is read with a safe call and the log
                            // shows "null" when no exception is given.
                            Timber.tag("Channel").e("渠道上传失败 e : ${e?.message}")
                            callback(false)

                        }
                    })

    }
}
