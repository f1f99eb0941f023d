package common.permission.core.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Runtime permissions of the photo picker. */
object PermissionHelper {

    /** The permissions needed to read the gallery on this system. */
    fun requiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Runs [onGranted] when all [permissions] are held; otherwise asks the user for them and runs it
     * once they are all granted.
     */
    fun request(activity: FragmentActivity, requestCode: Int, vararg permissions: String, onGranted: () -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register("permissions$requestCode",
                ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher?.unregister()
                if (result.values.all { it }) onGranted()
            }
            launcher.launch(arrayOf(*permissions))
        }
    }
}
