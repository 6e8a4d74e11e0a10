/*
 * Fragment base that builds its view from a ViewBinding class named by the first type argument,
 * found by reflection, and drops the binding when the view is destroyed. The reflective inflate
 * call needs the binding class to declare a static inflate(LayoutInflater).
 */
package com.lannoro.auto.framework.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import com.lannoro.auto.framework.ext.saveAsUnChecked

import java.lang.reflect.ParameterizedType

abstract class BaseDataBindFragment<DB: ViewBinding, VM: ViewModel>: BaseFragment<VM>(){
    /**
     * Null before the view is created and after onDestroyView.
     */
    var mBinding: DB? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<*>
        val inflate = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        mBinding = inflate.invoke(this, layoutInflater)!!.saveAsUnChecked<DB>()
        return mBinding!!.root
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
