package com.lannoro.auto.imageloader.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The image loader's progress view, as test_activity holds it; no job sets its progress.
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
