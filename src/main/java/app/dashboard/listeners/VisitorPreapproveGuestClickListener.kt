/*
 * Dismisses the pre-approve sheet and logs an allow future entry metric with category guest and
 * place spotlight. It then posts navigation to guest pre-approval.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.GuestPreApprovalModel
import com.selrivo.user.modules.dashboard.ui.fragments.VisitorPreapproveFragment
import com.selrivo.user.utilities.CommonUtility

class VisitorPreapproveGuestClickListener(private val fragment: VisitorPreapproveFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
        fragment.postCustomMetricEvent(
            "allow future entry", CommonUtility.buildCategoryPlaceMap(
                "guest", "spotlight"
            )
        )
        // Unlike the cab and delivery handlers, this one always uses VisitorPreapproveFragment's
        // simple name as the source and passes null for the two trailing model arguments.
        fragment.navigationViewModel.navigationLiveData.postValue(
            GuestPreApprovalModel(
                VisitorPreapproveFragment::class.java.simpleName,
                fragment.requireActivity(),
                null,
                null
            )
        )
    }
}
