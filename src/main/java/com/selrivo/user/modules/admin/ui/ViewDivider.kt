/*
 * Paints a drawable as a horizontal separator under list rows, stretched across the RecyclerView's
 * width between its left and right padding.
 */
package com.selrivo.user.modules.admin.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class ViewDivider(val mDivider: Drawable) : RecyclerView.ItemDecoration() {
    // Draws the divider below every child except the last one
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var top: Int
        var bottom: Int
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts below the child's bottom margin and takes the drawable's intrinsic
            // height: child bottom 200, margin 8 and height 2 give bounds 208 to 210.
            top = child.bottom + params.bottomMargin
            bottom = top + mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }
    }
}
