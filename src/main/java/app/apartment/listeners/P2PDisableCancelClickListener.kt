/*
 * Cancel button of the disable confirmation: it pops the fragment off the back stack first, then
 * calls onCancel on the callback, which is skipped when no callback is set.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.FendeLiaDisableConfirmationFragment

class P2PDisableCancelClickListener(val fragment: FendeLiaDisableConfirmationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popBackStackImmediate()
        fragment.callback?.onCancel()
    }

}
