/*
 * Gives BottomSheet subclasses default settings: no layout or theme resource, not full screen,
 * full dim, an empty view setup, and no cancelling.
 */
package com.dorvedex.schedule.time

import android.os.Bundle
import android.view.View
import com.ahjwe.fhjdje.ahshww.BottomSheet

open class BaseEditDialog() : BottomSheet() {
    override fun getLayoutId(): Int {
        // Android never assigns 0 to a real resource, so a subclass must override this to get a
        // layout.
        return 0
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {

    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 1.0f
    }

    override fun getThemeResId(): Int {
        return 0
    }

    /**
     *  点击空白位置 不能取消Dialog
     */
    override fun isCancelable(): Boolean {
        return false
    }
}
