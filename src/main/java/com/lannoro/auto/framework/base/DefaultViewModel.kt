package com.lannoro.auto.framework.base

import android.app.Application

/**
 * For screens that need no ViewModel of their own.
 */
class DefaultViewModel(application: Application) : BaseViewModel(application)
