package app.common.core.base.support.util

import android.content.Context

/** [value] dp in pixels on this screen. */
fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
