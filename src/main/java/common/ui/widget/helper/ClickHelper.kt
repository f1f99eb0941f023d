package common.ui.widget.helper

import android.os.SystemClock
import android.view.View

/**
 * The app's one click-debounce helper: a second tap on the same view within [interval] ms (by
 * default [INTERVAL]) of the last handled one is dropped, so a double tap opens a screen or dialog
 * only once.
 */
object ClickHelper {
    const val INTERVAL = 500L

    interface OnClickCallback {
        fun onClick()
    }

    fun bindClick(view: View, callback: OnClickCallback, interval: Long = INTERVAL) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= interval) {
                lastClick = now
                callback.onClick()
            }
        }
    }
}
