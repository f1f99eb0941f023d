package app.common.ui.widget.dialog.confirm

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.sc.bus.kyushu.R

/**
 * Asks the user to confirm [message] (with an optional [title]); "确定" tells the listener,
 * "取消" only closes.
 */
class ConfirmDialog(private val context: Context, private val title: String = "", private val message: String = "") {

    fun interface OnConfirmListener {
        fun onConfirm()
    }

    private var listener: OnConfirmListener? = null

    fun setOnConfirm(listener: OnConfirmListener) {
        this.listener = listener
    }

    fun show() {
        val builder = AlertDialog.Builder(context).setMessage(message)
        if (title.isNotEmpty()) builder.setTitle(title)
        builder.setNegativeButton(R.string.dialogs_cancel, null)
            .setPositiveButton(R.string.dialogs_confirm) { _, _ -> listener?.onConfirm() }
            .show()
    }
}
