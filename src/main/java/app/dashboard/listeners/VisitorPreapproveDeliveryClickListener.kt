/*
 * Dismisses the pre-approve sheet and logs an allow future entry metric with category delivery and
 * place spotlight. It then posts navigation to the delivery flow.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.modules.dashboard.ui.fragments.VisitorPreapproveFragment
import com.selrivo.user.utilities.CommonUtility

class VisitorPreapproveDeliveryClickListener(private val fragment: VisitorPreapproveFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
        fragment.postCustomMetricEvent(
            "allow future entry", CommonUtility.buildCategoryPlaceMap(
                "delivery", "spotlight"
            )
        )
        // The source falls back to VisitorPreapproveFragment when the fragment has none.
        fragment.navigationViewModel.navigationLiveData.postValue(
            DeliveryModel(
                fragment.source ?: "VisitorPreapproveFragment",
                fragment.requireActivity()
            )
        )
    }
}
