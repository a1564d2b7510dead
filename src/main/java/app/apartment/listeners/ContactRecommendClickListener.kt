/*
 * Sends a recommendation for the contact in SocietyInfoCentreContactRecommendPopupFragment. The
 * contact id and category position come from the popup's recommendPopupData, and the user and flat
 * come from the fragment. A ContactRecommendTask then runs on the recommend view model's business
 * executor, and the success and error observers in this package hide the spinner shown here.
 */
package app.apartment.listeners

import android.view.View
import android.widget.ProgressBar
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactRecommendPopupFragment
import com.selrivo.user.utilities.logging.Log
import app.apartment.task.ContactRecommendTask

class ContactRecommendClickListener(
    val fragment: SocietyInfoCentreContactRecommendPopupFragment,
    val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val userId = fragment.userId
        // A null user id or flat makes the click a no-op.
        if (userId != null) {
            val flat = fragment.flat
            if (flat != null) {
                val viewModel = fragment.recommendViewModel
                val flatId = flat.flatId
                val contactId = fragment.recommendPopupData.contactId
                val contactCategoryPosition = fragment.recommendPopupData.contactCategoryPosition
                Log.instance.d("SocietyInfoRecommendContactViewModel", "updateRecommendation")
                viewModel.businessExecutor.execute(
                    ContactRecommendTask(
                        userId,
                        flatId,
                        true,
                        contactId,
                        contactCategoryPosition
                    )
                )
                // Unlike the delete listener, this shows the spinner only after the task has been
                // handed to the executor.
                val progressBar = view.findViewById<ProgressBar>(R.id.pBarBuild)
                progressBar.show()
            }
        }
    }

}
