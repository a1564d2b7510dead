/*
 * Handles a tap on a community banner. If the banner has a free-size ad model, it records a
 * "Clicked" metric and fires that ad's click tracker, then calls the adapter's community callback.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.ui.CommunityCategoryItemAdapter

class CommunityBannerClickListener(
    private val banner: Community,
    private val adapter: CommunityCategoryItemAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        banner.freeSizeBannerAdModel?.let { adModel ->
            adapter.sendAdMetric(adModel, "Clicked", null)
            adModel.buttonClickTrackingDetails?.let { SelrivoAdSdk.fireDCMTracker(it) }
        }
        // The Community passed on comes from the tapped view's tag, not the banner field, so the
        // cast throws if the tag holds anything else.
        adapter.callBack.onCommunityClick(v.tag as Community)
    }
}
