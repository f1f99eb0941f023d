/*
 * Builds a full-screen sheet for creating a Schedule. It seeds a time range from the chosen day or
 * from today, then collects a title, a tag, subtasks, photos, a postpone flag, a waiting flag and
 * a color before handing the Schedule to an OnSubmitListener. initView calls setupViews, which
 * creates the shared schedule and the subtask and photo lists and binds every click handler. Most
 * handlers pass an action object or lambda to the host activity's runWithCheck, and they write
 * into schedule with !!, so setupViews must run before any of them. A show listener focuses the
 * title and asks for the keyboard, and a layout listener tracks the keyboard state that
 * toggleKeyboard reads. submit validates the input, serializes the lists with Gson, calls the
 * listener, hides the keyboard and dismisses.
 */
package com.dorvedex.schedule.time

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.sc.bus.kyushu.R
import com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde.PhotoAdapter
import com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde.NoteAdapter

import java.util.ArrayList
import java.util.Calendar

import core.data.base.base.project.ProjectStore
import core.data.source.local.model.bean.SubTask
import core.data.source.local.model.bean.Tag
import com.planner.module.core.data.calendar.CalendarDay
import ad.layer.runWithCheck
import com.lorvinex.cnjdkd.psdjke.Schedule
import common.ui.widget.helper.ClickHelper
import androidx.fragment.app.FragmentActivity
import common.permission.core.core.PermissionHelper
import common.project.core.core.ui.ProjectTypes
import app.common.ui.widget.dialog.confirm.ConfirmDialog

/**
 * 日程编辑对话框
 * 用于设置日程的标题、起止时间、标签、子任务和图片。
 */
