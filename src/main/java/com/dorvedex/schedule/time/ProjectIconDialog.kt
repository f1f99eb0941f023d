/*
 * Lets the user pick one of 18 project icons, one of 18 colors and, for type 1, a project name,
 * then hands the choice to a ProjectSubmitListener. setupViews runs from initView, once the view
 * exists. It rebuilds both item lists, wires the two buttons and binds two adapters whose click
 * handlers share selectedIconIndex and selectedColor. Type 1 starts with the first icon and color
 * chosen and requires a name, an icon and a color; type 2 hides the name field and icon grid and
 * only requires a color. Tapping a color also tints the chosen icon, and tapping an icon gives it
 * the current color.
 */
package com.dorvedex.schedule.time

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.theme.core.data.colors.ColorNames
import app.theme.core.data.colors.model.ColorItem
import app.theme.core.data.colors.model.IconItem
import com.sc.bus.kyushu.R
import com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde.IconAdapter
import com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde.StatusIconAdapter

class ProjectIconDialog(hostContext: Context? = null, type: Int = 0) : BaseEditDialog() {
    /** The caller's context, or the host activity for a sheet the system re-created. */
    val mcontext: Context by lazy { hostContext ?: requireActivity() }
    /** Kept in the arguments, which a re-created sheet gets back. */
    val type: Int get() = requireArguments().getInt("type")
    /**
     * Inside init the name type is the constructor parameter, which shadows the property, so the
     * passed value is what gets stored.
     */
    init { arguments = Bundle().apply { putInt("type", type) } }

    private var listener: ProjectSubmitListener? = null
    /**
     * Position in iconItems plus one; 0 means no icon chosen, and selectedIconIndex - 1 is the
     * list index a color tap tints.
     */
    var selectedIconIndex = 0 // 选中的项目图标
    /**
     * Position in colorItems plus one, which also equals that item's value; 0 means no color
     * chosen, which blocks both submission and icon taps.
     */
    var selectedColor = 0 // 选中的颜色
    private val iconAdapterHolder by lazy { IconAdapter() }
    private val colorAdapterHolder by lazy { StatusIconAdapter() }

