/*
 * Resource lookups as plain functions and as Context extensions; each extension forwards to its
 * plain form.
 */
package com.lannoro.auto.framework.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun drawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/**
 * Both drawable forms compile to static drawable(Context, int), so the JvmName keeps their JVM
 * signatures apart.
 */
@JvmName("contextDrawable")
fun Context.drawable(@DrawableRes id: Int): Drawable? = drawable(this, id)

fun string(context: Context, @StringRes id: Int): String = context.getString(id)

@JvmName("contextString")
fun Context.string(@StringRes id: Int): String = string(this, id)
