package com.ahjwe.fhjdje.ahshww

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: inflates [getLayoutId], applies the theme, the dim and whether
 * the sheet may be cancelled, then hands the inflated view to [initView].
 */
abstract class BottomSheet : BottomSheetDialogFragment() {

    abstract fun getLayoutId(): Int

    /** Binds the inflated views; runs once per view. */
    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun isFullScreen(): Boolean = false

    open fun getDimAmount(): Float = 0.5f

    /** A style to apply in place of the default sheet theme, or 0 for none. */
    open fun getThemeResId(): Int = 0

    /** Drops views a subclass keeps of a destroyed view hierarchy. */
    open fun clearViewCache() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getThemeResId() != 0) {
            setStyle(STYLE_NORMAL, getThemeResId())
        }
        setCancelable(isCancelable())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setDimAmount(getDimAmount())
        if (isFullScreen()) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /** Shows the sheet at once, so its views exist when this returns. */
    fun show(manager: FragmentManager) {
        showNow(manager, javaClass.simpleName)
    }
}
