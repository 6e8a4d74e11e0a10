/*
 * Fragment base that creates its ViewModel from the subclass's type argument once the view exists,
 * and reports visibility changes through onFragmentVisible. The view comes from getContentView,
 * which by default inflates getLayoutResId. onViewCreated then creates and registers the
 * ViewModel, marks the view as created and calls initView and initData. Visibility is reported
 * from three places: a user-visible-hint change after the view exists, onResume and onStop.
 */
package com.lannoro.auto.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lannoro.auto.framework.utils.TipsToast

import java.lang.reflect.ParameterizedType

import timber.log.Timber

/**
 * Fragment基类
 *
 *
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {
    lateinit var mViewModel: VM
    protected var TAG = javaClass.simpleName
    /**
     * Set in onViewCreated and never reset, so hint changes made before the first view is built
     * are not reported.
     */
    protected var mIsViewCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getContentView(inflater, container)
    }

    open fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container.
        return inflater.inflate(getLayoutResId(), null)
    }

    /**
     * 设置xml Layout
     *
     * @return
     */
    abstract fun getLayoutResId(): Int

    open fun onFragmentVisible(isVisibleToUser: Boolean) {
        Timber.w("onFragmentVisible-$TAG-isVisibleToUser:$isVisibleToUser")
    }

    open fun initData() {
    }


    /**
     * A hint that arrives before onViewCreated is dropped; onResume reports it later if it is
     * still true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mIsViewCreate) {
            onFragmentVisible(isVisibleToUser)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a fragment whose hint is true reports on resume and stop. With the default hint of
        // true, every fragment does.
        if (userVisibleHint) {
            onFragmentVisible(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (userVisibleHint) {
            onFragmentVisible(false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is created only when the view is ready, so it is not available in onCreate
        // or onCreateView.
        initViewModel()
        super.onViewCreated(view, savedInstanceState)
        mIsViewCreate = true
        initView(view, savedInstanceState)
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        // With two type arguments, as in BaseDataBindFragment<DB, VM>, the ViewModel is the second;
        // otherwise it is the first. A ViewModel that can't be made or observed fails here.
        val type = javaClass.genericSuperclass as ParameterizedType//获取BaseActivity的泛型参数
        val types = type.actualTypeArguments//获取VM所在位置的泛型参数
        try {
            if (types.isNotEmpty()) {
                mViewModel = ViewModelProvider(this).get((if (types.size == 2) types[1] else types[0]) as Class<VM>)
                // An IViewModel receives this fragment before lifecycle registration.
                if (mViewModel is IViewModel) (mViewModel as IViewModel).onAttach(this)
                lifecycle.addObserver(mViewModel as LifecycleObserver)
            }
        }catch (e: Exception){
            throw IllegalStateException("$TAG: no ViewModel", e)
        }
    }

    /**
     * 初始化View控件
     */
    abstract fun initView(view: View, savedInstanceState: Bundle?)

    fun showLoading() {}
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
        try {
            // Without a type argument mViewModel is never set; reading it throws, and that is caught here.
            lifecycle.removeObserver(mViewModel as LifecycleObserver)
        } catch (ignore: Exception) {
        }
    }

}
