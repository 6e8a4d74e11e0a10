/*
 * Activity base whose content view comes from a ViewBinding rather than a layout id.
 * setContentLayout reflectively calls the static inflate(LayoutInflater) of the class in the first
 * type argument and sets its root as the content. The layout id is unused, so 0 is returned.
 */
package com.lannoro.auto.framework.base

import android.view.LayoutInflater

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import com.lannoro.auto.framework.ext.saveAsUnChecked

import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<DB: ViewBinding, VM: ViewModel>: BaseActivity<VM>(){
    lateinit var mBinding: DB

    override fun setContentLayout() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<*>
        val inflate = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        mBinding = inflate.invoke(this, layoutInflater)!!.saveAsUnChecked<DB>()
        setContentView(mBinding.root)
    }

    override fun getLayoutResId(): Int {
        return 0
    }

}