    var iconItems: MutableList<IconItem> = ArrayList()
    var colorItems: MutableList<ColorItem> = java.util.ArrayList() //模拟颜色值
    interface ProjectSubmitListener {
        fun onProjectSubmit(iconIndex: Int, color: Int, name: String)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialogs_project_icon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialogs_sheet);
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setupViews()
    }

    fun getIconAdapter(): IconAdapter {
        return iconAdapterHolder
    }

    fun getColorAdapter(): StatusIconAdapter {
        return colorAdapterHolder
    }

    /**
     * Does nothing until the color grid exists and fillColorItems has run. The name must be a key
     * of ColorNames.names, or the !! throws. A number of 3 selects colorItems[2]; other items keep
     * their selected flag, since nothing clears them here.
     */
    fun selectColorByName(colorName: String) {
        if (view?.findViewById<RecyclerView>(R.id.kfcd_vodmafy) != null
            && colorItems.size > 0
        ) {
            val colorNumber = ColorNames.names.get(colorName)

            selectedColor = colorNumber!!
            colorItems[if (selectedColor != 0) (selectedColor - 1) else selectedColor].setSelected(true);
            getColorAdapter().notifyDataSetChanged()
        }

    }

    fun setupViews() {
        // Any type other than 2 takes the else branch and presets icon 1 and color 1, matching the
        // highlights that fillIconItems and fillColorItems give type 1.
        if (type == 2) {
            requireView().findViewById<EditText>(R.id.nwcpa_agpbv).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.zhegu_ippbe).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.vbgdnf_uneg_abbj).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.dwnxbu_eomuhby_inixsv).text = "选择颜色"
        } else {
            selectedIconIndex = 1
            selectedColor = 1
        }
        // Fresh lists on each call, so a repeated setup does not append a second set of 18 items
        // to the old ones.
        iconItems = ArrayList<IconItem>()
        colorItems = ArrayList()
        requireView().findViewById<TextView>(R.id.lbyvjrd_wbcbqpa_cekeer).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.gmux_wbkk).setOnClickListener {
            // With no listener set, the confirm button does nothing, not even validation.
            listener?.let {
                // 获取输入框内容
                val projectName = requireView().findViewById<EditText>(R.id.nwcpa_agpbv).text
                .toString().trim()

                // 验证输入
                if (projectName.isEmpty() && type == 1) {
                    Toast.makeText(mcontext, "项目名称不能为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // The name check above uses the trimmed text, while the submit call below passes
                // the field text as typed.
                if ((selectedIconIndex == 0) && type == 1) {
                    Toast.makeText(mcontext, "请选择一个项目图标", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (selectedColor == 0) {
                    Toast.makeText(mcontext, "请选择一个颜色", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // 回调提交
                it.onProjectSubmit(selectedIconIndex, selectedColor, requireView().findViewById<EditText>(R.id.nwcpa_agpbv).text
                    .toString())
                dismiss()
            }
        }

        fillIconItems()
        val iconRecyclerView = requireView().findViewById<RecyclerView>(R.id.zhegu_ippbe)
        if (iconRecyclerView != null) {
            iconRecyclerView.setAdapter(getIconAdapter())
            // Taps are ignored while no color is chosen. Tapping position 4 clears every icon's
            // color, gives that icon the current selectedColor and sets selectedIconIndex to 5.
            getIconAdapter().setOnItemClickListener { adapter, view, position ->
                if (selectedColor == 0) return@setOnItemClickListener
                for (i in 0..iconItems.size - 1) {
                    iconItems.get(i).color = 0
                }

                iconItems.get(position).color = selectedColor
                selectedIconIndex = position + 1

                getIconAdapter().notifyDataSetChanged()
            }
        }

        getIconAdapter().setNewData(iconItems)

        fillColorItems()
        val colorRecyclerView = requireView().findViewById<RecyclerView>(R.id.kfcd_vodmafy)
        if (colorRecyclerView != null) {
            colorRecyclerView.setAdapter(getColorAdapter())
        }


        // Tapping position 2 sets selectedColor to 3 and leaves only that item selected. If an
        // icon is chosen, it is tinted with the item's value, also 3, and only that icon row is
        // refreshed.
        getColorAdapter().setOnItemClickListener { adapter, view, position ->
            selectedColor = position + 1
            for (i in 0..colorItems.size - 1) {
                colorItems.get(i).setSelected(false)
            }

            colorItems.get(position).setSelected(true)
            getColorAdapter().notifyDataSetChanged()
            if (selectedIconIndex != 0) {
                iconItems.get(selectedIconIndex - 1).color = colorItems.get(position).value
                getIconAdapter().notifyItemChanged(selectedIconIndex - 1)
            }
        }

        getColorAdapter().setNewData(colorItems)


    }


    fun clearInput() {
        // Skips silently when the view has not been created yet or is already gone.
        if (view?.findViewById<EditText>(R.id.nwcpa_agpbv) != null) {
            requireView().findViewById<EditText>(R.id.nwcpa_agpbv).setText("")
        }
    }

    /**
     * Values run 1 to 18, so each value equals position + 1 and matches selectedColor. For type 1
     * the first item starts selected, in line with selectedColor = 1 from setupViews.
     */
    fun fillColorItems() {
        for (i in 1..18) {
            val colorItem = ColorItem()
            colorItem.value = i
            colorItem.setSelected(false)
            colorItems.add(colorItem)
        }

        if (type == 1) {
            colorItems.get(0).setSelected(true)

            getColorAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Every icon starts with color 0, the same value an icon tap resets the others to. For type 1,
     * icon 1 gets color 1 to match the preset selectedIconIndex and selectedColor.
     */
    fun fillIconItems() {
        for (i in 1..18) {
            val iconItem = IconItem()
            iconItem.color = 0
            iconItem.iconIndex = i
            iconItems.add(iconItem)
        }


        if (type == 1) {

            iconItems.get(0).color = 1
            getIconAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Held in a plain field rather than in the arguments, unlike type.
     */
    fun setProjectSubmitListener(listener: ProjectSubmitListener) {
        this.listener = listener
    }


}
