/*
 * Opens the add-contact bottom sheet, tagged with its class name, and then logs an info centre
 * metric.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.utilities.CommonUtility

class SocietyInfoCentreAddContactClickListener(val activity: SocietyInfoCentreActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showDialogFragment(
            SocietyInfoCentreAddContactBottomSheet(),
            "SocietyInfoCentreAddContactBottomSheet"
        )
        // The position reported is "empty screen" while the scroll container is GONE, the state
        // SocietyInfoCentreStateObserver sets for a true value, and "top" otherwise.
        activity.savePropertyForMetrics(
            "info centre",
            CommonUtility.buildAddContactMap(
                null,
                if (activity.binding.scrollContainer.visibility == View.GONE) "empty screen" else "top",
                null
            )
        )
    }

}
