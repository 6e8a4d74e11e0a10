package com.lannoro.auto.framework.base

import androidx.lifecycle.LifecycleOwner

/**
 * A ViewModel that wants to know the activity or fragment it serves.
 */
interface IViewModel {
    fun onAttach(owner: LifecycleOwner)
}
