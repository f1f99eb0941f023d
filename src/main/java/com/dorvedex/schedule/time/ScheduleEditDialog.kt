package com.dorvedex.schedule.time

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sc.bus.kyushu.R
import com.dorvedex.schedule.time.TaskAdapter
import common.permission.core.core.PermissionHelper
import common.project.core.core.ui.ProjectTypes
import common.project.core.core.ui.dialog.ConfirmDialog

class ScheduleEditDialog : BottomSheetDialogFragment() {

    // Shows the attachment list and creates its adapter on first use
    private val showAttachmentList: () -> Unit = {
        hideLists()
        setPanelMode(0)
        if ((findViewById(R.id.iswawet_htmfyp) as RecyclerView).visibility == View.GONE) {
            (findViewById(R.id.iswawet_htmfyp) as RecyclerView).visibility = View.VISIBLE
        }
        if (taskAdapter == null) {
            // The adapter is built only once. Later calls reuse it, so the attachment list is
            // bound only on this first creation.
            taskAdapter = TaskAdapter(hostContext)
            (findViewById(R.id.iswawet_htmfyp) as RecyclerView).adapter = taskAdapter
            taskAdapter!!.ガヱギギギヱヱガヴ(attachmentList)
            taskAdapter!!.ヴヴガヴヴギ { adapter, view, position ->
                if (view.id == 2131297081) {
                    // The "add" entry asks for permissions before picking a new item
                    if (attachmentList!![position].equals("add")) {
                        // The cast throws ClassCastException unless the host context is a
                        // FragmentActivity, so this dialog must be hosted by one before the "add"
                        // entry is tapped.
                        val activity = hostContext as FragmentActivity
                        val permissions = PermissionHelper.requiredPermissions()
                        PermissionHelper.request(activity, 1, *permissions) {
                            choosePicture()
                        }
                    }
                }
            }
        }
    }

    private val confirmAction: () -> Unit = {
        applyChanges()
    }

    private val toggleDetail: () -> Unit = {
        hideLists()
        setPanelMode(0)
        if ((findViewById(R.id.pktb_dskv_ofzu) as TextView).visibility == View.GONE) {
            (findViewById(R.id.pktb_dskv_ofzu) as TextView).visibility = View.VISIBLE
            (findViewById(R.id.scduqk_lxob) as ImageView).setImageResource(2131558586)
            // scheduleInfo must be set before this runs, or the !! throws.
            scheduleInfo!!.setDetailShown(true)
        } else {
            (findViewById(R.id.scduqk_lxob) as ImageView).setImageResource(2131558449)
            (findViewById(R.id.pktb_dskv_ofzu) as TextView).visibility = View.GONE
            scheduleInfo!!.setDetailShown(false)
        }
    }

    private val showProjectDialog: () -> Unit = {
        if (projectDialog == null) {
            // Created once and then reused on later opens. The listener below is reattached on
            // every call.
            projectDialog = ProjectIconDialog(hostContext, 2)
        }
        projectDialog!!.setOnProjectSelectedListener { _, level, projectName ->
            (findViewById(R.id.rzkkww_bzen_oedbugz) as ImageView).drawable.setLevel(level)
            // The selected level is used both as the drawable level and as an index into
            // ProjectTypes.names, which keeps the icon and the stored name in step.
            scheduleInfo!!.projectName = ProjectTypes.names[level] as String
        }
        projectDialog!!.show(childFragmentManager)
        projectDialog!!.setSelectedProject(scheduleInfo!!.projectName!!)
    }

    private val confirmListener = ConfirmDialog.OnConfirmListener {
        // Resets the panel to mode 0 before closing, as the other actions do.
        setPanelMode(0)
        dismiss()
    }
}
