/*
 * A dialog that collects a free-text remark. After BaseEditDialog hands over the view, initViews
 * wires the cancel and confirm buttons. Confirm trims the EditText and passes non-empty text to
 * the OnRemarkListener stored by setListener, then dismisses. setListener has to be called before
 * the user confirms, because confirm does nothing while no listener is set.
 */
package com.dorvedex.schedule.time

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.sc.bus.kyushu.R

import ad.layer.AdLayer

class RemarkDialog(hostContext: Context? = null) : BaseEditDialog() {
    /** The caller's context, or the host activity for a sheet the system re-created. */
    val mcontext: Context by lazy { hostContext ?: requireActivity() }

    interface OnRemarkListener {
        fun onRemarkConfirmed(remark: String)
    }

    private var listener: OnRemarkListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title bar and applies the dialogs_sheet theme. This is done in onCreate
        // because a DialogFragment style must be set before its dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.dialogs_sheet)
    }

    fun initViews() {
        val rootView = requireView().findViewById<FrameLayout>(R.id.qblvdls_wkbqt_yqyfea)
        // The cast needs mcontext to be an Activity; when no host context was given, the lazy
        // falls back to the fragment's own activity.
        AdLayer.setup(mcontext as Activity, rootView, 1)

        requireView().findViewById<TextView>(R.id.lbyvjrd_wbcbqpa_cekeer).setOnClickListener {
            onCancelClick(it)
        }

        requireView().findViewById<TextView>(R.id.gmux_wbkk).setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initViews()
    }

    fun setListener(listener: OnRemarkListener) {
        this.listener = listener
    }

    private fun onConfirmClick(view: View) {
        // With no listener set, the whole confirm tap is ignored: no toast, no callback, and the
        // dialog stays open.
        listener?.let { listener: OnRemarkListener ->
            if (requireView().findViewById<EditText>(R.id.cbonn_gjva).text.toString().trim().isEmpty()) {
                Toast.makeText(mcontext, "请输入备注内容", Toast.LENGTH_SHORT).show()
            } else {
                listener.onRemarkConfirmed(requireView().findViewById<EditText>(R.id.cbonn_gjva).text.toString().trim())
                dismiss()
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun getLayoutId(): Int = R.layout.dialogs_remark
    override fun getDimAmount(): Float = 0.8f
}
