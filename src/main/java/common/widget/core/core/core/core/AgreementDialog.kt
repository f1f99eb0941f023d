package common.widget.core.core.core.core

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.sc.bus.kyushu.R

/**
 * The first-start agreement: the user accepts the user agreement and privacy policy, or rejects
 * them. It can't be dismissed any other way.
 */
object AgreementDialog {
    interface ConfirmListener {
        fun onConfirm()
        fun onReject()
    }

    fun show(activity: Activity, listener: ConfirmListener): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.agreement_title)
            .setMessage(R.string.agreement_text)
            .setCancelable(false)
            .setPositiveButton(R.string.agreement_confirm) { _, _ -> listener.onConfirm() }
            .setNegativeButton(R.string.agreement_reject) { _, _ -> listener.onReject() }
            .show()
}
