/*
 * Shows a dialog whose state lives in the hour and minute fields and in which radio buttons are
 * checked. applySelection sets that state and, once the view exists, chooses which of two option
 * groups is visible. Tapping the time row opens a reused TimePickerDialog whose callback updates
 * the fields, the time display and the labels that carry the time. On confirm, the checked button
 * of the visible group becomes an index and its current text, which go to the listener with the
 * stored hour and minute before the dialog is dismissed.
 */
package com.dorvedex.schedule.time

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sc.bus.kyushu.R
import common.ui.widget.helper.ClickHelper

/**
 * This dialog picks a time plus one of 14 options split across two radio groups, and reports them
 * through the listener on confirm. The constructor's context is only used to build the time
 * picker; a dialog the system re-creates has none and uses its own.
 */
class ScheduleTimeDialog(private val hostContext: Context? = null) : BaseEditDialog() {
    /**
     * Created on the first tap of the time row and reused after that, so it keeps its own state
     * between openings; its callback is replaced on every opening.
     */
    private var timePicker: TimePickerDialog? = null
    private var listener: OnTimeSelectedListener? = null
    /**
     * Written by applySelection and by the picker callback, then read on confirm and when the
     * picker is opened; null until one of those writes it.
     */
    private var hour: String?=null
    private var minute: String?=null

    /**
     * index is 0 to 13. hour and minute are null if no time was ever applied or picked.
     */
    interface OnTimeSelectedListener {
        // 0:label,1:index,2:hour,3:minute
        fun onTimeSelected(label:String,index:Int,hour:String?,minute:String?)
    }

