/*
 * Opens the contact picker activity through the sheet's launcher and logs the click. The picked
 * contact comes back through whatever callback contactLauncher was registered with.
 */
package app.apartment.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.modules.apartment.ui.SocietyInfoContactActivity

/**
 * Click listener for phone contact selection
 * Launches contact picker activity
 */
class PhoneContactClickListener(private val sheet: SocietyInfoCentreAddContactBottomSheet) : View.OnClickListener {

    override fun onClick(view: View) {
        // requireContext throws if the sheet is not attached to a context.
        sheet.contactLauncher.launch(Intent(sheet.requireContext(), SocietyInfoContactActivity::class.java))
        sheet.logClick("phone contact")
    }
}
