/*
 * Each tip inflates a fresh layout with the application context and shows it as a short
 * custom-view toast; the resource form resolves the string and forwards it.
 */
package com.lannoro.auto.framework.utils

import android.app.Application
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.lannoro.auto.framework.databinding.WidgetTipsToastBinding

/**
 * Short tips on the widget_tips_toast layout; init must run before the first tip.
 */
object TipsToast {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun showTips(msg: String) {
        val binding = WidgetTipsToastBinding.inflate(LayoutInflater.from(app))
        binding.tipToastTxt.text = msg
        val toast = Toast(app)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = binding.root
        toast.show()
    }

    fun showTips(@StringRes resId: Int) {
        showTips(app.getString(resId))
    }
}
