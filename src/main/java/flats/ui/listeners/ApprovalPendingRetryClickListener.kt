package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.ApprovalPendingFragment

/**
 * Click listener for Retry button on approval pending screen.
 * Prepares the dialog for dismissal and closes it.
 *
 * @param fragment Parent ApprovalPendingFragment containing the retry button
 */
class ApprovalPendingRetryClickListener(private val fragment: ApprovalPendingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // prepareToDismiss() runs before F(). The close listener calls F() without this step.
        fragment.closeKeyboard()
        fragment.dismiss()
    }
}
