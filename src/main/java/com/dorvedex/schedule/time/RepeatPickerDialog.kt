/*
 * A bottom-sheet dialog for picking a repeat mode, reported to a listener as a label and an index.
 * bindViews labels the weekday option from the current time and wires the confirm and cancel
 * buttons. checkSelectedOption maps an index to a checked button, and onConfirmClick maps the
 * checked button back. Views come from a cache that is cleared when the view hierarchy is
 * destroyed.
 */
package com.dorvedex.schedule.time

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import core.data.common.common.calendar.DateUtil
import com.sc.bus.kyushu.R

class RepeatPickerDialog(
    context: Context? = null,
) : BaseEditDialog() {

    interface OnRepeatSelectedListener {
        fun onOptionSelected(option: String, index: Int)
    }

    private var optionListener: OnRepeatSelectedListener? = null

    /**
     * Holds views of the current hierarchy only, keyed by id.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.dialogs_repeat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialogs_sheet)
    }

    fun setOptionListener(listener: OnRepeatSelectedListener) {
        this.optionListener = listener
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        bindViews()
    }

    fun bindViews() {
        findViewCached<RadioButton>(R.id.jqpgi_wtmh_zeyhknf)!!.apply {
            // The label is built once, when the view is set up, from today's weekday; it does not
            // update if the dialog stays open across midnight.
            text = "每" + DateUtil.weekdayName(System.currentTimeMillis())
        }
        findViewCached<TextView>(R.id.lbyvjrd_wbcbqpa_cekeer)!!.setOnClickListener{ onCancelClick(it) }
        findViewCached<TextView>(R.id.gmux_wbkk)!!.setOnClickListener{ onConfirmClick(it) }

    }

    private fun onConfirmClick(view: View) {
        // Without a listener, confirm only dismisses.
        optionListener?.let { listener ->
            val radioGroup = findViewCached<RadioGroup>(R.id.bebxy_gkbaj)!!

            // pofv_djxpef gives 1 and jqpgi_wtmh_zeyhknf gives 2; any other id, including -1 for
            // no selection or xircl_alei, gives the fallback label with 0.
            var index = 0
            val selectedOption = when (radioGroup.checkedRadioButtonId) {
                R.id.pofv_djxpef -> {
                    index = 1
                    findViewCached<RadioButton>(R.id.pofv_djxpef)!!.text.toString()
                }
                R.id.jqpgi_wtmh_zeyhknf -> {
                    index = 2
                    findViewCached<RadioButton>(R.id.jqpgi_wtmh_zeyhknf)!!.text.toString()
                }
                else -> {
                    "无"
                }
            }
            listener.onOptionSelected(selectedOption, index)
        }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Before the view exists the lookup returns null and nothing is checked; indexes other than 0
     * to 2 leave the buttons unchanged.
     */
    fun checkSelectedOption(repeatType: Int) {
        findViewCached<RadioButton>(R.id.xircl_alei)?.let {rb ->
            when (repeatType) {
                0 -> rb.isChecked = true
                1 -> findViewCached<RadioButton>(R.id.pofv_djxpef)!!.isChecked = true
                2 -> findViewCached<RadioButton>(R.id.jqpgi_wtmh_zeyhknf)!!.isChecked = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so that a recreated view does not reuse views of the old hierarchy.
        viewCache.clear()
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            // Returns null without caching when the view or id is missing.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view as T
    }

}
