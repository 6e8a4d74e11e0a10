package com.lannoro.auto.framework.ext

import com.lannoro.auto.xxutils.GsonUtils

@Suppress("UNCHECKED_CAST")
fun <T> Any.saveAsUnChecked(): T = this as T

fun Any?.toJson(): String = GsonUtils.toJson(this)
