/*
 * Dismisses the add-contact confirmation dialog when its view is tapped, and does nothing else.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactConfirmationFragment

internal class SocietyInfoAddContactDismissListener(private val confirmationFragment: SocietyInfoCentreAddContactConfirmationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        confirmationFragment.dismiss()
    }
}
