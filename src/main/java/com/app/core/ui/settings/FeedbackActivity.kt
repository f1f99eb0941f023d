/*
 * Shows a feedback form with a content field, a contact field that must hold 11 characters, and a
 * four-option type picker. The title comes from the launching intent. initView wires every view;
 * the submit button validates contact and content, trims both and packs them with app version,
 * device id and the chosen type into a FeedbackRequest for the view model. feedbackType is the
 * state shared between the radio listener and the submit handler. A reply on submitResult is
 * toasted and closes the screen; a reusable dialog copies a fixed text to the clipboard, and
 * pausing writes two flags to SpUtil.
 */
package com.app.core.ui.settings

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.apoow.cndjje.fhjeje.FeedbackRequest
import com.sc.bus.kyushu.R
import com.dratalio.cdooskk.cncnjdje.FeedbackViewModel
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseViewModelActivity

import app.view.ext.RadioButtonTint
import app.inject.support.viewmodel.owner.ext.ViewModelLoader
import com.common.lib.util.AppInfo
import com.common.lib.util.DeviceInfo
import common.util.core.core.SpUtil
import com.gyf.immersionbar.ImmersionBar
import common.core.util.util.ToastUtil
import ad.layer.AdLayer

/**
 * mViewModel, used for submitting and observing, is not declared here and comes from
 * BaseViewModelActivity, which this class extends through the overridden getLayoutId, initView,
 * initData, observeViewModel and getViewModel.
 */
class FeedbackActivity : BaseViewModelActivity<FeedbackViewModel>() {
    /**
     * Created on the first showCopyDialog call and then reused for every later call while this
     * activity lives.
     */
    var copyDialog: Dialog? = null
    /**
     * Type code sent with the request: 1, 2, 3 or 99 depending on the checked radio button. It
     * starts at 1, so submitting without touching the group sends 1.
     */
    var feedbackType = 1
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.setTitleBar(this, findViewById<RelativeLayout>(R.id.vxudfm_qnuol_giwqij))
        ImmersionBar.with(this).init()
        // With no intent the title text stays as the layout defines it; the text colour below is
        // applied in both cases.
        if (this.intent != null) {
            // A missing extra reads as 0, which takes the else branch.
            val jubaoType = this.intent.getIntExtra("jubao_type", 0)
            // Only the value 11 sets the complaint-and-report title and hands this activity and
            // the FrameLayout to AdLayer.launch; any other value sets the feedback title and
            // launches nothing.
            if (jubaoType == 11) {
                (this.findViewById<View>(R.id.dwnxbu_eomuhby_inixsv) as TextView).text = "投诉举报"
                AdLayer.launch(this, this.findViewById<FrameLayout>(R.id.uhmi_mvrl_djvnnrc))
            } else {
                (this.findViewById<View>(R.id.dwnxbu_eomuhby_inixsv) as TextView).text = "意见反馈"
            }
        }
        (this.findViewById<View>(R.id.dwnxbu_eomuhby_inixsv) as TextView).setTextColor(Color.parseColor("#333436"))
        this.findViewById<ImageView>(R.id.gdpzzy_kkjj_wtycfhg).setOnClickListener {
            this.finish()
        }

        (this.findViewById<View?>(R.id.qgbepr_cfcih_vrrcp) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field's full text rather than s. Every change that leaves 200 or more
                // characters shows the toast, so deleting from 205 down to 201 characters still
                // shows it on each keystroke.
                if ((findViewById<View>(R.id.qgbepr_cfcih_vrrcp) as EditText).getText().length >= 200) {
                    ToastUtil.showToast("已达到最大输入限制")
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        (this.findViewById<View?>(R.id.umpcob_shxm_qwtzml) as EditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        (this.findViewById<View?>(R.id.fwdqoi_ovffi_mocsan) as RadioGroup).setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.mauob_qlzy_mjhk -> {
                    feedbackType = 1
                    val radioButton1 = this.findViewById<View>(R.id.mauob_qlzy_mjhk) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton1,
                        this.resources.getColor(R.color.lent_knbb_vnryvihn)
                    )
                    val radioButton2 = this.findViewById<View>(R.id.bicelbk_hvwv_bbwkbbn) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton2,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton3 = this.findViewById<View>(R.id.cgtmyzz_nlhlai_arbs) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton3,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton4 = this.findViewById<View>(R.id.tmdrk_snabsr_tybd) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton4,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                }

                R.id.bicelbk_hvwv_bbwkbbn -> {
                    feedbackType = 2
                    val radioButton1 = this.findViewById<View>(R.id.mauob_qlzy_mjhk) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton1,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton2 = this.findViewById<View>(R.id.bicelbk_hvwv_bbwkbbn) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton2,
                        this.resources.getColor(R.color.lent_knbb_vnryvihn)
                    )
                    val radioButton3 = this.findViewById<View>(R.id.cgtmyzz_nlhlai_arbs) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton3,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton4 = this.findViewById<View>(R.id.tmdrk_snabsr_tybd) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton4,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                }

                R.id.cgtmyzz_nlhlai_arbs -> {
                    feedbackType = 3
                    val radioButton1 = this.findViewById<View>(R.id.mauob_qlzy_mjhk) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton1,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton2 = this.findViewById<View>(R.id.bicelbk_hvwv_bbwkbbn) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton2,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton3 = this.findViewById<View>(R.id.cgtmyzz_nlhlai_arbs) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton3,
                        this.resources.getColor(R.color.lent_knbb_vnryvihn)
                    )
                    val radioButton4 = this.findViewById<View>(R.id.tmdrk_snabsr_tybd) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton4,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                }

