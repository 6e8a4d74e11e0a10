package com.lannoro.auto.framework.ext

import android.content.res.Resources

object DisplayUtil {
    /**
     * dp to pixels with the system density, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