    /**
     * setStyle has to run here, before the framework builds the dialog, or the style does not
     * apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dialog style resource
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogs_sheet)
    }

    /**
     * Click handlers are bound only after the base class has handled the view, because bindViews
     * needs requireView() to return it.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        // This view only dismisses; the listener is not called.
        requireView().findViewById<TextView>(R.id.lbyvjrd_wbcbqpa_cekeer).setOnClickListener {
            dismiss()
        }
        // Confirm always dismisses, but it only works out and reports a selection when a listener
        // has been set.
        requireView().findViewById<TextView>(R.id.gmux_wbkk).setOnClickListener {
            listener?.let {
//                0:label,1:index,2:hour,3:minute
                var index =0
                var label ="无"
                // The visible group decides the index range. applySelection with isAllDay true
                // shows this group, giving indices 0 to 6; otherwise the other group gives 7 to
                // 13.
                if(requireView().findViewById<LinearLayout>(R.id.qleb_ffdya_oohx).visibility==View.VISIBLE){
                    when(requireView().findViewById<RadioGroup>(R.id.hgghphi_fdcgmsf_bbdryf).checkedRadioButtonId) {
                        R.id.lnzngz_wwhk_whvrfa ->{
                            index=0
                            // The label is the button's text at confirm time, so for options 1 to
                            // 6 it includes the time added by setLabels; with 08:30 picked and
                            // option 2 checked it reads "提前1天 (08:30)".
                            label= requireView().findViewById<RadioButton>(R.id.lnzngz_wwhk_whvrfa).text.toString()
                        }
                        R.id.arttj_hhswwpb->{
                            index=1
                            label= requireView().findViewById<RadioButton>(R.id.arttj_hhswwpb).text.toString()
                        }
                        R.id.gtwpp_esir->{
                            index=2
                            label= requireView().findViewById<RadioButton>(R.id.gtwpp_esir).text.toString()
                        }
                        R.id.klrq_dlwajwd->{
                            index=3
                            label= requireView().findViewById<RadioButton>(R.id.klrq_dlwajwd).text.toString()
                        }
                        R.id.gviy_tzlc->{
                            index=4
                            label= requireView().findViewById<RadioButton>(R.id.gviy_tzlc).text.toString()
                        }
                        R.id.mpblx_eaqecqt_dbhos->{
                            index=5
                            label= requireView().findViewById<RadioButton>(R.id.mpblx_eaqecqt_dbhos).text.toString()
                        }
                        R.id.bnbfj_ftzxhs->{
                            index=6
                            label= requireView().findViewById<RadioButton>(R.id.bnbfj_ftzxhs).text.toString()
                        }
                    }
                }else{
                    when(requireView().findViewById<RadioGroup>(R.id.mqzxdu_ltlz).checkedRadioButtonId) {
                        R.id.ybxtsc_tgxmrg ->{
                            index=7
                            label= requireView().findViewById<RadioButton>(R.id.ybxtsc_tgxmrg).text.toString()
                        }
                        R.id.rdmubq_zkwhns->{
                            index=8
                            label= requireView().findViewById<RadioButton>(R.id.rdmubq_zkwhns).text.toString()

                        }
                        R.id.cdxyism_lejjg->{
                            index=9
                            label= requireView().findViewById<RadioButton>(R.id.cdxyism_lejjg).text.toString()
                        }
                        R.id.abbj_tzfvu_zvqppps->{
                            index=10
                            label= requireView().findViewById<RadioButton>(R.id.abbj_tzfvu_zvqppps).text.toString()
                        }
                        R.id.hohcc_owqzr->{
                            index=11
                            label= requireView().findViewById<RadioButton>(R.id.hohcc_owqzr).text.toString()
                        }
                        R.id.gnphgly_flvtnl->{
                            index=12
                            label= requireView().findViewById<RadioButton>(R.id.gnphgly_flvtnl).text.toString()
                        }
                        R.id.pgtbwe_kjgy->{
                            index=13
                            label= requireView().findViewById<RadioButton>(R.id.pgtbwe_kjgy).text.toString()
                        }
                    }
                }
                // hour and minute are the stored fields, not values read from the display, so they
                // reflect the last applySelection or picker result.
                it.onTimeSelected(label,index, hour, minute)
            }
            dismiss()
        }
        ClickHelper.bindClick(requireView().findViewById<RelativeLayout>(R.id.ygys_icbzh),object : ClickHelper.OnClickCallback{
            override fun onClick() {
                if(timePicker ==null){
                    // The picker uses getHostContext(), so it prefers the constructor's context
                    // and falls back to the fragment's own.
                    timePicker= TimePickerDialog(getHostContext(), 1)
                }
                // Setting the callback again on each opening makes it act on this dialog's current
                // view and fields.
                timePicker!!
                    .setOnTimeSelectedListener(object : TimePickerDialog.OnTimeSelectedListener{
                        // isAllDay is not used here. Picking a time updates the display, the
                        // option labels and the stored fields together.
                        override fun onTimeSelected(isAllDay:Boolean,selectedHour: String, selectedMinute: String) {
                            requireView().findViewById<TextView>(R.id.ulgpu_dmyp_zkmqgii).text ="$selectedHour:$selectedMinute"
                            setLabels("$selectedHour:$selectedMinute")
                            hour =selectedHour
                            minute =selectedMinute
                        }
                    })
                // showNow commits the transaction at once, so the picker is already added when
                // setTime runs below.
                timePicker!!
                    .showNow(childFragmentManager,"selectorScheduleTimeDialog")
                // The current fields are passed in as they are and may be null if no time has been
                // applied or picked yet.
                timePicker!!
                    .setTime(false,hour,minute)


            }
        })

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        // dialog layout resource
        return R.layout.dialogs_remind
    }

    /**
     * requireContext() throws when the fragment is not attached, so a dialog built without a
     * context has to be attached before this is called.
     */
    fun getHostContext(): Context {
        return hostContext ?: requireContext();
    }

    /**
     * Only options 1 to 6 are relabeled; option 0 and options 7 to 13 keep their layout text. For
     * example, "09:00" gives option 1 the text "当天 (09:00)".
     */
    private fun setLabels(hourMin: String) {
        requireView().findViewById<RadioButton>(R.id.arttj_hhswwpb).text="当天 ($hourMin)"
        requireView().findViewById<RadioButton>(R.id.gtwpp_esir).text="提前1天 ($hourMin)"
        requireView().findViewById<RadioButton>(R.id.klrq_dlwajwd).text="提前2天 ($hourMin)"
        requireView().findViewById<RadioButton>(R.id.gviy_tzlc).text="提前3天 ($hourMin)"
        requireView().findViewById<RadioButton>(R.id.mpblx_eaqecqt_dbhos).text="提前5天 ($hourMin)"
        requireView().findViewById<RadioButton>(R.id.bnbfj_ftzxhs).text="提前一周 ($hourMin)"
    }

