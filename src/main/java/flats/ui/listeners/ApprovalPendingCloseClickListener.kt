package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.ApprovalPendingFragment

/**
 * Click listener for Close button in approval pending fragment.
 * Closes the approval pending dialog.
 *
 * @param fragment Parent ApprovalPendingFragment containing the close button
 */
class ApprovalPendingCloseClickListener(private val fragment: ApprovalPendingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Unlike the retry listener, this calls F() without prepareToDismiss() first.
        fragment.dismiss()
    }
}
