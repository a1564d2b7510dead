/*
 * ViewPager that returns false from both touch hooks, so it never intercepts touches from its
 * children and never swipes; pages change only through calls like setCurrentItem.
 */
package com.selrivo.user.common.ui

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager : ViewPager {
    constructor(context: Context) : super(
        context
    )

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    companion object {
    }
}
