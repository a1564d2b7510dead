/*
 * Decorates a RecyclerView. getItemOffsets keeps the default offsets except for the bottom inset,
 * which it sets to zero. onDrawOver computes the item count, an active position, the parent size
 * and a light gray color on each pass.
 */
package com.selrivo.user.modules.dashboard.ui

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R

class LinePagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * The density is read from the system display once, when the companion is first
         * initialized.
         */
        private val density = Resources.getSystem().displayMetrics.density
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A missing adapter counts as zero items.
        val itemCount = parent.adapter?.itemCount ?: 0

        val lastPosition = itemCount - 1
        // The value is clamped at 0. For example, 5 items give lastPosition 4 and active 3, while
        // 0 or 1 item give 0.
        val activePosition = Math.max(0, lastPosition - 1)
        val width = parent.width
        val height = parent.height

        val activeColor = ContextCompat.getColor(parent.context, R.color.light_gray)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        super.getItemOffsets(outRect, view, parent, state)
        // Any bottom offset set by the default implementation is overwritten with 0.
        outRect.bottom = 0
    }
}
