/*
 * Item decoration that adds no space around any item and draws nothing; onDraw only reads the
 * parent's layout manager.
 */
package com.selrivo.user.modules.flats.ui.adapters

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

 class MiddleDividerItemDecoration(): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Zero on all four sides leaves items flush with each other.
            outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager
    }

    private companion object
}
