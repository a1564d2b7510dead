/*
 * Observer for address results: each update hides the progress layout, and a null result shows a
 * servers-busy toast.
 */
package app.elvedex.listeners

import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity
import com.selrivo.user.modules.elvedex.ui.SetAddressData
import com.selrivo.user.utilities.CommonUtility

class CovidAddressObserver(private val activity: CovidSafetyMeterActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val result = o as SetAddressData?
        activity.binding.progressBarLayout.hide()
        // Any non-null value that is not a SetAddressData has already failed the cast above with a
        // ClassCastException.
        if (result == null) {
            CommonUtility.showCompleteToast("SelriVo servers are busy, please wait for a moment and try again.")
        } else {
            LatLng(result.latitude!!.toDouble(), result.longitude!!.toDouble())
        }
    }
}
