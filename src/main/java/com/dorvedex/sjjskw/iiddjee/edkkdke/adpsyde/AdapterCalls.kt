package com.dorvedex.sjjskw.iiddjee.edkkdke.adpsyde

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** Shows [list] (the adapter keeps the list itself, so later changes need only a notify). */
fun <T> BaseQuickAdapter<T, *>.ガヱギギギヱヱガヴ(list: MutableList<T>?) = setNewData(list)

/** Tells [listener] of taps on the children the adapter registered. */
fun BaseQuickAdapter<*, *>.ヴヴガヴヴギ(listener: OnItemChildClickListener) = setOnItemChildClickListener(listener)
