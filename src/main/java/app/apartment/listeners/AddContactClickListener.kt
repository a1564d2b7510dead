/*
 * Click handler on the info-centre fragment: it shows a new add-contact bottom sheet under its
 * class-name tag, then posts an "info centre" metric built with "bottom" as the only non-null
 * argument.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment
import com.selrivo.user.utilities.CommonUtility

class AddContactClickListener(private val fragment: SocietyInfoCentreFragment) :
    View.OnClickListener {
    override fun onClick(it: View) {
        fragment.showDialogFragment(
            SocietyInfoCentreAddContactBottomSheet(),
            "SocietyInfoCentreAddContactBottomSheet"
        )
        fragment.postCustomMetricEvent(
            "info centre", CommonUtility.buildAddContactMap(
                null, "bottom",
                null
            )
        )
    }
}
