package common.ui.widget.helper

import android.os.SystemClock
import android.view.View

/**
 * The app's one click-debounce helper: a second tap on the same view within [INTERVAL] ms of
 * the last handled one is dropped, so a double tap opens a screen or dialog only once.
 */
object ClickHelper {
    const val INTERVAL = 500L

    interface OnClickCallback {
        fun onClick()
    }

    fun bindClick(view: View, callback: OnClickCallback) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= INTERVAL) {
                lastClick = now
                callback.onClick()
            }
        }
    }
}
