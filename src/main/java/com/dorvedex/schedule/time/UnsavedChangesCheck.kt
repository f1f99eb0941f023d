package com.dorvedex.schedule.time

import android.app.Activity.RESULT_CANCELED
import android.widget.EditText
import app.common.ui.widget.dialog.confirm.ConfirmDialog
import com.sc.bus.kyushu.R

/**
 * 未保存检测，用户关闭dialog时检查页面是否有输入但未保存的内容，有则弹窗确认是否退出
 */
class UnsavedChangesCheck(private val dialog: ScheduleEditDialog) : () -> Unit {

    override fun invoke() {
        // 检查用户是否已输入了内容，询问他们是否真的要离开
        checkUnsaved()
    }

    fun checkUnsaved() {
        if (dialog.schedule != null) {
            val title = dialog.requireView()
                .findViewById<EditText>(R.id.eekr_qeshtvb_aznl).text.toString()
                .trim()
            // Closes without asking only if the trimmed text is empty, there are no subtasks, and
            // the photo list is null or holds only its "add" entry.
            if (title.isEmpty() &&
                (dialog.subTasks == null || dialog.subTasks!!.size == 0) &&
                (dialog.photoPaths == null || dialog.photoPaths!!.size == 1)
            ) {
                dialog.resultCode = RESULT_CANCELED
                dialog.dismiss()
                return
            }
        } else {
            // Without a schedule nothing is checked; the dialog closes at once as cancelled.
            dialog.resultCode = RESULT_CANCELED
            dialog.dismiss()
            return
        }

        // Built once and reused; the confirm action is attached again on every show.
        if (dialog.confirmDialog == null) {
            dialog.confirmDialog =
                ConfirmDialog(dialog.mContext, "", "当前编辑的内容还未保存，退出后将清空内容，是否提出？")
        }

        dialog.confirmDialog!!.apply {
            setOnConfirm(ConfirmDialog.OnConfirmListener(ConfirmedAction(dialog)))
            show()
        }
    }

    //弹出的dialog确认关闭dialog
    class ConfirmedAction(private val dialog: ScheduleEditDialog) : () -> Unit {
        override fun invoke() {
            dialog.resultCode = RESULT_CANCELED
            dialog.dismiss()
        }
    }
}
