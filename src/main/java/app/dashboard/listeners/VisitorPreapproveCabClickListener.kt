/*
 * Dismisses the pre-approve sheet and logs an allow future entry metric with category cab and
 * place spotlight. It then posts navigation to the cab flow.
 */
package app.dashboard.listeners

import android.view.View
import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.modules.dashboard.ui.fragments.VisitorPreapproveFragment
import com.selrivo.user.utilities.CommonUtility

class VisitorPreapproveCabClickListener(private val fragment: VisitorPreapproveFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
        fragment.postCustomMetricEvent(
            "allow future entry", CommonUtility.buildCategoryPlaceMap(
                "cab", "spotlight"
            )
        )
        // The source falls back to VisitorPreapproveFragment when the fragment has none.
        fragment.navigationViewModel.navigationLiveData.postValue(
            DorriVanCabModel(
                fragment.source ?: "VisitorPreapproveFragment",
                fragment.requireActivity()
            )
        )
    }
}