class ScheduleEditDialog(
    hostContext: Context? = null,
    val selectedDay: CalendarDay? = null,
    private val isToday: Boolean = false
) : BaseEditDialog() {
    /** The caller's context, or the host activity for a sheet the system re-created. */
    val mContext: Context by lazy { hostContext ?: requireActivity() }

    /**
     * Supplies the layout resource that the base class uses; every view id looked up in this class
     * comes from it.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialogs_schedule_edit
    }

    /**
     * Holders for child dialogs. In this class only projectPicker and colorDialog are assigned,
     * each on first use and reused on later opens.
     */
    var timePicker: TimePickerDialog? = null
    var priorityPicker: PriorityPickerDialog? = null
    var projectPicker: ProjectPickerDialog? = null
    /**
     * Written by updateTag with the resolved tag or null, and passed to the project picker so it
     * can preselect the current choice.
     */
    var selectedTag: Tag? = null
    /**
     * Created fresh in setupViews. Every handler edits this one instance, and submit passes it to
     * the listener.
     */
    var schedule: Schedule? = null
    /**
     * After setupViews this holds the string "add" as its last entry, and showPhotoList's click
     * handler matches that string to find the add tile. Picked paths are inserted in front of it.
     */
    var photoPaths: MutableList<String>? = null
    /**
     * Filled by the add-subtask button, which stops at ten entries, and serialized to JSON by
     * submit when it is not empty.
     */
    var subTasks: MutableList<SubTask>? = null
    /**
     * Created the first time the photo list is shown, and refreshed by onActivityResult after new
     * paths are inserted.
     */
    var photoAdapter: PhotoAdapter? = null
    var remarkDialog: RemarkDialog? = null
    /**
     * Set by the layout listener when the sheet shrinks (the keyboard is up) and by submit.
     */
    var isKeyboardShown = false
    var timeRangeDialog: TimeRangeDialog? = null
    var reminderPicker: ScheduleTimeDialog? = null
    private var listener: OnSubmitListener? = null
    /**
     * Built on first access with the resolved context.
     */
    val subTaskAdapter: NoteAdapter by lazy { NoteAdapter(mContext, 0) }
    var colorDialog: ProjectIconDialog? = null
    var confirmDialog: ConfirmDialog? = null
    /** Set to RESULT_CANCELED when the sheet is closed without submitting. */
    var resultCode = 0


    /**
     * Handles the photo picker result only when the request code is 100 and the result code is
     * 101; any other pair returns right after super. New paths come from the "photos" string-list
     * extra. Any exception raised in this body is caught and dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, intent)
            if (requestCode != 100 || resultCode != 101) return

            if (intent != null) {
                val paths = intent.getStringArrayListExtra("photos")
                // Recreates the list if it is null, so the insertion below has a target.
                if (photoPaths == null) {
                    photoPaths = ArrayList()
                }

                if (paths != null) {
                    // 将新选择的图片添加到列表开头
                    // Inserting at 0 keeps the newest batch first and leaves the trailing "add"
                    // entry in place. With [a, add] and a pick of [b, c], the list becomes [b, c,
                    // a, add].
                    photoPaths!!.addAll(0, paths)
                }

                // Tells the adapter to redraw after the list has changed.
                photoAdapter!!.notifyDataSetChanged()

                // 更新图片按钮的图标
                if (photoPaths != null) {
                    // photoPaths cannot be null here because of the branch above, so the photo
                    // button switches to its "on" icon whenever a result intent arrives.
                    requireView().findViewById<ImageView>(R.id.kkqpagd_qdwyhmr).setImageResource(R.mipmap.dialogs_photo_on)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Keeps the base dialog and adds a show listener that raises the keyboard.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(OnShowListenerImpl(dialog))
        return dialog
    }

    /**
     * The dialog passed to the constructor is stored, but onShow works through the fragment's view
     * instead.
     */
    private inner class OnShowListenerImpl(var dialog: Dialog) : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            // If the fragment's view is not available yet, the lookup returns null and no keyboard
            // request is made.
            val bottomSheet = view?.findViewById<RelativeLayout>(R.id.bvklesh_kdfsv_aawns)
            if (bottomSheet != null) {
                // Posts the keyboard request to the sheet's view queue to run 50 ms later, instead
                // of running it inside onShow.
                bottomSheet.postDelayed(
                    { requestKeyboard(this@ScheduleEditDialog) },
                    50
                )
            }
        }

        /**
         * Asks for the keyboard only when the title field exists in the current view.
         */
        private fun requestKeyboard(owner: ScheduleEditDialog) {
            val etTitle = owner.view?.findViewById<EditText>(R.id.eekr_qeshtvb_aznl)
            if (etTitle != null) {
                owner.toggleKeyboard(1)
            }
        }
    }

    /**
     * Sets the window width and height to MATCH_PARENT before super.onResume, on every resume.
     */
    override fun onResume() {
        val window = dialog!!.window
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    /**
     * Call once per created view, from initView. It replaces schedule, subTasks and photoPaths, so
     * calling it again would discard edits in progress. With isCancelable false, back presses and
     * outside touches do not close the sheet, so it closes through the close button's handler or
     * submit.
     */
    fun setupViews() {
        isCancelable = false
        schedule = Schedule()

        if (selectedDay != null) {
            if (isToday) {
                requireView().findViewById<TextView>(R.id.fwhv_sxhgmsl_hkvwp).text = "今天"
            } else {
                // The label is built as year, then month, then day, with the Chinese characters
                // for year, month and day after each number. The month shown is the 1-based value
                // taken straight from selectedDay.
                requireView().findViewById<TextView>(R.id.fwhv_sxhgmsl_hkvwp).text = selectedDay.year
                    .toString() + "年" + selectedDay.month + "月" + selectedDay.day + "日"
            }
            // The start is taken from selectedDay.timeInMillis exactly as given.
            schedule!!.startDayTime = selectedDay.timeInMillis

            // 结束时间为所选日期当天的 23:59
            val endOfDay = Calendar.getInstance()
            endOfDay.set(Calendar.YEAR, selectedDay.year)
            // selectedDay.month is 1-based and Calendar.MONTH is 0-based, so month 3 is stored as
            // 2.
            endOfDay.set(Calendar.MONTH, selectedDay.month - 1)
            endOfDay.set(Calendar.DAY_OF_MONTH, selectedDay.day)
            // Only the hour and minute are set. Seconds and milliseconds keep the current clock
            // values, so for month 3, day 5 the end is 23:59 on that day plus whatever seconds are
            // on the clock right now.
            endOfDay[Calendar.HOUR_OF_DAY] = 23
            endOfDay[Calendar.MINUTE] = 59
            schedule!!.endDayTime = endOfDay.timeInMillis
        } else {
            // With no selectedDay, the range is today from 00:00 to 23:59. Seconds and
            // milliseconds again come from the current time.
            val startOfToday = Calendar.getInstance()
            startOfToday[Calendar.HOUR_OF_DAY] = 0
            startOfToday[Calendar.MINUTE] = 0
            schedule!!.startDayTime = startOfToday.timeInMillis
            val endOfToday = Calendar.getInstance()
            endOfToday[Calendar.HOUR_OF_DAY] = 23
            endOfToday[Calendar.MINUTE] = 59
            schedule!!.endDayTime = endOfToday.timeInMillis
        }
        // Fresh lists for this sheet. The trailing "add" entry is what the adapter shows as the
        // add-photo tile.
        subTasks = ArrayList()
        photoPaths = ArrayList()
        photoPaths!!.add("add")

        // Each binding passes an action object built with this dialog to runWithCheck on the host
        // activity.
        ClickHelper.bindClick(
            requireView().findViewById<ImageView>(R.id.qpzu_pviw_prtyy),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    val activity = requireActivity()
                    activity.runWithCheck(block = ToggleSubTaskPanelAction(this@ScheduleEditDialog))
                }
            })
        ClickHelper.bindClick(
            requireView().findViewById<ImageView>(R.id.cbfrur_wbninnc),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    val activity = requireActivity()
                    activity.runWithCheck(block = ShowTimeRangeAction(this@ScheduleEditDialog))
                }
            })
        ClickHelper.bindClick(
            requireView().findViewById<ImageView>(R.id.syshbwa_bwekt),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    val activity = requireActivity()
                    activity.runWithCheck(block = ShowPrioritySheetAction(this@ScheduleEditDialog))
                }
            })
        // Both the tag chip and the no-tag icon open the project picker, because updateTag shows
        // only one of the two at a time.
        ClickHelper.bindClick(
            requireView().findViewById<RelativeLayout>(R.id.pirxzv_oklxfn_cqxf),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    val activity = requireActivity()
                    activity.runWithCheck(block = ShowProjectPickerAction(this@ScheduleEditDialog))
                }
            })
        ClickHelper.bindClick(
            requireView().findViewById<ImageView>(R.id.kxtwfx_beownz_ekdtmhr),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    val activity = requireActivity()
                    activity.runWithCheck(block = ShowProjectPickerAction(this@ScheduleEditDialog))
                }
            })
        // The close button goes through onCloseClick, which hands an unsaved-changes action to
        // runWithCheck.
        requireView().findViewById<View>(R.id.dhfhccu_bdnhklc).setOnClickListener {
            onCloseClick(
                it
            )
        }
        requireView().findViewById<View>(R.id.fwjo_zmyqrdq)
            .setOnClickListener { onSubTaskInputClick(it) }
        requireView().findViewById<View>(R.id.eekr_qeshtvb_aznl)
            .setOnClickListener { onTitleClick(it) }
        // Adds the text in the subtask field as a new SubTask, then clears the field and updates
        // the counter badge.
        ClickHelper.bindClick(
            requireView().findViewById<ImageView>(R.id.hkwo_mcxtga),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    // The text is trimmed first, so input made only of spaces is rejected with a
                    // toast.
                    val content = requireView().findViewById<EditText>(R.id.fwjo_zmyqrdq).getText().toString().trim()
                    if (content.isEmpty()) {
                        Toast.makeText(
                            mContext,
                            "请输入子任务内容",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // 限制子任务最多 10 条
                    if (subTasks != null && subTasks!!.size == 10) {
                        // The add is refused when the list already has ten entries. This handler
                        // is the only place in this class that adds subtasks, so the list stops at
                        // ten.
                        Toast.makeText(
                            mContext,
                            "子任务最多可创建10条",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // Copied to a local val so the null check allows a smart cast on the mutable
                    // field.
                    val tasks = subTasks
                    if (tasks != null) {
                        tasks.add(SubTask(content))
                        // 清空输入框
                        requireView().findViewById<EditText>(R.id.fwjo_zmyqrdq).setText("")
                        // 更新数量显示
                        requireView().findViewById<TextView>(R.id.jestoby_kzbhua_heoh).visibility = View.VISIBLE
                        // The badge shows the new size; for example, the third add shows "3".
                        requireView().findViewById<TextView>(R.id.jestoby_kzbhua_heoh).text = tasks.size.toString()
                        // 更新子任务图标
                        requireView().findViewById<ImageView>(R.id.dhfhccu_bdnhklc).setImageResource(R.mipmap.dialogs_subtask_on)
                    }
                }
            })
        requireView().findViewById<View>(R.id.scduqk_lxob)
            .setOnClickListener { onPostponeClick(it) }
        requireView().findViewById<View>(R.id.kkqpagd_qdwyhmr)
            .setOnClickListener { onPhotoClick(it) }
        requireView().findViewById<View>(R.id.jntlf_rgctvm_stvfwva)
            .setOnClickListener { onMoreClick(it) }
        // The switch starts unselected. onMarkedClick flips it and copies the new state into
        // schedule.isWaitTransact.
        requireView().findViewById<ImageView>(R.id.cpgr_rmtwkkk).isSelected = false
        requireView().findViewById<View>(R.id.cpgr_rmtwkkk)
            .setOnClickListener { onMarkedClick(it) }
        ClickHelper.bindClick(
            requireView().findViewById<LinearLayout>(R.id.ntfjim_zajiun),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    val activity = requireActivity()
                    activity.runWithCheck(block = ShowRemarkSheetAction(this@ScheduleEditDialog))
                }
            })
        ClickHelper.bindClick(
            requireView().findViewById<LinearLayout>(R.id.cbslh_tsqu_diypjd),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    val activity = requireActivity()
                    // The color row passes the showColorDialog lambda itself to runWithCheck.
                    activity.runWithCheck(block = showColorDialog)
                }
            })
        // The submit button calls submit directly, without going through runWithCheck.
        ClickHelper.bindClick(
            requireView().findViewById<ImageView>(R.id.qcxdojq_noaitpn),
            object : ClickHelper.OnClickCallback {
                override fun onClick() {
                    submit()
                }
            })

        val contentLayout = requireView().findViewById<RelativeLayout>(R.id.bvklesh_kdfsv_aawns)
        // Each layout pass recomputes the flag from the change in the bottom edge. A change from
        // 1800 to 1000 gives 800, which is above 0, so the flag is true. A change back from 1000
        // to 1800 gives -800, so it is false. A first layout, where oldBottom is 0, and a pass
        // with no change both give false.
        contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // 布局高度变小时视为软键盘已弹出
                isKeyboardShown = oldBottom != 0 && bottom != 0 && oldBottom - bottom > 0
                // Logs the height difference at verbose level under the tag meaning "height".
                Log.v("高度", (oldBottom - bottom).toString())
            }
        })
        val titleEditText = requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl)
        // Switches the submit icon between its off and on images depending on whether the trimmed
        // title is empty. submit still checks the title itself.
        titleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val title = s.toString().trim()
                if (title.isEmpty()) {
                    requireView().findViewById<ImageView>(R.id.qcxdojq_noaitpn)
                        .setImageResource(R.mipmap.dialogs_submit_off)
                } else {
                    requireView().findViewById<ImageView>(R.id.qcxdojq_noaitpn)
                        .setImageResource(R.mipmap.dialogs_submit_on)
                }
            }
        })
        val detailButton = requireView().findViewById<ImageView>(R.id.rzkkww_bzen_oedbugz)
        // The detail button's drawable starts at level 1. showColorDialog later sets this level to
        // the chosen color.
        detailButton.drawable.level = 1
    }

    /**
     * Collapses each of the three panels that is visible, so that the next panel to open is the
     * only one showing.
     */
    fun hideLists() {
        if (requireView().findViewById<LinearLayout>(R.id.htios_cxlzf).getVisibility() == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.htios_cxlzf).setVisibility(View.GONE)
        }
        if (requireView().findViewById<RecyclerView>(R.id.iswawet_htmfyp).getVisibility() == View.VISIBLE) {
            requireView().findViewById<RecyclerView>(R.id.iswawet_htmfyp).setVisibility(View.GONE)
        }
        if (requireView().findViewById<RecyclerView>(R.id.mnzow_vkohhrk_ritt).getVisibility() == View.VISIBLE) {
            requireView().findViewById<RecyclerView>(R.id.mnzow_vkohhrk_ritt).setVisibility(View.GONE)
        }
    }

    /** Looks a view of the sheet up by id. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Status 1 focuses the title and asks for the keyboard. Any other value hides it, but only
     * while isKeyboardShown is true, so a hide request made when no shrink was last seen does
     * nothing.
     */
    fun toggleKeyboard(status: Int) {
        val imm = requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl).getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // For status 1 the field's focusability is turned back on before requestFocus, and then
        // both showSoftInput and a forced toggleSoftInput are issued.
        if (status == 1) {
            requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl).setFocusable(true)
            requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl)
                .setFocusableInTouchMode(true)
            requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl).requestFocus()
            imm.showSoftInput(
                requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl),
                InputMethodManager.SHOW_FORCED
            )
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } else if (isKeyboardShown) {
            // The hide uses the title field's window token.
            imm.hideSoftInputFromWindow(
                requireView().findViewById<EditText>(
                    R.id.eekr_qeshtvb_aznl
                ).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
            )
            imm.toggleSoftInput(0, 0)
        }
    }

    /**
     * super.initView runs first, and then setupViews binds the views of the given layout.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setupViews()
    }

    /**
     * Collapses open panels and hides the keyboard before showing the picker. A selection raises
     * the keyboard again and applies the tag.
     */
    fun showProjectPicker() {
        hideLists()
        if (projectPicker == null) {
            // Created once with the tag current at that moment. On every open, updateSelection
            // afterwards passes the current selectedTag.
            projectPicker = ProjectPickerDialog(
                mContext,
                selectedTag
            )
        }
        // The select listener is set again on every open and replaces the earlier one.
        projectPicker!!.setSelectListener(object : ProjectPickerDialog.ProjectSelectListener {
            override fun onProjectSelect(tag: Tag?) {
                toggleKeyboard(1)
                updateTag(tag)
            }
        })
        toggleKeyboard(0)

        projectPicker!!.show(childFragmentManager)
        projectPicker!!.updateSelection(selectedTag)
    }

    /**
     * submit does nothing while no listener is set, so callers set one before the sheet can be
     * submitted.
     */
    fun setListener(listener: OnSubmitListener) {
        this.listener = listener
    }

    /**
     * Wraps submit as an action with no arguments.
     */
    private val confirmAction: () -> Unit = {
        submit()
    }

    /**
     * Checks the start time, then the end time, then the title, stopping at the first failure with
     * a toast. A time of exactly 0 is rejected, while a null time passes its check.
     */
    fun submit() {
        val callback = listener
        if (callback != null) {
            val startTimeMillis = schedule!!.startDayTime
            if (startTimeMillis != null) {
                if (startTimeMillis == 0L) {
                    Toast.makeText(mContext, "请选择日程的开始时间", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            val endTimeMillis = schedule!!.endDayTime
            if (endTimeMillis != null) {
                if (endTimeMillis == 0L) {
                    Toast.makeText(mContext, "请选择日程的结束时间", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            // The trimmed text is checked for emptiness. The stored title is then stripped of
            // every whitespace character, inner ones too, so "  Team  sync " becomes "Teamsync".
            val title = requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl).getText().toString().trim()
            if (title.isEmpty()) {
                Toast.makeText(mContext, "请输入日程标题", Toast.LENGTH_SHORT).show()
                return
            }
            // 标题去掉所有空白字符
            schedule!!.scheduleTitle = (
                Regex("\\s").replace(
                    requireView().findViewById<EditText>(R.id.eekr_qeshtvb_aznl).getText().toString().trim(), ""
                )
            )
            // childTasks is written only when there is at least one subtask; otherwise the field
            // keeps its value from Schedule.
            val tasks = subTasks
            if (tasks != null) {
                if (tasks.isNotEmpty()) {
                    val gson = Gson()
                    schedule!!.childTasks = gson.toJson(subTasks)
                }
            }
            // After setupViews the photo list holds at least the "add" entry, so images receives
            // JSON that includes it, for example ["b","add"] after one pick.
            val photos = photoPaths
            if (photos != null) {
                if (photos.isNotEmpty()) {
                    val gson = Gson()
                    schedule!!.images = gson.toJson(photoPaths)
                }
            }
            // The listener receives the schedule before the keyboard is hidden and the sheet is
            // dismissed.
            callback.onSelected(schedule!!)
            // Setting the flag to true makes toggleKeyboard(0) hide the keyboard even if the
            // layout listener last reported no shrink.
            isKeyboardShown = true
            toggleKeyboard(0)
            dismiss()
        }
    }

    /**
     * Closes the sheet without submitting.
     */
    private val confirmListener = ConfirmDialog.OnConfirmListener {
        // Hides the keyboard before closing, as the other actions do.
        toggleKeyboard(0)
        dismiss()
    }

    /**
     * Looks up the tag by name among the stored projects; if several match, the last one wins. A
     * tag named 工作, 生活, 购物 or 旅行 is then accepted as the passed object itself, replacing any
     * stored match. For example, 生活 with an empty store resolves to the passed tag, while an
     * unknown name not found in the store resolves to null, which means no tag.
     */
    fun updateTag(tag: Tag?) {
        val localTags = ProjectStore.getProjects()
        var matched: Tag? = null
        if (localTags != null && localTags.size > 0) {
            for (i in 0 until localTags.size) {
                if (tag != null && tag.name == localTags[i].name) {
                    matched = localTags[i]
                }
            }
        }
        if (tag != null) {
            if (tag.name != "工作" && tag.name != "生活" && tag.name != "购物") {
                if (tag.name == "旅行") {
                    matched = tag
                }
            } else {
                matched = tag
            }
        }
        selectedTag = matched
        // When a match exists, the name, color and icon are copied from the passed tag and not
        // from the stored match. When there is no match, the schedule gets "无标签" with color and
        // icon set to 0.
        if (matched != null && tag != null) {
            schedule!!.projectName = tag.name
            schedule!!.iconColorLevel = tag.color
            schedule!!.iconLevel = tag.icon
        } else if (matched == null) {
            schedule!!.projectName = "无标签"
            schedule!!.iconColorLevel = 0
            schedule!!.iconLevel = 0
        }
        // Shows the chip when neither color nor icon is 0 (a null counts as non-zero) and the name
        // is not "无标签". Both values feed drawable levels through !!, so reaching this point with
        // either one null throws.
        if (schedule != null) {
            val color = schedule!!.iconColorLevel
            if (color == null || color != 0) {
                val icon = schedule!!.iconLevel
                if (icon == null || icon != 0) {
                    if (schedule!!.projectName != "无标签") {
                        requireView().findViewById<RelativeLayout>(R.id.pirxzv_oklxfn_cqxf).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.kxtwfx_beownz_ekdtmhr).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.wbusq_upvp).drawable.level = schedule!!.iconLevel!!
                        requireView().findViewById<ImageView>(R.id.gxqcc_rjvf_zysvjg).drawable.level = schedule!!.iconColorLevel!!
                        return
                    }
                }
            }
        }
        // Shows the no-tag icon only when color and icon are both 0 and the name is "无标签". A tag
        // with color 0 and icon 3 fits neither this case nor the chip case above, so the views
        // keep their previous state.
        val color = schedule!!.iconColorLevel
        if (color != null && color == 0) {
            val icon = schedule!!.iconLevel
            if (icon != null && icon == 0) {
                if (schedule!!.projectName == "无标签") {
                    requireView().findViewById<ImageView>(R.id.kxtwfx_beownz_ekdtmhr).setImageResource(R.mipmap.dialogs_tag_none)
                    requireView().findViewById<RelativeLayout>(R.id.pirxzv_oklxfn_cqxf).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.kxtwfx_beownz_ekdtmhr).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Closing hands an UnsavedChangesCheck built with this dialog to runWithCheck, instead of
     * dismissing here.
     */
    fun onCloseClick(view: View?) {
        val activity = requireActivity()
        activity.runWithCheck(block = UnsavedChangesCheck(this))
    }

    /**
     * Tapping the subtask field collapses any open panel.
     */
    fun onSubTaskInputClick(view: View?) {
        hideLists()
        requireView().findViewById<RecyclerView>(R.id.mnzow_vkohhrk_ritt).setVisibility(View.GONE)
    }

    internal fun onTitleClick(view: View?) {
        hideLists()
        requireView().findViewById<RecyclerView>(R.id.mnzow_vkohhrk_ritt).setVisibility(View.GONE)
    }

    /**
     * Flips the postpone text between visible and gone, switches the button icon, and stores the
     * new state in schedule.isPostpone.
     */
    private val togglePostpone: () -> Unit = {
        hideLists()
        toggleKeyboard(0)
        if ((findCachedViewById(R.id.pktb_dskv_ofzu) as TextView).visibility == View.GONE) {
            (findCachedViewById(R.id.pktb_dskv_ofzu) as TextView).visibility = View.VISIBLE
            (findCachedViewById(R.id.scduqk_lxob) as ImageView).setImageResource(R.mipmap.dialogs_detail_on)
            // schedule must be set before this runs, or the !! throws.
            schedule!!.isPostpone = true
        } else {
            (findCachedViewById(R.id.scduqk_lxob) as ImageView).setImageResource(R.mipmap.dialogs_detail_off)
            (findCachedViewById(R.id.pktb_dskv_ofzu) as TextView).visibility = View.GONE
            schedule!!.isPostpone = false
        }
    }

    /**
     * Runs togglePostpone through the host activity's runWithCheck.
     */
    internal fun onPostponeClick(view: View?) {
        val activity = requireActivity()
        activity.runWithCheck(block = togglePostpone)
    }

    /**
     * Passes a ShowMorePanelAction built with this dialog to runWithCheck.
     */
    internal fun onMoreClick(view: View?) {
        val activity = requireActivity()
        activity.runWithCheck(block = ShowMorePanelAction(this))
    }

    // Shows the attachment list and creates its adapter on first use
    private val showPhotoList: () -> Unit = {
        hideLists()
        toggleKeyboard(0)
        if ((findCachedViewById(R.id.iswawet_htmfyp) as RecyclerView).visibility == View.GONE) {
            (findCachedViewById(R.id.iswawet_htmfyp) as RecyclerView).visibility = View.VISIBLE
        }
        if (photoAdapter == null) {
            // Created once and given photoPaths. onActivityResult later changes that list and
            // calls notifyDataSetChanged on this adapter.
            photoAdapter = PhotoAdapter(mContext)
            (findCachedViewById(R.id.iswawet_htmfyp) as RecyclerView).adapter = photoAdapter
            photoAdapter!!.setNewData(photoPaths)
            photoAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.item_add_pic) {
                    // The "add" entry asks for permissions before picking a new item
                    if (photoPaths!![position].equals("add")) {
                        // The resolved context is cast to FragmentActivity, so a caller-supplied
                        // context of another type throws ClassCastException here.
                        val activity = mContext as FragmentActivity
                        val permissions = PermissionHelper.requiredPermissions()
                        // Requests the permissions from PermissionHelper with request code 1. The
                        // picker action starts only when this callback runs.
                        PermissionHelper.request(activity, 1, *permissions) {
                            StartPhotoPickerAction(this).invoke()
                        }
                    }
                }
            }
        }
    }

    internal fun onPhotoClick(view: View?) {
        val activity = requireActivity()
        activity.runWithCheck(block = showPhotoList)
    }

    /**
     * Creates the icon dialog once, with the argument 2, and sets its submit listener again on
     * every open. After showing it, the dialog preselects the current monthViewBackground name
     * when one is set.
     */
    private val showColorDialog: () -> Unit = {
        if (colorDialog == null) {
            colorDialog = ProjectIconDialog(mContext, 2)
        }
        colorDialog!!.setProjectSubmitListener(object : ProjectIconDialog.ProjectSubmitListener { override fun onProjectSubmit(iconIndex: Int, color: Int, projectName: String) {
            (findCachedViewById(R.id.rzkkww_bzen_oedbugz) as ImageView).drawable.setLevel(color)
            // The selected color is used both as the drawable level and as an index into
            // ProjectTypes.names, which keeps the icon and the stored name in step.
            schedule!!.monthViewBackground = ProjectTypes.names[color]
        }})
        colorDialog!!.show(childFragmentManager)
        schedule!!.monthViewBackground?.let { colorDialog!!.selectColorByName(it) }
    }

    /**
     * Flips the switch, stores the new state in schedule.isWaitTransact, and swaps the on or off
     * image to match.
     */
    private fun onMarkedClick(view: View?) {
        requireView().findViewById<ImageView>(R.id.cpgr_rmtwkkk)
            .setSelected(!requireView().findViewById<ImageView>(R.id.cpgr_rmtwkkk).isSelected())
        val selected = requireView().findViewById<ImageView>(R.id.cpgr_rmtwkkk).isSelected()
        schedule!!.isWaitTransact = selected
        if (selected) {
            requireView().findViewById<ImageView>(R.id.cpgr_rmtwkkk)
                .setImageResource(R.mipmap.dialogs_switch_on)
        } else {
            requireView().findViewById<ImageView>(R.id.cpgr_rmtwkkk)
                .setImageResource(R.mipmap.dialogs_switch_off)
        }
    }

    /**
     * submit always passes a non-null schedule, even though the parameter is declared nullable.
     */
    interface OnSubmitListener {
        fun onSelected(schedule: Schedule?)
    }
}
