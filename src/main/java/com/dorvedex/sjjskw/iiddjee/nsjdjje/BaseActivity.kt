package com.dorvedex.sjjskw.iiddjee.nsjdjje

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's one base screen: shows [getLayoutId], then runs the set-up hooks in order. Each
 * screen overrides the hooks it needs; the others do nothing.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView(savedInstanceState)
        initViews()
        initAdView()
        setupPage(savedInstanceState)
        initData(savedInstanceState)
        initData()
    }

    /** Finds and wires the views. */
    open fun initView(savedInstanceState: Bundle?) {}

    open fun initViews() {}

    /** Fills the screen's ad container (the ad layer is a stand-in that shows none). */
    open fun initAdView() {}

    open fun setupPage(savedInstanceState: Bundle?) {}

    /** Loads what the views show. */
    open fun initData(savedInstanceState: Bundle?) {}

    open fun initData() {}

    /** Called by screens that fetch account keys once the keys are stored. */
    open fun onAccountReady() {}
}
