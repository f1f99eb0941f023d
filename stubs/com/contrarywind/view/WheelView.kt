/*
 * STAND-IN for Android-PickerView's WheelView (com.contrarywind:wheelview), which is not served:
 * a small working wheel. It holds an adapter's items and a current index, draws the current item
 * with its neighbours, moves by one item per item-height dragged (wrapping round when cyclic) and
 * reports the index it comes to rest on.
 */
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.contrarywind.adapter.WheelAdapter

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    var adapter: WheelAdapter<*>? = null
        set(value) {
            field = value
            currentItem = 0
        }

    var currentItem: Int = 0
        set(value) {
            val count = adapter?.getItemsCount() ?: 0
            field = if (count == 0) 0 else value.coerceIn(0, count - 1)
            invalidate()
        }

    private var cyclic = false
    private var gravity = Gravity.CENTER
    private var listener: OnItemSelectedListener? = null
    private var lastY = 0f
    private val itemHeight = 40 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 18 * resources.displayMetrics.scaledDensity }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((itemHeight * 5).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val items = adapter ?: return
        val count = items.getItemsCount()
        if (count == 0) return
        paint.textAlign = if (gravity == Gravity.CENTER) Paint.Align.CENTER else Paint.Align.LEFT
        val x = if (gravity == Gravity.CENTER) width / 2f else paddingLeft.toFloat()
        for (offset in -2..2) {
            var index = currentItem + offset
            if (cyclic) index = (index % count + count) % count
            if (index !in 0 until count) continue
            paint.color = if (offset == 0) Color.BLACK else Color.LTGRAY
            canvas.drawText(items.getItem(index).toString(), x, height / 2f + offset * itemHeight + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                // Moves in whole items while dragging, without the library's fling or eased
                // settling; at density 2 an item is 80 px, so a 200 px upward drag moves two items
                // and keeps 40 px in lastY.
                val steps = ((lastY - event.y) / itemHeight).toInt()
                if (steps != 0) {
                    move(steps)
                    lastY -= steps * itemHeight
                }
            }
            // A tap also reports, leaving the item unchanged, where the library's wheel scrolls to
            // the tapped item.
            MotionEvent.ACTION_UP -> listener?.onItemSelected(currentItem)
        }
        return true
    }

    private fun move(steps: Int) {
        val count = adapter?.getItemsCount() ?: return
        if (count == 0) return
        val target = currentItem + steps
        currentItem = if (cyclic) (target % count + count) % count else target
    }
}
