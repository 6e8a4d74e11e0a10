package com.lannoro.auto.http.easy

import androidx.lifecycle.LifecycleOwner
import com.lannoro.auto.http.easy.request.PostRequest

object XHttp {
    @JvmStatic
    fun post(owner: LifecycleOwner) = PostRequest(owner)
}
