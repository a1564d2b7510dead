package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DeleteRequestAction
import com.selrivo.user.modules.welvovel.ui.fragment.DeleteRequestFragment

class DeleteRequestClickListener(private val fragment: DeleteRequestFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        // Sends DeleteRequest only when applicationId and flatId are both set. The third argument
        // is always an empty string.
        fragment.applicationId?.also { it1 ->
            fragment.flatId?.also { it2 ->
                fragment.viewModel.apply {
                    handleAction(
                        DeleteRequestAction.DeleteRequest(it1, it2, "")
                    )
                }
            }
        }
    }
}
