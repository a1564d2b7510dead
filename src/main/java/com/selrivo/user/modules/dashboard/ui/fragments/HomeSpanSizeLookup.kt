package com.selrivo.user.modules.dashboard.ui.fragments

/**
 * SpanSizeLookup where the first item spans two columns and every other item one.
 */
public class HomeSpanSizeLookup: androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
    public override fun getSpanSize(position: Int): Int {
        // Position 0 takes two columns; the grid's span count must be at least 2.
        return  if (position == 0) 2 else 1
    }
}
