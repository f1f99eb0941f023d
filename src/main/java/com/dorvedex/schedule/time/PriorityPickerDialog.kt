/*
 * A bottom-sheet dialog for choosing one of four priority options, each tied to an index from 0 to
 * 3. checkSelectedOption turns the stored index into a checked radio button, and onConfirmClick
 * turns the checked button back into its label and index for the listener. Both the confirm and
 * cancel buttons go through dismiss, so the dismiss listener fires on either one. Views are found
 * through a per-instance cache that is emptied when the view hierarchy is destroyed.
 */
package com.dorvedex.schedule.time

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.sc.bus.kyushu.R

class PriorityPickerDialog(
    context: Context? = null,
    private var selectedIndex: Int? = -1,
) : BaseEditDialog() {

    interface OnOptionSelectedListener {
        fun onOptionSelected(option: String, index: Int)
    }

    private var optionListener: OnOptionSelectedListener? = null
    private var dismissListener: OnDismissListener? = null

    /**
     * Maps view id to the found view; it only holds views of the current hierarchy.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    interface OnDismissListener {
        fun onDismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialogs_priority
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialogs_sheet)
    }

    fun setOptionListener(listener: OnOptionSelectedListener) {
        this.optionListener = listener
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        bindClickListeners()
    }

    fun bindClickListeners() {
        // The !! means these ids must exist in the layout, or the dialog throws when it is
        // created.
        findViewCached<TextView>(R.id.lbyvjrd_wbcbqpa_cekeer)!!.setOnClickListener{ onCancelClick(it) }
        findViewCached<TextView>(R.id.gmux_wbkk)!!.setOnClickListener{ onConfirmClick(it) }
    }

    fun getSelectedIndex(): Int? = selectedIndex

    /**
     * If the view does not exist yet, findViewCached returns null and no button is checked; only
     * the stored index changes.
     */
    fun setSelectedIndex(index: Int?) {
        selectedIndex = index
        checkSelectedOption()
    }

    fun setDismissListener(listener: OnDismissListener) {
        this.dismissListener = listener
    }

    /**
     * Notifies the listener before the base class dismisses, for confirm, cancel and any direct
     * call alike.
     */
    override fun dismiss() {
        dismissListener?.onDismiss()
        super.dismiss()
    }

    private fun onConfirmClick(view: View) {
        // With no listener set, nothing is reported but the dialog still closes.
        optionListener?.let { listener ->
            val radioGroup = findViewCached<RadioGroup>(R.id.syyl_ihnoqt_ofozypa)!!

            // Buttons map to indexes 2, 3, 0 and 1 in that order, matching checkSelectedOption;
            // the fallback label also reports 0.
            var index = 0
            // checkedRadioButtonId is -1 when no button is checked, which lands in the else
            // branch.
            val selectedOption = when (radioGroup.checkedRadioButtonId) {
                R.id.bmooii_brejyy_awgtt -> {
                    index = 2
                    findViewCached<RadioButton>(R.id.bmooii_brejyy_awgtt)!!.text.toString()
                }
                R.id.skziy_lymjvt -> {
                    index = 3
                    findViewCached<RadioButton>(R.id.skziy_lymjvt)!!.text.toString()
                }
                R.id.xsdc_egnii -> {
                    findViewCached<RadioButton>(R.id.xsdc_egnii)!!.text.toString()
                }
                R.id.fzaj_bqaov -> {
                    index = 1
                    findViewCached<RadioButton>(R.id.fzaj_bqaov)!!.text.toString()
                }
                else -> {
                    "不重要不紧急"
                }
            }
            listener.onOptionSelected(selectedOption, index)

        }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun checkSelectedOption() {
        // The index-0 button doubles as a check that the view exists; for example, index 3 checks
        // skziy_lymjvt only if xsdc_egnii is found.
        findViewCached<RadioButton>(R.id.xsdc_egnii)?.let {rb->
            when (getSelectedIndex()) {
                0 -> rb.isChecked = true
                1 -> {
                    findViewCached<RadioButton>(R.id.fzaj_bqaov)!!.isChecked = true
                }
                2 -> findViewCached<RadioButton>(R.id.bmooii_brejyy_awgtt)!!.isChecked = true
                3 -> findViewCached<RadioButton>(R.id.skziy_lymjvt)!!.isChecked = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing keeps a recreated view from getting stale views of the destroyed hierarchy.
        viewCache.clear()
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            // A miss is not cached, so later calls try again once the view exists.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view as T
    }
}
