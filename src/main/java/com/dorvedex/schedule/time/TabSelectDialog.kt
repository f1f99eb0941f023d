/*
 * A dialog that offers six tabs numbered 1 to 6, keeps one highlighted and reports the chosen
 * number on confirm. initViews runs from initView and binds each tab TextView through ClickHelper
 * to selectTab with a fixed number. It also binds the confirm button, which passes selectedIndex
 * to the OnTabSelectListener. The private selectedIndex is assigned only by its initializer and
 * selectTab, and selectTab repaints every tab, so the highlight and the stored index change
 * together on each tap. The listener has to be set through setListener before confirming, because
 * confirm does nothing without one.
 */
package com.dorvedex.schedule.time

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.sc.bus.kyushu.R

import common.ui.widget.helper.ClickHelper
import ad.layer.AdLayer

/**
 * Tab切换对话框
 *
 * @param hostContext 上下文
 */
class TabSelectDialog(hostContext: Context? = null) : BaseEditDialog() {
    /** The caller's context, or the host activity for a sheet the system re-created. */
    private val mcontext: Context by lazy { hostContext ?: requireActivity() }

    interface OnTabSelectListener {
        fun onTabSelected(tabIndex: Int)
    }

    /**
     * Receives the confirmed index; it stays null until setListener is called.
     */
    private var listener: OnTabSelectListener? = null
    /**
     * Holds 1 to 6 when set from the bound tabs. It starts at 1, so confirming before any tab is
     * tapped reports 1.
     */
    private var selectedIndex: Int = 1

    /**
     * 初始化视图
     */
    fun initViews() {
        // initViews looks every view up through requireView, so it only works once the fragment
        // view exists. The AdLayer.setup call below casts mcontext, so the context must be an
        // Activity.
        val rootView = requireView().findViewById<FrameLayout>(R.id.rellc_tpjdxzx)
        AdLayer.setup(mcontext as Activity, rootView, 1)

        // Tab点击事件
        ClickHelper.bindClick(requireView().findViewById<TextView>(R.id.yybvum_jwujry), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                selectTab(1)
            }
        })
        ClickHelper.bindClick(requireView().findViewById<TextView>(R.id.lmtdkg_ykqky), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                selectTab(2)
            }
        })
        ClickHelper.bindClick(requireView().findViewById<TextView>(R.id.gmwjdsh_zopprfx), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                selectTab(3)
            }
        })
        ClickHelper.bindClick(requireView().findViewById<TextView>(R.id.tkasjmw_qmgu), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                selectTab(4)
            }
        })
        ClickHelper.bindClick(requireView().findViewById<TextView>(R.id.frmnf_xmwozwm_svtv), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                selectTab(5)
            }
        })
        ClickHelper.bindClick(requireView().findViewById<TextView>(R.id.ompubq_kkivbpb), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                selectTab(6)
            }
        })

        // 确认按钮
        ClickHelper.bindClick(requireView().findViewById<TextView>(R.id.qnydgx_xfiagwk_myoi), object : ClickHelper.OnClickCallback {
            override fun onClick() {
                listener?.let {
                    it.onTabSelected(selectedIndex)
                    dismiss()
                }
            }
        })
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Runs the base setup first and then binds the clicks, which relies on the view already
        // being inflated at this point.
        super.initView(view, savedInstanceState)
        initViews()
    }

    fun setListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    /**
     * 选中某个Tab
     * @param index Tab索引
     */
    fun selectTab(index: Int) {
        // Repaints in two passes. First every tab is reset to the unselected drawable with white
        // text, then the tab matching index gets the selected drawable and #9069FF text, so no
        // earlier highlight is left behind. For example, selectTab(3) after selectTab(5) clears
        // tab 5 in the reset pass and highlights only the third tab.
        requireView().findViewById<TextView>(R.id.yybvum_jwujry).setBackgroundResource(R.drawable.dialogs_tab_unselected)
        requireView().findViewById<TextView>(R.id.yybvum_jwujry).setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(R.id.lmtdkg_ykqky).setBackgroundResource(R.drawable.dialogs_tab_unselected)
        requireView().findViewById<TextView>(R.id.lmtdkg_ykqky).setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(R.id.gmwjdsh_zopprfx).setBackgroundResource(R.drawable.dialogs_tab_unselected)
        requireView().findViewById<TextView>(R.id.gmwjdsh_zopprfx).setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(R.id.tkasjmw_qmgu).setBackgroundResource(R.drawable.dialogs_tab_unselected)
        requireView().findViewById<TextView>(R.id.tkasjmw_qmgu).setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(R.id.frmnf_xmwozwm_svtv).setBackgroundResource(R.drawable.dialogs_tab_unselected)
        requireView().findViewById<TextView>(R.id.frmnf_xmwozwm_svtv).setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<TextView>(R.id.ompubq_kkivbpb).setBackgroundResource(R.drawable.dialogs_tab_unselected)
        requireView().findViewById<TextView>(R.id.ompubq_kkivbpb).setTextColor(Color.parseColor("#FFFFFF"))
        
        // Stored before the when, so an index outside 1 to 6 is still kept and later reported on
        // confirm, while every tab stays unselected.
        selectedIndex = index
        when (index) {
            1 -> {
                requireView().findViewById<TextView>(R.id.yybvum_jwujry).setBackgroundResource(R.drawable.dialogs_tab_selected)
                requireView().findViewById<TextView>(R.id.yybvum_jwujry).setTextColor(Color.parseColor("#9069FF"))
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.lmtdkg_ykqky).setBackgroundResource(R.drawable.dialogs_tab_selected)
                requireView().findViewById<TextView>(R.id.lmtdkg_ykqky).setTextColor(Color.parseColor("#9069FF"))
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.gmwjdsh_zopprfx).setBackgroundResource(R.drawable.dialogs_tab_selected)
                requireView().findViewById<TextView>(R.id.gmwjdsh_zopprfx).setTextColor(Color.parseColor("#9069FF"))
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.tkasjmw_qmgu).setBackgroundResource(R.drawable.dialogs_tab_selected)
                requireView().findViewById<TextView>(R.id.tkasjmw_qmgu).setTextColor(Color.parseColor("#9069FF"))
            }
            5 -> {
                requireView().findViewById<TextView>(R.id.frmnf_xmwozwm_svtv).setBackgroundResource(R.drawable.dialogs_tab_selected)
                requireView().findViewById<TextView>(R.id.frmnf_xmwozwm_svtv).setTextColor(Color.parseColor("#9069FF"))
            }
            6 -> {
                requireView().findViewById<TextView>(R.id.ompubq_kkivbpb).setBackgroundResource(R.drawable.dialogs_tab_selected)
                requireView().findViewById<TextView>(R.id.ompubq_kkivbpb).setTextColor(Color.parseColor("#9069FF"))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialogs_tab_select

    override fun getDimAmount(): Float = 0.8f
}
