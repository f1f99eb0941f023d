package common.core.util.util

import android.widget.Toast
import com.core.app.config.AppConfigManager

/**
 * The app's one toast helper: a short toast on the application context, so it outlives the
 * screen that asked for it.
 */
object ToastUtil {
    fun showToast(msg: String?) {
        Toast.makeText(AppConfigManager.getContext(), msg ?: "", Toast.LENGTH_SHORT).show()
    }
}
