/*
 * Starts deletion of the contact shown in SocietyInfoCentreContactDeleteFragment when its button
 * is clicked. It reads the contact, user and flat from the fragment, shows the pBarBuild spinner
 * and hands a DeleteContactTask to the delete view model's business executor.
 * ContactDeleteObserver hides that spinner again when a result arrives.
 */
package app.apartment.listeners

import android.view.View
import android.widget.ProgressBar
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreContactDeleteFragment
import com.selrivo.user.utilities.logging.Log
import app.apartment.task.DeleteContactTask

class ContactDeleteClickListener(
    val fragment: SocietyInfoCentreContactDeleteFragment,
    val view: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val contactData = fragment.contactData
        // If the contact, its id or the fragment's flat is null, the click does nothing and no
        // spinner is shown.
        if (contactData != null) {
            val contactId = contactData.id
            if (contactId != null) {
                val flat = fragment.flat
                if (flat != null) {
                    val progressBar = view.findViewById<ProgressBar>(R.id.pBarBuild)
                    progressBar.show()
                    val viewModel = fragment.deleteViewModel
                    val userId = fragment.userId
                    val flatId = flat.flatId
                    Log.instance.d("SocietyInfoDeleteContactViewModel", "deleteContact")
                    viewModel.businessExecutor.execute(DeleteContactTask(userId, flatId, contactId))
                }

            }
        }
    }

}
