/*
 * Empty view model bound to the Application through BaseViewModel, adding no state.
 */
package com.lannoro.vis.applications.eaglauncher.pip

import android.app.Application

import com.lannoro.auto.framework.base.BaseViewModel

class PiPViewModel(application: Application) : BaseViewModel(application){
}
