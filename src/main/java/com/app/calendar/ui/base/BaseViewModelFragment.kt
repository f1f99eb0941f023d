package com.app.calendar.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.dorvedex.sjjskw.iiddjee.nsjdjje.BaseFragment

/**
 * A [BaseFragment] with a ViewModel: [mViewModel] comes from [getViewModel] when the fragment is
 * created; once the view exists, [onViewCreated], [initObserve] and [initData] run in that order.
 */
abstract class BaseViewModelFragment<VM : ViewModel> : BaseFragment() {
    lateinit var mViewModel: VM

    abstract fun getViewModel(): VM

    abstract fun initData()

    abstract fun initObserve()

    abstract fun onViewCreated()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getViewModel()
    }

    override fun initView() {
        onViewCreated()
        initObserve()
        initData()
    }
}
