package com.selrivo.user.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that also takes the touches another view forwards to it (see OnboardingTouchListener),
 * so a layer drawn above the pages can share its swipes with it.
 */
public class TouchShareViewPager extends ViewPager {
    public TouchShareViewPager(Context context) {
        super(context);
    }

    public TouchShareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
