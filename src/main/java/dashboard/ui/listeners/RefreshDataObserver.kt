/*
 * Handles refresh requests by opening the household screen when the target names it, then asking
 * the Flutter side to refresh its header.
 */
package dashboard.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.navigation.model.RefreshDataModel
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity
import com.selrivo.user.utilities.flutterUtils.FlutterConstant
import com.selrivo.user.utilities.logging.Log

/**
 * Observer for refresh data
 */
class RefreshDataObserver(private val homeActivity: HomeActivity) : Observer<Any?> {
    
    override fun onChanged(o: Any?) {
        val model = o as RefreshDataModel?
        if (model != null) {
            Log.log("HomeActivity", "$model")
            // Only the exact target HouseholdFragment starts HouseHoldActivity; any other target
            // goes straight to the header refresh.
            if ("HouseholdFragment" == model.target) {
                homeActivity.startActivity(HouseHoldActivity.buildIntent(homeActivity))
            }
            // The header event is sent for every non-null model, and skipped without error when
            // methodChannelHelper is null.
            homeActivity.methodChannelHelper?.sendUiEvent(FlutterConstant.NativeUIEventName.HEADER_REFRESH.name)
        }
    }
}
