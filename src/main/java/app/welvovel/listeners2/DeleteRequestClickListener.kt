/*
 * Turns a tap on the delete-request button into a delete action on the fragment's view model. It
 * acts only when both the application id and the flat id on the fragment are non-null.
 */
package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestAction
import com.selrivo.user.modules.welvovel.ui.fragment.DeleteRequestFragment

class DeleteRequestClickListener(private val fragment: DeleteRequestFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        // If either id is null, the tap is silently ignored and no action reaches handleAction.
        fragment.applicationId?.also { applicationId ->
            fragment.flatId?.also { flatId ->
                fragment.viewModel.apply {
                    handleAction(
                        DeleteRequestAction.DeleteRequest(applicationId, flatId, "")
                    )
                }
            }
        }
    }
}
