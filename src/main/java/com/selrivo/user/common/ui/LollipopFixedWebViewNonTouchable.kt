/*
 * Web view subclass whose onTouchEvent always returns false, so it never consumes touches and they
 * go back to its parent.
 */
package com.selrivo.user.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class LollipopFixedWebViewNonTouchable : LollipopFixedWebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
