/*
 * Click handler that closes the preapprove fragment, records an "allow future entry" metric for
 * visiting help, and asks the navigation view model to open the visiting-help approval flow.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.VisitingHelpApprovalModel
import com.selrivo.user.modules.dashboard.ui.fragments.VisitorPreapproveFragment
import com.selrivo.user.utilities.CommonUtility

class AllowFutureEntryClickListener(private val visitorPreapproveFragment: VisitorPreapproveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // dismiss() runs before the metrics call and the navigation.
        visitorPreapproveFragment.dismiss()
        visitorPreapproveFragment.postCustomMetricEvent("allow future entry", CommonUtility.buildCategoryPlaceMap("visiting help", "spotlight"))
        // The model carries the fragment's source, or the literal VisitorPreapproveFragment when
        // source is null, along with the hosting activity.
        visitorPreapproveFragment.navigationViewModel.navigationLiveData.postValue(VisitingHelpApprovalModel(visitorPreapproveFragment.source
                        ?: "VisitorPreapproveFragment", visitorPreapproveFragment.requireActivity()))
    }
}
