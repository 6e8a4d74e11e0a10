package com.lannoro.auto.framework.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel基类: the base activities and fragments attach their owner and observe its lifecycle.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), IViewModel, LifecycleObserver {
    protected var lifecycleOwner: LifecycleOwner? = null

    override fun onAttach(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    /**
     * A new LiveData each call, for one request's result.
     */
    fun <T> getMutableLiveData(): MutableLiveData<T> = MutableLiveData()
}