    /**
     * The fields are written first whether or not the view exists, so a call made before the
     * dialog is shown still sets the time that confirm and the picker use, but not the visible
     * group or the checked option.
     */
    fun applySelection(isAllDay:Boolean,hourNew: String?, minuteNew: String?, option: Int) {
       // An empty or null hourNew resets both fields to 09:00 and ignores minuteNew.
       if(hourNew.isNullOrEmpty()) {
          this.hour = "09"
          this.minute = "00"
        }else{
           this.hour =hourNew
           this.minute =minuteNew
       }
        // the views only exist once the dialog has been shown
        if(view?.findViewById<LinearLayout>(R.id.xtctd_zusf_hbyl)!=null){
            // false shows the group for options 7 to 13 and hides the one for 0 to 6; true does
            // the reverse, which is what the confirm handler relies on.
            if(!isAllDay){
                requireView().findViewById<LinearLayout>(R.id.xtctd_zusf_hbyl).visibility =View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.qleb_ffdya_oohx).visibility =View.GONE
            }else{
                requireView().findViewById<LinearLayout>(R.id.xtctd_zusf_hbyl).visibility =View.GONE
                requireView().findViewById<LinearLayout>(R.id.qleb_ffdya_oohx).visibility =View.VISIBLE
            }
            // Repeats the field defaulting, then shows the resulting time and puts it into the
            // labels, so the display matches what confirm will report.
            if(hourNew.isNullOrEmpty()){
                this.hour ="09"
                this.minute ="00"
                requireView().findViewById<TextView>(R.id.ulgpu_dmyp_zkmqgii).text ="${hour}:${minute}"
                setLabels("${hour}:${minute}")
            }else{
                this.hour =hourNew
                this.minute =minuteNew
                requireView().findViewById<TextView>(R.id.ulgpu_dmyp_zkmqgii).text ="${hourNew}:${minuteNew}"
                setLabels("${hourNew}:${minuteNew}")
            }
            // Any option outside 0 to 13 checks nothing and leaves the earlier check in place. An
            // option from the hidden group is still checked, but confirm reads only the visible
            // group, so with isAllDay true and option 9 the reported choice comes from the 0 to 6
            // group.
            when(option) {
                0 ->requireView().findViewById<RadioButton>(R.id.lnzngz_wwhk_whvrfa).isChecked=true
                1 ->requireView().findViewById<RadioButton>(R.id.arttj_hhswwpb).isChecked=true
                2 ->requireView().findViewById<RadioButton>(R.id.gtwpp_esir).isChecked=true
                3 ->requireView().findViewById<RadioButton>(R.id.klrq_dlwajwd).isChecked=true
                4 ->requireView().findViewById<RadioButton>(R.id.gviy_tzlc).isChecked=true
                5 ->requireView().findViewById<RadioButton>(R.id.mpblx_eaqecqt_dbhos).isChecked=true
                6 ->requireView().findViewById<RadioButton>(R.id.bnbfj_ftzxhs).isChecked=true
                7 ->requireView().findViewById<RadioButton>(R.id.ybxtsc_tgxmrg).isChecked=true
                8 ->requireView().findViewById<RadioButton>(R.id.rdmubq_zkwhns).isChecked=true
                9 ->requireView().findViewById<RadioButton>(R.id.cdxyism_lejjg).isChecked=true
                10 ->requireView().findViewById<RadioButton>(R.id.abbj_tzfvu_zvqppps).isChecked=true
                11 ->requireView().findViewById<RadioButton>(R.id.hohcc_owqzr).isChecked=true
                12 ->requireView().findViewById<RadioButton>(R.id.gnphgly_flvtnl).isChecked=true
                13 ->requireView().findViewById<RadioButton>(R.id.pgtbwe_kjgy).isChecked=true
            }
        }

    }


}
