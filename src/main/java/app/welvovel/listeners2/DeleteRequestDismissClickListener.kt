package app.welvovel.listeners2

import android.view.View
import com.selrivo.user.modules.welvovel.ui.fragment.DeleteRequestFragment

/**
 * A dismiss tap only dismisses the fragment, so no request is sent.
 */
class DeleteRequestDismissClickListener(private val fragment: DeleteRequestFragment): View.OnClickListener {
    override fun onClick(it: View?) {
        fragment.dismiss()
    }
}
