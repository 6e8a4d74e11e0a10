/*
 * Unchecked-cast and Gson JSON helpers callable on any receiver.
 */
package com.lannoro.auto.framework.ext

import com.blankj.utilcode.util.GsonUtils

@Suppress("UNCHECKED_CAST")
fun <T> Any.saveAsUnChecked(): T = this as T

fun Any?.toJson(): String = GsonUtils.toJson(this)
