/*
 * STAND-IN for Android-PickerView's wheel adapter interface (com.contrarywind:wheelview), which is
 * not served: the items a WheelView shows.
 */
package com.contrarywind.adapter

interface WheelAdapter<T> {
    fun getItemsCount(): Int

    fun getItem(index: Int): T

    fun indexOf(o: T): Int
}
