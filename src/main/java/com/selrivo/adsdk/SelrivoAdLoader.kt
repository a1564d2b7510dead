package com.selrivo.adsdk

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selrivo.adsdk.utils.SelrivoAdDataListener
import com.selrivo.adsdk.utils.SelrivoAdEventsListener

/**
 * Stand-in for the ad SDK's loader of a single ad (scratch card or video) into a screen's views.
 * It keeps the request the screen builds; no ad server is reached, so every load ends with the
 * "no ad" error and the screen shows its content without an ad.
 */
class SelrivoAdLoader(private val ctx: FragmentActivity) {
    private var adType: String? = null
    private var adPlacementName: String? = null
    private var referenceScreenName: String? = null
    private var sourceScreenName: String? = null
    private var cornerWidth: Int = 0
    private var width: Int = 0
    private var height: Int = 0
    private var eventListener: SelrivoAdEventsListener? = null
    private var metricsAllowed: Boolean = true

    fun setAdType(adType: String?) = apply { this.adType = adType }
    fun setAdPlacementName(name: String?) = apply { adPlacementName = name }
    fun setReferenceScreenName(name: String?) = apply { referenceScreenName = name }
    fun setSourceScreenName(name: String?) = apply { sourceScreenName = name }
    fun roundCornerWidth(width: Int) = apply { cornerWidth = width }
    fun setSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
    fun setEventListener(listener: SelrivoAdEventsListener?) = apply { eventListener = listener }
    fun emitMetricsAllowed(allowed: Boolean) = apply { metricsAllowed = allowed }

    fun loadAd(baseImage: ImageView, scratchView: ScratchView?, text: TextView?, container: ViewGroup?) {
        eventListener?.onAdDataLoadStart()
        scratchView?.visibility = View.GONE
        eventListener?.onAdDataLoadError(Exception("No ad for $adPlacementName"))
    }

    /** Asks for the data of the ad placed in [section] of [screen]; no ad server is reached. */
    fun getSelriVoAdData(
        screen: String,
        section: String,
        referenceScreen: String,
        sourceScreen: String,
        listener: SelrivoAdDataListener
    ) {
        listener.onAdDataLoadStart()
        listener.onAdDataLoadError(Exception("No ad for $screen $section"))
    }
}