                R.id.tmdrk_snabsr_tybd -> {
                    // The fourth option maps to 99, not 4.
                    feedbackType = 99
                    val radioButton1 = this.findViewById<View>(R.id.mauob_qlzy_mjhk) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton1,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton2 = this.findViewById<View>(R.id.bicelbk_hvwv_bbwkbbn) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton2,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton3 = this.findViewById<View>(R.id.cgtmyzz_nlhlai_arbs) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton3,
                        this.resources.getColor(R.color.dviewwe_emlf_qxgg)
                    )
                    val radioButton4 = this.findViewById<View>(R.id.tmdrk_snabsr_tybd) as RadioButton
                    RadioButtonTint.setButtonColor(
                        radioButton4,
                        this.resources.getColor(R.color.lent_knbb_vnryvihn)
                    )
                }
            }
        }
        // A view holds one click listener, so this replaces the listener set at the start of
        // initView; both finish the activity.
        this.findViewById<ImageView>(R.id.gdpzzy_kkjj_wtycfhg).setImageResource(R.mipmap.ic_back_001)
        this.findViewById<ImageView>(R.id.gdpzzy_kkjj_wtycfhg).setOnClickListener { this.finish() }
        (this.findViewById<View?>(R.id.vkhdgo_fbscjij_aoixj) as TextView).setOnClickListener {
            // The trimmed text is counted, as it is what the request carries.
            if ((findViewById<View?>(R.id.umpcob_shxm_qwtzml) as EditText?)!!.getText()
                    .toString().trim().length != 11
            ) {
                ToastUtil.showToast("请输入正确的手机号码")
                return@setOnClickListener
            }


            val content: String =
                (findViewById<View?>(R.id.qgbepr_cfcih_vrrcp) as EditText?)!!.getText().toString()
            // trim leading and trailing characters up to the space
            var startIndex = 0
            // For empty content endIndex is -1, the loop never runs, and subSequence(0, 0) yields
            // "".
            var endIndex = content.length - 1
            var startedTrimming = false

            // The loop first advances startIndex past characters at or below ' ', then walks
            // endIndex back from the end. For "  hi \n" startIndex stops at 2 on 'h', endIndex
            // goes from 5 to 3 on 'i', and the result is "hi". An all-space input ends with
            // startIndex past endIndex and an empty result.
            while (startIndex <= endIndex) {
                val index = if (startedTrimming) endIndex else startIndex
                val match = content[index] <= ' '
                if (!startedTrimming) {
                    if (!match) {
                        startedTrimming = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!match) {
                        break
                    } else {
                        endIndex--
                    }
                }
            }
            // The end of subSequence is exclusive, hence endIndex + 1.
            val trimmedContent = content.subSequence(startIndex, endIndex + 1).toString()
            // isBlank also catches whitespace above ' ' that the loop keeps, such as an
            // ideographic space (U+3000), so content made only of such characters is rejected too.
            if (trimmedContent.isBlank()) {
                ToastUtil.showToast("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }


            val contact: String =
                (findViewById<View?>(R.id.umpcob_shxm_qwtzml) as EditText?)!!.getText().toString()
            var startIndex1 = 0
            var endIndex1 = contact.length - 1
            var startedTrimming1 = false

            // Same two-ended trim as for content, applied to the contact field.
            while (startIndex1 <= endIndex1) {
                val index = if (startedTrimming1) endIndex1 else startIndex1
                val match = contact[index] <= ' '
                if (!startedTrimming1) {
                    if (!match) {
                        startedTrimming1 = true
                    } else {
                        startIndex1++
                    }
                } else {
                    if (!match) {
                        break
                    } else {
                        endIndex1--
                    }
                }
            }
            val trimmedContact = contact.subSequence(startIndex1, endIndex1 + 1).toString()
            // Same blank check as for content, with the shared message naming both fields.
            if (trimmedContact.isBlank()) {
                ToastUtil.showToast("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }
            if ((findViewById<View?>(R.id.umpcob_shxm_qwtzml) as EditText?)!!.getText()
                    .toString().trim().length != 11
            ) {
                ToastUtil.showToast("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }
            // The request is only built once the contact length and both blank checks have passed.
            val request = FeedbackRequest()
            // A fixed source value is sent with every request.
            request.appSource = "jzgj"
            request.setAppVersion(AppInfo.getAppVersion())
            request.setDeviceId(DeviceInfo.getDeviceId())
            // The content is read from the field again and trimmed with the same loop, so the
            // request carries the text that passed the blank check.
            val requestContent: String =
                (findViewById<View?>(R.id.qgbepr_cfcih_vrrcp) as EditText?)!!.getText().toString()
            var startIndex2 = 0
            var endIndex2 = requestContent.length - 1
            var startedTrimming2 = false

            while (startIndex2 <= endIndex2) {
                val index = if (startedTrimming2) endIndex2 else startIndex2
                val match = requestContent[index] <= ' '
                if (!startedTrimming2) {
                    if (!match) {
                        startedTrimming2 = true
                    } else {
                        startIndex2++
                    }
                } else {
                    if (!match) {
                        break
                    } else {
                        endIndex2--
                    }
                }
            }
            val trimmedRequestContent = requestContent.subSequence(startIndex2, endIndex2 + 1).toString()
            request.setContent(trimmedRequestContent)
            // The contact is likewise reread and trimmed; characters at or below ' ' are dropped
            // from both ends.
            val requestContact: String =
                (findViewById<View?>(R.id.umpcob_shxm_qwtzml) as EditText?)!!.getText().toString()
            var startIndex3 = 0
            var endIndex3 = requestContact.length - 1
            var startedTrimming3 = false

            while (startIndex3 <= endIndex3) {
                val index = if (startedTrimming3) endIndex3 else startIndex3
                val match = requestContact[index] <= ' '
                if (!startedTrimming3) {
                    if (!match) {
                        startedTrimming3 = true
                    } else {
                        startIndex3++
                    }
                } else {
                    if (!match) {
                        break
                    } else {
                        endIndex3--
                    }
                }
            }
            val trimmedRequestContact = requestContact.subSequence(startIndex3, endIndex3 + 1).toString()


            request.setContactInformation(trimmedRequestContact)
            // Whatever the radio listener last stored, or 1 if the group was never changed.
            request.setFeedbackType(feedbackType)
            // The reply is delivered through submitResult, which observeViewModel handles.
            this.mViewModel.submit(request)
        }
        // Opens the copy dialog; repeated taps reuse the same Dialog instance.
        this.findViewById<TextView>(R.id.tyzlmoc_grcuc).setOnClickListener { this.showCopyDialog() }
    }

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initData() {
    }

    override fun observeViewModel() {
        // The observer is registered with this activity as owner. Every emitted message is toasted
        // and then the activity finishes, whatever the message says.
        this.mViewModel.submitResult.observe(this) { message ->
            ToastUtil.showToast(message)
            finish()
        }
    }

    fun showCopyDialog() {
        // The dialog is created only once; later calls skip this and reuse it.
        if (copyDialog == null) {
            copyDialog = Dialog(this, R.style.CustomDialog)
        }
        // The content view is set again on every call, so the button listeners below are attached
        // to the freshly inflated views each time.
        copyDialog!!.setContentView(R.layout.dialog_wechat)
        // The close button only dismisses the dialog; the instance stays in copyDialog for the
        // next call.
        copyDialog!!.findViewById<View>(R.id.xesib_amlm_wviyams).setOnClickListener { view: View? ->
            copyDialog!!.dismiss()
        }
        // Copying does not dismiss the dialog; it stays open after the toast.
        copyDialog!!.findViewById<View>(R.id.epislwq_qyvmbc_lxfbv).setOnClickListener { view: View? ->
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                ?: throw NullPointerException("null cannot be cast to non-null type android.content.ClipboardManager")
            // The clip's label is "Label" and its text is the fixed string shown; nothing typed in
            // the form is copied.
            val clip = ClipData.newPlainText("Label", "100200300")
            clipboard.setPrimaryClip(clip)
            // The toast uses the application context rather than the activity.
            Toast.makeText(this.getApplication(), "复制成功", Toast.LENGTH_SHORT).show()
        }
        // Touching outside the dialog also cancels it, in addition to the close button.
        copyDialog!!.setCanceledOnTouchOutside(true)
        copyDialog!!.show()
    }

    override fun onPause() {
        // Both flags are written as true each time the activity pauses, including when it finishes
        // after a submit, and before super.onPause runs.
        SpUtil.put("isFirst", true)
        SpUtil.put("isDisplayNative", true)
        super.onPause()
    }

    override fun getViewModel(): FeedbackViewModel {
        // The loader receives the activity and the class, with both remaining arguments null.
        return ViewModelLoader.getViewModel(
            this,
            FeedbackViewModel::class,
            null,
            null
        )
    }
}
