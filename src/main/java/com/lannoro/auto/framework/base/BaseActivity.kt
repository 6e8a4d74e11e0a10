/*
 * Base for screens that build their ViewModel from the subclass's generic type argument and then
 * lay out the window. onCreate runs a fixed order: ViewModel creation and lifecycle registration,
 * then full-screen, edge-to-edge window setup with transparent bars, the enter animation,
 * setContentLayout, initView and initData. Subclasses either supply a layout id or override
 * setContentLayout, as BaseMvvmActivity does. The ViewModel is observed from creation and
 * unregistered in onDestroy.
 */
package com.lannoro.auto.framework.base

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannoro.auto.framework.R
import com.lannoro.auto.framework.utils.TipsToast

import java.lang.reflect.ParameterizedType

/**
 * Activity基类
 *
 *
 */
abstract class BaseActivity<VM: ViewModel>: AppCompatActivity(){
    lateinit var mViewModel: VM
    protected var TAG = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // The ViewModel is created before super.onCreate, so it already exists when the layout and
        // initView run.
        initViewModel()
        super.onCreate(savedInstanceState)
        window.setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_stay) //动画 淡的进入
        setContentLayout()
        initView(savedInstanceState)
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType//获取BaseActivity的泛型参数
        val types = type.actualTypeArguments//获取VM所在位置的泛型参数
        if (!types.isNullOrEmpty()) {
            try {
                // Only the direct superclass is read. A subclass of BaseMvvmActivity<DB, VM> has
                // two arguments, so index 1 is taken; a subclass of BaseActivity<VM> has one, so
                // index 0 is taken.
                mViewModel = if (types.size == 2) {
                    ViewModelProvider(this).get(types[1] as Class<VM>)
                } else {
                    ViewModelProvider(this).get(types[0] as Class<VM>)
                }

                // An IViewModel is handed this activity before it is registered as an observer.
                if (mViewModel is IViewModel) (mViewModel as IViewModel).onAttach(this)
                // VM must implement LifecycleObserver. A ViewModel that can't be made or observed
                // fails here, before the screen is built.
                lifecycle.addObserver(mViewModel as LifecycleObserver)
            } catch (e: Exception) {
                throw IllegalStateException("$TAG: no ViewModel", e)
            }
        }
    }

    open fun setContentLayout() {
        setContentView(getLayoutResId())
    }

    /**
     * 设置xml Layout
     *
     * @return
     */
    abstract fun getLayoutResId(): Int

    /**
     * 初始化View控件
     */
    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    fun showLoading() {}
    /**
     * Resolves the string resource and forwards it to the text overload.
     */
    fun showLoading(res: Int) {
        showLoading(getString(res))
    }
    fun showLoading(msg: String){}
    fun dismissLoading() {}

    fun showToast(msg: String) {
        TipsToast.showTips(msg)
    }
    fun showToast(@StringRes resId: Int) {
        TipsToast.showTips(resId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without a type argument mViewModel is never set; reading it throws, and that is caught here.
        try {
            lifecycle.removeObserver(mViewModel as LifecycleObserver)
        } catch (ignore: Exception) {
        }
    }
}
