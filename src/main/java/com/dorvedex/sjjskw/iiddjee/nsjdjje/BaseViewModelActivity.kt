package com.dorvedex.sjjskw.iiddjee.nsjdjje

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * A [BaseActivity] with a ViewModel: [mViewModel] comes from [getViewModel] before the set-up
 * hooks run, and [observeViewModel] runs after them to watch its results.
 */
abstract class BaseViewModelActivity<VM : ViewModel> : BaseActivity() {
    lateinit var mViewModel: VM

    abstract fun getViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = getViewModel()
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    open fun observeViewModel() {}
}
