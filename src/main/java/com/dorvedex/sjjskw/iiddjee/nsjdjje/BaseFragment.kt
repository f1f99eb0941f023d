package com.dorvedex.sjjskw.iiddjee.nsjdjje

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The app's one base tab page: inflates [getLayoutId], runs the view hooks once the view exists,
 * and [onLazyLoad] the first time the page is resumed.
 */
abstract class BaseFragment : Fragment() {
    private var loaded = false

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onFinish()
    }

    open fun initView() {}

    open fun initViews() {}

    /** Runs once, when the page is first shown. */
    open fun onLazyLoad() {}

    /** Runs when the page is destroyed. */
    open fun onFinish() {}
}
