/*
 * Base class giving subclasses a typed lookup of a named service through ServiceLps.
 */
package com.beltedex.cn.api

import android.util.Log

abstract class ServiceX {

    companion object {

        @JvmStatic
        @Throws(NoServiceException::class)
        protected fun <T> getService(name: String): T {
            // A null lookup is logged under the ServiceError tag and becomes a NoServiceException
            // instead of a return value.
            val service: Any = ServiceLps.getService(name) ?: let {
                val detailMessage =  String.format("[=== can not find Service:%s ===]", name)
                Log.e("ServiceError", detailMessage)
                throw NoServiceException(detailMessage)
            }
            // The cast to T is unchecked, so a wrong type fails where the caller uses the result.
            return service as T
        }

    }
}
