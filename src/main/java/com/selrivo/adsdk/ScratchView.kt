package com.selrivo.adsdk

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The scratch card layer laid over an ad image. Stand-in for the ad SDK's scratch card widget:
 * a plain view that the ad loader hides once the ad is shown.
 */
class ScratchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
