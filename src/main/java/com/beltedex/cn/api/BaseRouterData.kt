/*
 * Open base class with no members that makes every subclass Serializable.
 */
package com.beltedex.cn.api

import java.io.Serializable

open class BaseRouterData: Serializable
