package com.dorvedex.schedule.time

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.sc.bus.kyushu.R
import java.text.SimpleDateFormat
import java.util.Date
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import ad.layer.AdLayer

class TimePickerDialog(hostContext: Context? = null, mode: Int = 0) : BaseEditDialog() {
    /** The caller's context, or the host activity for a sheet the system re-created. */
    val mcontext: Context by lazy { hostContext ?: requireActivity() }
    /** Kept in the arguments, which a re-created sheet gets back. */
    val mode: Int get() = requireArguments().getInt("mode")
    init { arguments = Bundle().apply { putInt("mode", mode) } }

    interface OnTimeSelectedListener {
        fun onTimeSelected(isAllDay: Boolean, hour: String, minute: String)
    }

    var listener: OnTimeSelectedListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialogs_time_picker
    }

    override fun getDimAmount(): Float {
        return 0.8f
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setupWheels()
        // mcontext must be an Activity or this cast throws.
        AdLayer.setup(mcontext as Activity, requireView().findViewById<FrameLayout>(R.id.rellc_tpjdxzx), 1)
    }

    fun setupWheels() {
        // Mode 1 hides the all-day row above the wheels
        if (mode == 1) {
            requireView().findViewById<LinearLayout>(R.id.iwuk_vtfmm).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.iwuk_vtfmm).visibility = View.VISIBLE
        }

        requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).adapter = NumericWheelAdapter(0, 23)
        // Presets the wheel to the device's current hour (0-23); "HH" gives "09", which toInt
        // turns into 9.
        requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).currentItem =
            SimpleDateFormat("HH").format(Date()).toInt()
        requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).setGravity(Gravity.CENTER)
        // Cyclic, so scrolling past 23 wraps to 0.
        requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).setCyclic(true)

        requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).adapter = NumericWheelAdapter(0, 59)
        requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).currentItem =
            SimpleDateFormat("mm").format(Date()).toInt()
        requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).setGravity(Gravity.CENTER)
        requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).setCyclic(true)

        // Starts unselected, so confirming without toggling reports the all-day flag as true.
        requireView().findViewById<ImageView>(R.id.lcfupn_btedlu_kmzp).isSelected = false
        requireView().findViewById<ImageView>(R.id.lcfupn_btedlu_kmzp).setOnClickListener { onToggle(it) }
        requireView().findViewById<TextView>(R.id.lbyvjrd_wbcbqpa_cekeer).setOnClickListener { onCancel(it) }
        requireView().findViewById<TextView>(R.id.gmux_wbkk).setOnClickListener { onConfirm(it) }
    }

    private fun onConfirm(v: View) {
        // The all-day flag is the inverse of the toggle's selected state. Values below 10 get a
        // leading zero, so 7 is sent as "07" and 23 as "23".
        listener?.onTimeSelected(
            !requireView().findViewById<ImageView>(R.id.lcfupn_btedlu_kmzp).isSelected,
            if (requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).currentItem < 10) {
                "0" + requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).currentItem
            } else {
                requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).currentItem.toString()
            },
            if (requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).currentItem < 10) {
                "0" + requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).currentItem
            } else {
                requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).currentItem.toString()
            }
        )
        // The listener runs before dismiss, while the view can still be read.
        dismiss()
    }

    private fun onToggle(v: View) {
        // The selected flag is stored inverted (true means not all-day), so passing it straight to
        // updateAllDay flips it. For example, unselected (all-day) becomes updateAllDay(false),
        // which shows the wheel row and sets selected.
        updateAllDay(requireView().findViewById<ImageView>(R.id.lcfupn_btedlu_kmzp).isSelected)
    }

    private fun onCancel(v: View) {
        dismiss()
    }

    fun setTime(isAllDay: Boolean?, hour: String?, minute: String?) {
        // A null isAllDay throws here. A non-numeric hour or minute throws NumberFormatException,
        // and "07" becomes index 7. This reads the view, so it only works after initView.
        updateAllDay(isAllDay!!)
        if (hour != null) {
            requireView().findViewById<WheelView>(R.id.nasu_bbwfeak).currentItem = hour.toInt()
        }
        if (minute != null) {
            requireView().findViewById<WheelView>(R.id.gsfqnj_veqrb_vkhv).currentItem = minute.toInt()
        }
    }

    // Swaps the toggle icon and shows either the all-day label or the wheel row
    fun updateAllDay(isAllDay: Boolean) {
        if (isAllDay) {
            requireView().findViewById<ImageView>(R.id.lcfupn_btedlu_kmzp).setImageResource(R.mipmap.dialogs_switch_on)
            requireView().findViewById<TextView>(R.id.xxryz_hrbv_tckgd).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.iwijqe_pymnhdo).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.lcfupn_btedlu_kmzp).setImageResource(R.mipmap.dialogs_switch_off)
            requireView().findViewById<TextView>(R.id.xxryz_hrbv_tckgd).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.iwijqe_pymnhdo).visibility = View.VISIBLE
        }
        // Stored inverted so that onConfirm can recover the all-day flag as !isSelected.
        requireView().findViewById<ImageView>(R.id.lcfupn_btedlu_kmzp).isSelected = !isAllDay
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener) {
        this.listener = listener
    }
}
