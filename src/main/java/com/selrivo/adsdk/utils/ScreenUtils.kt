package com.selrivo.adsdk.utils

import android.content.res.Resources
import android.graphics.Rect

/** This many dp in screen pixels. */
fun Int.getDp2px(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/** The whole screen in pixels, from (0, 0). */
val screenRectPx: Rect
    get() = Resources.getSystem().displayMetrics.run { Rect(0, 0, widthPixels, heightPixels) }
