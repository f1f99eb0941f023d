/*
 * Shows a dialog with a single text line from a string resource: messageResId if a caller set it
 * before the view is created, otherwise a default string.
 */
package com.dorvedex.sjjskw.iiddjee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.sc.bus.kyushu.R

class MessageDialogFragment : DialogFragment() {
    // 允许动态设置消息资源ID
    var messageResId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_message_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 更新消息文本
        requireView().findViewById<TextView>(R.id.ginuuo_deen_bxqk).text =
            getString(messageResId ?: R.string.ghqju_yczswu_nhjtj)
    }
}
