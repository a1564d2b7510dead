package com.selrivo.user.modules.testnotification.ui.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.utilities.CommonUtility

/**
 * Keeps a gap on both sides of each battery-optimisation page, so the neighbouring pages that
 * peek in stay apart.
 */
class ItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = CommonUtility.dpToPx(8f, view.context)
        outRect.left = gap
        outRect.right = gap
    }
}
