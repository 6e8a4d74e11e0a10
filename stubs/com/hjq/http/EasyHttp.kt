// Stand-in for EasyHttp (not served here): JSON POST requests over OkHttp, with the members the app calls.
package com.hjq.http

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.request.PostRequest

object EasyHttp {
    @JvmStatic
    fun post(owner: LifecycleOwner) = PostRequest(owner)
}
