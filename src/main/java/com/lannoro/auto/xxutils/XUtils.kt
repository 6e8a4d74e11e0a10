package com.lannoro.auto.xxutils

import android.app.Application
import com.blankj.utilcode.util.Utils

/** AndroidUtilCode's Utils under this project's name. */
object XUtils {
    @JvmStatic
    fun init(app: Application) = Utils.init(app)

    @JvmStatic
    fun getApp(): Application = Utils.getApp()
}
