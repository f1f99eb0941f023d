/*
 * STAND-IN for Android-PickerView's NumericWheelAdapter (com.contrarywind:Android-PickerView),
 * which is not served: the whole numbers minValue..maxValue as wheel items.
 */
package com.bigkoo.pickerview.adapter

import com.contrarywind.adapter.WheelAdapter

class NumericWheelAdapter(private val minValue: Int, private val maxValue: Int) : WheelAdapter<Any> {
    override fun getItemsCount(): Int = maxValue - minValue + 1

    override fun getItem(index: Int): Any = if (index in 0 until getItemsCount()) minValue + index else 0

    override fun indexOf(o: Any): Int = (o as Int) - minValue
}
