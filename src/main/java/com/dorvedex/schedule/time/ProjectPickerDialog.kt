/*
 * Shows a dialog for picking a project tag from five built-in entries followed by the projects
 * held in ProjectStore, and hands the chosen tag to a ProjectSelectListener each time the dialog
 * is dismissed. initView calls initViews, which wires the cancel, confirm and add buttons, fills
 * the shared items list once and binds it to the adapter. Selection is kept in each Tag's selected
 * flag, while selectedItem holds the tag that dismiss passes on. New projects come from a reused
 * ProjectIconDialog and go into both items and the store, and row deletes remove from both.
 */
package com.dorvedex.schedule.time

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sc.bus.kyushu.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import core.data.base.base.project.ProjectStore
import core.data.source.local.model.bean.Tag
import common.ui.widget.helper.ClickHelper
import common.core.util.util.ToastUtil

/**
 * 选择项目的 DialogFragment
 */
class ProjectPickerDialog(
    hostContext: Context? = null,
    selectedItem: Tag? = null
) : BaseEditDialog() {
    /** The caller's context, or the host activity for a sheet the system re-created. */
    val mcontext: Context by lazy { hostContext ?: requireActivity() }

    /**
     * Seeded from the constructor. loadItems uses it to restore the highlighted row, and the
     * confirm button overwrites it with the first selected row.
     */
    private var selectedItem: Tag? = selectedItem
    private val adapter by lazy { ProjectAdapter() }
    private var selectListener: ProjectSelectListener? = null
    /**
     * The adapter receives this list through setNewData and every handler here changes it, so each
     * edit must be followed by notifyDataSetChanged.
     */
    private var items = mutableListOf<Tag>()
    private var createDialog: ProjectIconDialog? = null
    /**
     * Keyed by view id and cleared in onDestroyView, so lookups after the view is re-created do
     * not return views from the old hierarchy.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view is created, so the no-title style and the sheet theme apply to the
        // dialog window.
        setStyle(STYLE_NO_TITLE, R.style.dialogs_sheet)
    }

    private fun initViews() {
        // 设置对话框的点击监听器
        (findViewCached(R.id.lbyvjrd_wbcbqpa_cekeer) as TextView).setOnClickListener {
            dismiss()
        }

        (findViewCached(R.id.gmux_wbkk) as TextView).setOnClickListener {
            // With an empty list the confirm click does nothing, and the dialog stays open.
            if (items.size > 0) {
                // Takes the first row whose flag is set. If none is set, selectedItem keeps its
                // earlier value, so the toast appears only when no tag was ever chosen.
                for (i in 0 until items.size) {
                    if (items[i].isSelected()) {
                        selectedItem = items[i]
                        break
                    }
                }
                if (selectedItem == null) {
                    Toast.makeText(mcontext, "请选择项目", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                dismiss()
            }
        }
        // Fills items before binding them, so the adapter gets the full list on first display.
        loadItems()
        (findViewCached(R.id.zhegu_ippbe) as RecyclerView?)?.run {
            adapter = this@ProjectPickerDialog.adapter
            this@ProjectPickerDialog.adapter.setNewData(items)
        }
        ClickHelper.bindClick(findViewCached(R.id.bbjqiws_huksbg) as TextView, object : ClickHelper.OnClickCallback {
            override fun onClick() {
                // Compares the store's count with exactly 10, and at that count the create dialog
                // is not opened.
                if ((ProjectStore.getProjects()?.size) == 10) {
                    ToastUtil.showToast("自定义已达上限")
                    return
                }
                // One ProjectIconDialog is created on first use and reused after that, and its
                // submit listener is replaced on each click.
                if (createDialog == null) {
                    createDialog = ProjectIconDialog(mcontext, 1)
                }
                createDialog?.run {
                    setProjectSubmitListener(object : ProjectIconDialog.ProjectSubmitListener {
                        override fun onProjectSubmit(iconIndex: Int,color:Int,
                                                     projectName: String) {
                            // Clears every flag so the new project becomes the only selected row.
                            items.map {
                                it.setSelected(false)
                            }
                            val createTime = System.currentTimeMillis()
                            // The row added to the list starts selected, while the copy saved
                            // below omits that flag. Both share createTime.
                            items.add(Tag(projectName, iconIndex,color,
                                true,createTime))
                            this@ProjectPickerDialog.adapter.notifyDataSetChanged()
                            val newProject = Tag(projectName, iconIndex,color,
                                createTime = createTime)
                            ProjectStore.save(newProject)
                        }
                    })
                    // showNow attaches the dialog right away under this dialog's child fragment
                    // manager, so clearInput below acts on the shown instance.
                    showNow(this@ProjectPickerDialog.childFragmentManager, "newCreatProjectDialog")
                }
                createDialog?.clearInput()
            }
        })
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes items directly, which works because items is the same list the
                // adapter shows.
                if (view.id == R.id.kyoth_kccv) {
                    // Keeps a single selection: all flags are cleared, then the tapped row is set.
                    for (i in 0 until items.size) {
                        items[i].setSelected(false)
                    }
                    items[position].setSelected(true)
                    this@ProjectPickerDialog.adapter.notifyDataSetChanged()
                }
                if (view.id == R.id.ihkzs_wobrinei) {
                    // Removes the tag from the store, then drops it from the list at the same
                    // position.
                    ProjectStore.delete(items[position])
                    items.removeAt(position)
                    this@ProjectPickerDialog.adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun loadItems() {
        // Runs only on the first fill, so re-creating the view keeps the edits and flags already
        // made to items.
        if (items.size == 0) {
            // Stored projects go in first, and then the five built-ins are inserted at indexes 0
            // to 4, which pushes the stored ones after them. With three stored projects the list
            // has eight rows, and those three sit at indexes 5 to 7.
            items.addAll(ProjectStore.getProjects())
            items.add(0, Tag("无", 0, 0, true))
            items.add(1, Tag("工作", 1, 18))
            items.add(2, Tag("生活", 2, 6))
            items.add(3, Tag("购物", 3, 14))
            items.add(4, Tag("旅行", 4, 3))
        }
        // Restoring applies only to a tag with a name and a non-zero icon. Rows are cleared one by
        // one until the first name match, which is selected and ends the loop, so later rows are
        // not visited.
        selectedItem?.run {
            if (!this.name.isNullOrEmpty() && this.icon != 0) {
                for (i in 0 until items.size) {
                    items[i].setSelected(false)
                    if (items[i].name == this.name) {
                        items[i].setSelected(true)
                        return@run
                    }
                }
            }
        }
    }

    fun setSelectListener(listener: ProjectSelectListener) {
        this.selectListener = listener
    }

    override fun dismiss() {
        // Every dismiss, including the cancel button, reports the current selectedItem, which may
        // be null or the tag passed in.
        selectListener?.onProjectSelect(selectedItem)
        super.dismiss()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initViews()
    }

    fun updateSelection(tag: Tag?) {
        // Does nothing until the list view exists.
        if ((findViewCached(R.id.zhegu_ippbe) as RecyclerView?) == null) return
        selectedItem = tag
        if (items.size > 0) {
            // 已选中有效项目时不重置
            if (selectedItem != null && !(selectedItem?.name.isNullOrEmpty() && selectedItem?.icon == 0)) {
                return
            }
            // Otherwise, for a null tag or one with an empty name and icon 0, all flags are
            // cleared and the first built-in row becomes selected.
            for (i in 0 until items.size) {
                items[i].setSelected(false)
            }
            items[0].setSelected(true) // update 'none' select status
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialogs_project_picker
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private fun findViewCached(id: Int): View? {
        // Returns a cached view first. Otherwise it looks the id up in the fragment's view and
        // caches only non-null results, so a missing id is searched again on the next call.
        viewCache[id]?.let { return it }
        return view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    interface ProjectSelectListener {
        fun onProjectSelect(project: Tag?)
    }
}
