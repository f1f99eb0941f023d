package lib.core.common.impl

import android.app.Dialog
import android.content.Context
import android.view.View
import com.sc.bus.kyushu.R

/**
 * Asks the user to confirm cancelling the account ([type] 1, the one kind the app asks about):
 * "cancel" only closes it, "confirm" closes it and runs the callback given to [setOnConfirm].
 */
class CancelDialog(context: Context, val type: Int) : Dialog(context, R.style.CustomDialog) {
    private var onConfirm: Callback? = null

    abstract class Callback {
        abstract fun onClick()
    }

    init {
        setContentView(R.layout.dialog_cancel_account)
        findViewById<View>(R.id.cancel_dialog_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.cancel_dialog_confirm).setOnClickListener {
            dismiss()
            onConfirm?.onClick()
        }
    }

    fun setOnConfirm(callback: Callback) {
        onConfirm = callback
    }
}
